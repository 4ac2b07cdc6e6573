/*
 * Rename hitbox. Dropping a page that is not a folder opens a dialog filled with the page's title
 * and editable name. Its positive button follows ButtonEnableWatcher, and RenameClickListener
 * saves the result. Returning true stops OverlayDragCallback from putting the item back.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.opera.android.browser.BrowserUtils;

final class RenameDropTarget extends ImageDropTarget {

    final DragTargetsController owner;

    public RenameDropTarget(DragTargetsController owner, View view, RecyclerView recyclerView, TargetSelectListener listener) {
        super(view, 2131493511, recyclerView, 2131558509, listener);
        this.owner = owner;
    }

    @Override
    public final boolean containsPoint(SelectablePageHolder draggedItem, int curX, int curY) {
        // Accepts only while the hitbox is VISIBLE and the dragged page is not a folder.
        return this.view.getVisibility() == View.VISIBLE && super.containsPoint(draggedItem, curX, curY) && !draggedItem.page.isFolder();
    }

    @Override
    public final boolean onDrop(PageViewHolder draggedItem) {
        // Tells the select listener before the dialog opens.
        super.onDrop(draggedItem);
        BaseBrowserActivity context = this.owner.host;
        FavoriteItem page = draggedItem.page;
        // Inflated without a parent, because the dialog holds it through setContent.
        View contentView = LayoutInflater.from(context).inflate(2130903216, null);
        EditText titleInput = (EditText) ViewFinder.findView(contentView, 2131493019);
        EditText urlInput = (EditText) ViewFinder.findView(contentView, 2131493144);
        titleInput.setText(page.getTitle());
        urlInput.setText(BrowserUtils.getEditableString(page.getName()));
        // Both buttons share one listener; only the positive button saves.
        RenameClickListener listener = new RenameClickListener(page, titleInput, urlInput);
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitle(2131296706);
        dialog.setPositiveButtonRes(2131296397, listener);
        dialog.setNegativeButtonRes(2131296474, listener);
        dialog.setContent(contentView);
        // Added after setText, so the prefilled text does not fire it; it reacts only to later
        // edits.
        ButtonEnableWatcher watcher = new ButtonEnableWatcher(dialog, titleInput, urlInput);
        titleInput.addTextChangedListener(watcher);
        urlInput.addTextChangedListener(watcher);
        dialog.show();
        // True tells OverlayDragCallback not to put the dragged item back.
        return true;
    }
}
