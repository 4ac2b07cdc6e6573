package unnamed;

import com.opera.android.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * An animator listener that tags the view with its running animator so that a
 * newer animation can cancel it.
 */
public class TaggedAnimationListener extends AnimatorListenerAdapter {

    // The view tag that stores the view's current animation.
    private static final int ACTIVE_ANIMATION_TAG_ID = R.id.view_active_animation_tag;

    /**
     * Weak, so a pending listener does not keep a detached view alive.
     */
    private final WeakReference<View> viewRef;

    private final boolean hideOnEnd;

    /**
     * If the <code>view</code> currently has an active animation that is cancelable
     * (i.e. has a tag), it will be cancelled.
     */
    public static void cancelPrevious(View view) {
        // The tag holds a weak reference, so once the animator is collected nothing is cancelled
        // here.
        WeakReference<Animator> animatorWeakReference = (WeakReference<Animator>)view.getTag(ACTIVE_ANIMATION_TAG_ID);
        Animator previousAnimation = animatorWeakReference == null ? null : animatorWeakReference.get();
        if (previousAnimation != null) {
            previousAnimation.cancel();
        }
    }

    private static void tagAnimation(View view, Animator animator) {
        view.setTag(ACTIVE_ANIMATION_TAG_ID, new WeakReference<Animator>(animator));
    }

    /**
     * Construct the listener and attach it to the animator.
     *
     * @param animator the animator that this animator listener is bound to.
     * @param view the view bound to this animator's animation.
     * @param hideOnEnd true if the view should be gone when the animation finishes
     */
    protected TaggedAnimationListener(Animator animator, View view, boolean hideOnEnd) {
        // Cancel the previous animation, if any, that has listeners
        // of this type.
        cancelPrevious(view);

        this.viewRef = new WeakReference<View>(view);
        this.hideOnEnd = hideOnEnd;

        animator.addListener(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        View view = viewRef.get();
        if (view != null) {
            // The tag is set only on start, so an animator built but not yet started cannot be
            // cancelled through cancelPrevious.
            tagAnimation(view, animator);
            onAnimationBegin(view);
        }
    }

    /**
     * Android calls this after a cancel too, so a cancelled animation still hides the view when
     * hideOnEnd is set.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        View view = viewRef.get();
        if (view != null) {
            onAnimationFinish(view);
            if (hideOnEnd) {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 so the view is not left transparent when shown again.
                view.setAlpha(1f);
            }
            // Clears the tag so a later cancelPrevious finds no animator.
            tagAnimation(view, null);
        }
    }

    /**
     * Override to perform pre-animation logic.
     *
     * This is dispatched in the {@link android.animation.Animator.AnimatorListener#onAnimationStart(Animator)}.
     *
     * @param view the animating view.
     */
    protected void onAnimationBegin(View view) {}

    /**
     * Override to perform post-animation logic.
     *
     * This is dispatched in the {@link android.animation.Animator.AnimatorListener#onAnimationEnd(Animator)}.
     *
     * @param view the animating view.
     */
    protected void onAnimationFinish(View view) {}
}
