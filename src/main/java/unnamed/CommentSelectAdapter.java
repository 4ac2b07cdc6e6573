/*
 * Backs the feedback dialog's checkbox list with one SelectableCategory per category, in getAll
 * order. Binding writes the stored state into whichever checkbox view is reused. getSelectedItems
 * reads that state back for submission.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.opera.android.custom_views.CheckBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * Lists every Category as a checkbox row. Checked state lives in SelectableCategory, not in the reused
 * views.
 */
final class CommentSelectAdapter extends RecyclerView.Adapter {
    final CommentDialog dialog;
    /**
     * Sized to the category count, since the constructor adds exactly one entry per category.
     */
    List<SelectableCategory> items = new ArrayList<>(Category.getAll().size());

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CheckHolder(dialog, this, (CheckBox) inflater.inflate(R.layout.np_checkbox_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CheckHolder checkHolder = (CheckHolder) holder;
        SelectableCategory item = items.get(position);
        // The holder must point at this entry before setChecked runs, because the checkbox's
        // listener writes to the holder's current item.
        checkHolder.item = item;
        checkHolder.checkBox.setText(item.category.labelRes);
        checkHolder.checkBox.setChecked(item.selected);
    }

    CommentSelectAdapter(CommentDialog dialog) {
        this.dialog = dialog;

        for (Category category : Category.getAll()) {
            items.add(new SelectableCategory(category));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list of the checked categories in row order. The list is empty when nothing is
     * checked, which submitFeedback treats as nothing to send.
     */
    final Collection<Category> getSelectedItems() {
        Collection<Category> selectedCategories = new LinkedList<>();
        for (SelectableCategory item : this.items) {
            if (item.selected) {
                selectedCategories.add(item.category);
            }
        }
        return selectedCategories;
    }
}
