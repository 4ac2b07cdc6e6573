/*
 * Click listener that keeps a reference to its ArticleHolder; its onClick takes no action.
 */
package unnamed;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final ArticleHolder holder;

    NoOpClickListener(ArticleHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {}
}
