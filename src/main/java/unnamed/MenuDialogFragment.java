/*
 * Shows a HeaderContextMenu as a dialog fragment. The constructor makes the fragment the menu's
 * callback and owner. onCreateView inflates the layout and asks the menu to populate, and the menu
 * then reports its items and header through onMenuChanged and setHeaderTitle. Each row's click
 * goes through MenuItemClickListener to handleItemClick. A runnable passed to post runs when the
 * dialog is dismissed.
 */
package unnamed;

import com.opera.android.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;

import java.util.ArrayList;
import android.support.v4.app.DialogFragment;

public class MenuDialogFragment extends BaseDialogFragment implements DialogHost, HeaderTitleListener, MenuChangeListener {

    public HeaderContextMenu menu;
    public MenuItem.OnMenuItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private View rootView;
    private ViewGroup itemContainer;
    private Runnable dismissListener;

    // Dismisses the dialog when the item's own listener or the fragment's listener handles the click
    static void handleItemClick(MenuDialogFragment fragment, MenuItemImpl item) {
        // The item's own listener is asked first and the fragment-wide listener second; the second
        // is asked even when the first has already handled the click.
        if (item.clickListener != null && item.clickListener.onMenuItemClick(item)) {
            fragment.dismiss();
        }
        if (fragment.itemClickListener != null && fragment.itemClickListener.onMenuItemClick(item)) {
            fragment.dismiss();
        }
    }

    public MenuDialogFragment(Context context) {
        menu = new HeaderContextMenu(context);
        menu.callback = this;
        menu.owner = this;
        setRetainInstance(false);
    }

    /**
     * A fragment built this way has a null menu: subclasses build theirs in onCreate, and a plain
     * dialog the system re-creates closes in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MenuDialogFragment() {
    }

    @Override
    public final void post(Runnable listener) {
        // Only one runnable is held: a later call replaces the earlier one, and it runs from
        // onDismiss after the superclass has handled the dismissal.
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.run();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-created by the system, the dialog has lost the caller's items and listeners: it closes
        // without being shown.
        if (menu == null) {
            setShowsDialog(false);
            dismiss();
            return null;
        }
        this.inflater = inflater;
        rootView = inflater.inflate(2130903357, container, false);
        itemContainer = (ViewGroup) rootView.findViewById(R.id.item_container);
        menu.populate();
        return rootView;
    }

    @Override
    public final void onMenuChanged(ArrayList<MenuItem> menuItems, boolean isChanged) {
        // Changes that arrive before onCreateView has built the view are ignored; the header and
        // close calls below do the same.
        if (rootView == null) return;

        // An in-place update finds each visible item's row by position, then its view by item id,
        // so the visible items passed here must match the rows from the last rebuild.
        if (!isChanged) {
            int row = 0;
            for (MenuItem item : menuItems) {
                if (!item.isVisible()) {
                    continue;
                }
                View parent = itemContainer.getChildAt(row++);
                TextView temp = (TextView) parent.findViewById(item.getItemId());
                temp.setText(item.getTitle());
                if (temp instanceof CheckBox) {
                    ((CheckBox) temp).setChecked(item.isChecked());
                }
            }
            return;
        }

        // A structural change clears every row and inflates one per visible item, so hidden items
        // leave no gaps in the row positions that the in-place update counts.
        itemContainer.removeAllViews();
        for (MenuItem item : menuItems) {
            if (!item.isVisible()) {
                continue;
            }

            View parent = inflater.inflate(2130903358, itemContainer, false);

            // The icon view is made visible only for items that have an icon.
            if (item.getIcon() != null) {
                ImageView icon = (ImageView) parent.findViewById(R.id.icon);
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(item.getIcon());
            }

            CheckBox checkbox = (CheckBox) parent.findViewById(R.id.checkbox);
            TextView text = (TextView) parent.findViewById(R.id.title);

            if (item.isCheckable()) {
                // The checkbox takes neither clicks nor focus itself, so a tap anywhere on the row
                // reaches the row's listener, which toggles the item.
                checkbox.setClickable(false);
                checkbox.setFocusable(false);
                // The checkbox or title view takes the item's id; this is how the in-place update
                // finds it within the row later.
                checkbox.setId(item.getItemId());
                checkbox.setText(item.getTitle());
                checkbox.setChecked(item.isChecked());
                text.setVisibility(View.GONE);
            } else {
                text.setId(item.getItemId());
                text.setText(item.getTitle());
                checkbox.setVisibility(View.GONE);
            }
            parent.setOnClickListener(new MenuItemClickListener(this, item));
            itemContainer.addView(parent);
        }
    }

    @Override
    public final void onClose() {
        if (rootView != null) {
            dismiss();
        }
    }

    @Override
    public final void setHeaderTitle(CharSequence title) {
        if (rootView == null) return;
        // A null or empty title hides the header block; any other title shows it with that text.
        if (title == null || title.length() == 0) {
            rootView.findViewById(R.id.header).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.header).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.header_title)).setText(title);
        }
    }
}
