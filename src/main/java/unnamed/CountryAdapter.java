/*
 * Feeds a RecyclerView with one row per news locale. Each row is a StatusButton whose subtitle is
 * the locale's display name and whose tag holds its LocaleSetting, so one shared click listener
 * can tell rows apart. A row is activated when it equals the current server selection. A
 * per-country count is built once in the constructor and decides which form of the name
 * getDisplayName returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import android.support.v7.widget.RecyclerView;

final class CountryAdapter extends RecyclerView.Adapter {
    private final List<LocaleSetting> countries;
    /**
     * Number of locales per country, computed once in the constructor from the same list that
     * backs the rows.
     */
    private final Map<Country, Integer> counts;
    private final View.OnClickListener listener;

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    CountryAdapter(List list, View.OnClickListener onClickListener, byte b) {
        this(list, onClickListener);
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130903336, parent, false);
        // The same listener serves every row; it finds the tapped locale through the tag set in
        // onBindViewHolder.
        itemView.setOnClickListener(this.listener);
        return new CountryViewHolder(itemView, (byte) 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) recyclerHolder;
        LocaleSetting localeSetting = this.countries.get(position);
        // getDisplayName gets true when the country has more than one locale. For example, two
        // locales for one country both get true, and a country with a single locale gets false.
        // Every locale's country is a key here because counts was built from this same list.
        countryViewHolder.statusButton.setSubtitle(localeSetting.getDisplayName(this.counts.get(localeSetting.getCountry()).intValue() > 1));
        countryViewHolder.statusButton.setTag(localeSetting);
        // Rows equal to the stored selection are shown as active; every other row is not.
        countryViewHolder.statusButton.setActivated(AppServices.getSettings().getServerSelection().equals(localeSetting));
    }

    private CountryAdapter(List<LocaleSetting> list, View.OnClickListener onClickListener) {
        this.countries = list;
        this.listener = onClickListener;
        this.counts = FeedCountryFragment.countByCountry(list);
    }
}
