/*
 * Screen listing news locales in a vertical RecyclerView. CountryAdapter binds the rows, and
 * CountryClickListener handles taps; that listener stores the choice through this fragment's
 * settings and closes the fragment. countByCountry tallies locales per country, which lets the
 * adapter spot countries that have several locales.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedCountryFragment extends BaseFragment {
    /**
     * Read once, when the fragment object is constructed.
     */
    private final List<LocaleSetting> feeds = NewsFeedStore.getNewsStreamConfigs();
    final SettingsManager settings;

    public FeedCountryFragment(SettingsManager settingsManager) {
        super(2131297033);
        this.settings = settingsManager;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        layoutInflater.inflate(2130903337, this.contentContainer);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(2131493715);
        viewGroup.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The byte arguments are ignored by both constructors.
        CountryAdapter adapter = new CountryAdapter(this.feeds, new CountryClickListener(this, (byte) 0), (byte) 0);
        recyclerView.setAdapter(adapter);
        // Item changes do not alter the RecyclerView's own size, so RecyclerView can skip
        // measuring itself again on updates.
        recyclerView.setHasFixedSize(true);
        return onCreateView;
    }

    /**
     * Counts list entries per country. For example, locales with countries x, x, y give {x=2,
     * y=1}. An empty list gives an empty map. Equal countries share one key only as far as
     * Country's equals and hashCode make them equal.
     */
    static Map<Country, Integer> countByCountry(List<LocaleSetting> list) {
        Map<Country, Integer> hashMap = new HashMap<>();
        for (LocaleSetting localeSetting : list) {
            Country country = localeSetting.getCountry();
            Integer count = Integer.valueOf(1);
            if (hashMap.containsKey(country)) {
                count = Integer.valueOf(hashMap.get(country).intValue() + 1);
            }
            hashMap.put(country, count);
        }
        return hashMap;
    }
}
