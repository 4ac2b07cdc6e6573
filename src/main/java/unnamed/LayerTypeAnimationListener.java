package unnamed;

import android.animation.Animator;
import android.view.View;
import android.support.v4.view.ViewCompat;

/**
 * An animator listener that puts the view on a hardware layer during an animation
 * and restores its previous layer type afterwards.
 */
public final class LayerTypeAnimationListener extends TaggedAnimationListener {
    /**
     * -1 until the animation starts; onAnimationFinish restores whatever onAnimationBegin saved.
     */
    private int savedLayerType = -1;

    /**
     * Create a LayerTypeAnimationListener.
     *
     * @param animator the animator that this animator listener is bound to.
     * @param view the view bound to this animator's animation.
     * @param hideOnEnd true if the view should be gone when the animation finishes
     */
    public LayerTypeAnimationListener(Animator animator, View view, boolean hideOnEnd, byte s) {
        this(animator, view, hideOnEnd);
    }

    private LayerTypeAnimationListener(Animator animator, View view, boolean hideOnEnd) {
        super(animator, view, hideOnEnd);
    }

    @Override
    protected final void onAnimationBegin(View view) {
        // When animating, use a hardware layer.
        savedLayerType = ViewCompat.getLayerType(view);
        // Hardware layer only while animating; because onAnimationEnd also runs after a cancel, a
        // cancelled animation restores the saved type as well.
        ViewCompat.setLayerType(view, View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected final void onAnimationFinish(View view) {
        // When animation ends, restore the saved layer type.
        ViewCompat.setLayerType(view, savedLayerType, null);
    }
}
