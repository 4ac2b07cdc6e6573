/*
 * Wraps a row view that is itself a StatusButton, so the cast in the constructor requires the
 * inflated row's root to be that type.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;
import android.support.v7.widget.RecyclerView;

final class CountryViewHolder extends RecyclerView.ViewHolder {
    final StatusButton statusButton;

    /**
     * The byte argument is ignored.
     */
    CountryViewHolder(View view, byte b) {
        this(view);
    }

    private CountryViewHolder(View view) {
        super(view);
        this.statusButton = (StatusButton) view;
    }
}
