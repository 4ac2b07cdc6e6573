package unnamed;

import android.animation.Animator;

/**
 * A callback that receives a height when an Animator finishes.
 */
public abstract class HeightCallback {
    /**
     * Does nothing by default; subclasses override it to use the height.
     */
    public void onHeightChanged(Animator animator, int height){}
}
