/*
 * Opens a context-menu dialog for a long-pressed history row. One menu is inflated and then
 * tailored to the row type. A group gets a header with its key and a coloured site count, shows
 * only the remove action and puts a GroupMenuClickListener on every item. An entry shows its
 * display URL and sends clicks to an ItemMenuClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;

final class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HistoryFragment fragment;

    public HistoryItemLongClickListener(HistoryFragment fragment, HistoryAdapter adapter) {
        this.fragment = fragment;
        // Stores the adapter on the fragment, overwriting the fragment's adapter field.
        fragment.adapter = adapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        Context context = v.getContext();
        HistoryItem item = this.fragment.adapter.getRow(position);
        MenuDialogFragment dialog = new MenuDialogFragment(context);
        ContextMenu menu = dialog.menu;
        new MenuInflater(context).inflate(2131886088, menu);
        ((BaseActivity) this.fragment.getActivity()).showDialog(dialog);
        // The dialog is handed to the activity before its header and listeners are set below.
        switch (item.getViewType()) {
            case HistoryViewType.GROUP:
                HistoryGroup group = (HistoryGroup) item;
                String domain = group.key;
                // Fills the string resource with the child count as its only format argument.
                String numsites = String.format(context.getResources().getString(2131296557), new Object[]{Integer.valueOf(group.children.size())});
                SpannableStringBuilder title = new SpannableStringBuilder();
                title.append(domain);
                title.append(" ");
                // start marks where the count text begins, so only that part is coloured. For the
                // key example.com, start is 12.
                int start = title.length();
                title.append(numsites);
                // Exclusive at both ends, so text appended later does not take the colour.
                title.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131558540)), start, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                menu.setHeaderTitle(title);
                // For groups, one menu group is hidden and the remove item is made visible.
                menu.setGroupVisible(2131494025, false);
                menu.findItem(2131494028).setVisible(true);
                GroupMenuClickListener clickListener = new GroupMenuClickListener(this.fragment, group, position);
                // The same listener goes on every item, because it checks the item id itself.
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setOnMenuItemClickListener(clickListener);
                }
                break;
            case HistoryViewType.ENTRY:
                HistoryEntryItem entry = (HistoryEntryItem) item;
                menu.setHeaderTitle(entry.displayUrl);
                // Entries use the dialog's item listener instead of per-item listeners.
                dialog.itemClickListener = new ItemMenuClickListener(this.fragment, v.getContext(), entry, position);
                break;
        }
        // Always returns true, which consumes the long press.
        return true;
    }
}
