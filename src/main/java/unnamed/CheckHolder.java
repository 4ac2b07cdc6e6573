/*
 * Holder for one category checkbox row. It keeps the SelectableCategory bound last, which the
 * checkbox's listener, installed once here, updates on each toggle.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;
import android.support.v7.widget.RecyclerView;

final class CheckHolder extends RecyclerView.ViewHolder {
    final CheckBox checkBox;
    final CommentDialog dialog;
    SelectableCategory item;

    public CheckHolder(CommentDialog dialog, CommentSelectAdapter adapter, CheckBox itemView) {
        super(itemView);
        this.dialog = dialog;
        this.checkBox = itemView;
        this.checkBox.checkListener = new CheckChangeListener(this, dialog, adapter);
    }
}
