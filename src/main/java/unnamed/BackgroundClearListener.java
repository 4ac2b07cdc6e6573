/*
 * Detaches the bar's background when a fade-out animation ends; animateBackground then treats a
 * null background as hidden and reinstalls it on show.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BackgroundClearListener extends AnimatorListenerAdapter {
    final ArticleActionBar owner;

    BackgroundClearListener(ArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.root.setBackground(null);
    }
}
