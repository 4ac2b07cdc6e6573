/*
 * Click handler for the bar's read-more button; it asks the bar's listener to toggle reading mode,
 * and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

final class ActionBarClickListener implements View.OnClickListener {
    final ArticleActionBar owner;

    ActionBarClickListener(ArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            owner.listener.toggleReadingMode();
    }
}
