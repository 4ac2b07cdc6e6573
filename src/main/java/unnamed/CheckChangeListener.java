/*
 * Reacts to a checkbox toggle in the feedback dialog. It stores the new state on the holder's
 * bound SelectableCategory and shows the free-text input only while the categoryAll row is
 * checked. It then scans every row and enables the positive button only if at least one is
 * checked.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.CheckBox;

final class CheckChangeListener implements CheckBoxListener {
    final CheckHolder holder;
    final CommentDialog dialog;
    final CommentSelectAdapter adapter;

    CheckChangeListener(CheckHolder holder, CommentDialog dialog, CommentSelectAdapter adapter) {
        this.holder = holder;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onCheckChanged(CheckBox cb) {
        boolean anySelected = false;
        this.holder.item.selected = cb.isChecked();
        if (this.holder.item.category.equals(Category.categoryAll))
            this.holder.dialog.input.setVisibility(this.holder.item.selected ? View.VISIBLE : View.GONE);
        for (SelectableCategory item : this.adapter.items) {
            if (item.selected) {
                anySelected = true;
                break;
            }
        }
        this.adapter.dialog.setPositiveEnabled(anySelected);
    }
}
