/*
 * Hides the action bar's root (GONE) when a fade-out started by setVisible finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ActionBarFadeOutListener extends AnimatorListenerAdapter {
    final ArticleActionBar owner;

    /**
     * Set on cancel so that an interrupted fade-out, whose end callback still fires, does not hide
     * a bar that is fading back in.
     */
    private boolean canceled = false;

    ActionBarFadeOutListener(ArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.canceled)
            this.owner.root.setVisibility(View.GONE);
    }
}
