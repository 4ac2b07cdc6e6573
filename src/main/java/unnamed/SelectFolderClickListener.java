/*
 * Opens the folder chooser from the edit dialog. It logs the action, clears focus and resets the
 * window through ViewFinder, and starts a BookmarkFragment at the current folder, or the root when
 * folder is null. A FolderSelectedCallback then receives the choice.
 */
package unnamed;

import android.view.View;
import android.view.Window;

final class SelectFolderClickListener implements View.OnClickListener {
    final BookmarkEditFragment fragment;

    SelectFolderClickListener(BookmarkEditFragment bookmarkEditFragment) {
        this.fragment = bookmarkEditFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.trackAction("select_folder");
        Window window = this.fragment.getActivity().getWindow();
        ViewFinder.clearFocus(window);
        ViewFinder.reset(window);
        BookmarkFragment.create(this.fragment.folder != null ? this.fragment.folder : this.fragment.bookmarkModel.getRoot()).chooser = new FolderSelectedCallback(this, this.fragment.bookmark);
    }
}
