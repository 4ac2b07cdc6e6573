/*
 * Cancel handler for the edit dialog: it logs the "negative" action and closes the fragment
 * without saving anything.
 */
package unnamed;

import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final BookmarkEditFragment fragment;

    NegativeClickListener(BookmarkEditFragment bookmarkEditFragment) {
        this.fragment = bookmarkEditFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.trackAction("negative");
        this.fragment.close();
    }
}
