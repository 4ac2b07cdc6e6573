/*
 * Save handler for the edit dialog. It logs "positive", then saves only if canSave holds. It fills
 * in a cleared folder from folderModel and builds the entry from the title text through
 * createBookmark. New items go through copyEntry (with an optional toast) and existing ones
 * through addEntry. The dialog closes only after a save.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class PositiveClickListener implements View.OnClickListener {
    final BookmarkEditFragment fragment;

    PositiveClickListener(BookmarkEditFragment bookmarkEditFragment) {
        this.fragment = bookmarkEditFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean saved = false;
        this.fragment.trackAction("positive");
        if (this.fragment.canSave()) {
            // folder is null when BookmarkChangeObserver cleared it after a model change, so the
            // target is resolved again from the folder snapshot.
            if (this.fragment.folder == null) {
                this.fragment.folder = this.fragment.folderModel.resolve(this.fragment.bookmarkModel);
            }
            BookmarkEntry createBookmark = this.fragment.createBookmark(this.fragment.titleEdit.getText().toString(), this.fragment.bookmark);
            if (this.fragment.isNewItem()) {
                this.fragment.bookmarkModel.copyEntry(createBookmark, this.fragment.folder);
                saved = true;
                if (this.fragment.showToast) {
                    Toast.makeText(this.fragment.getActivity(), 2131296698, Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fragment.bookmarkModel.addEntry(createBookmark, this.fragment.folder);
                saved = true;
            }
        }
        // When canSave is false, nothing is written and the dialog stays open.
        if (saved) {
            this.fragment.close();
        }
    }
}
