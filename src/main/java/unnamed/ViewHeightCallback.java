package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A height callback that applies the given height to the view's layout params.
 */
public class ViewHeightCallback extends HeightCallback {

    @Override
    public void onHeightChanged(Animator animator, int height) {
        // The view must already have layout params; getLayoutParams returns null before any are
        // set, and this line would then throw.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private final View view;

    /**
     * Create a ViewHeightCallback.
     *
     * @param view the view whose height is set.
     */
    public ViewHeightCallback(View view) {
        this.view = view;
    }
}
