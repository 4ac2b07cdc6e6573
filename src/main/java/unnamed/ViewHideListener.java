/*
 * Sets the faded view GONE when animateFade's fade-out ends; animateFade clears this listener
 * before canceling, so an interrupted fade-out never hides the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ViewHideListener extends AnimatorListenerAdapter {
    final ArticleActionBar owner;

    final View target;

    ViewHideListener(ArticleActionBar owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.target.setVisibility(View.GONE);
    }
}
