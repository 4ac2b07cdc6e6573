package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the children of the folder a TreeBrowserDialog shows, folders only if asked. A folder row
 * is enabled when it can be entered and the dialog may select it. An empty listing shows the one
 * row that createItem makes, in its own layout.
 */
public abstract class TreeAdapter extends BaseAdapter {
    private final TreeBrowserDialog dialog;
    private final int itemLayout;
    private final int emptyLayout;
    private final boolean foldersOnly;
    private final EntryStyle style;
    private final List<SelectableItem> items = new ArrayList<SelectableItem>();
    private boolean empty;

    protected TreeAdapter(TreeBrowserDialog dialog, TreeItem folder, int itemLayout, int emptyLayout, boolean foldersOnly, EntryStyle style) {
        this.dialog = dialog;
        this.itemLayout = itemLayout;
        this.emptyLayout = emptyLayout;
        this.foldersOnly = foldersOnly;
        this.style = style;
        setSelectedFolder(folder);
    }

    /**
     * The icon shown before the item's title; 0 shows none.
     */
    protected abstract int getIconRes(SelectableItem item);

    /**
     * The row shown when the folder lists nothing.
     */
    protected abstract SelectableItem createItem(TreeItem folder);

    public final void setSelectedFolder(TreeItem folder) {
        items.clear();
        for (Object child : folder.getChildren()) {
            if (!foldersOnly || child instanceof TreeItem) {
                items.add((SelectableItem) child);
            }
        }
        empty = items.isEmpty();
        if (empty) {
            items.add(createItem(folder));
        }
        notifyDataSetChanged();
    }

    /**
     * The listed folder titled name, or null.
     */
    public final TreeItem findFolderByName(String name, Resources resources) {
        if (!empty) {
            for (SelectableItem item : items) {
                if (item instanceof TreeItem && name.equals(item.getTitle(resources))) {
                    return (TreeItem) item;
                }
            }
        }
        return null;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final SelectableItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        SelectableItem item = items.get(position);
        return !empty && item instanceof TreeItem && ((TreeItem) item).isNavigable() && dialog.isSelectable((TreeItem) item);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return empty ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(empty ? emptyLayout : itemLayout, parent, false);
        SelectableItem item = items.get(position);
        boolean enabled = isEnabled(position);
        view.setEnabled(enabled);
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        if (title != null) {
            title.setText(item.getTitle(parent.getResources()));
            title.setTextColor(enabled ? style.textColor : style.disabledTextColor);
        }
        TextView subtitle = (TextView) view.findViewById(android.R.id.text2);
        if (subtitle != null) {
            subtitle.setText(item.getSubtitle());
            subtitle.setVisibility(item.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        }
        ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
        if (icon != null) {
            int iconRes = getIconRes(item);
            icon.setImageResource(iconRes);
            icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
