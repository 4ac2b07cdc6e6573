/*
 * Contract for a feed page: it builds its view, reports its key, title and content state, takes
 * scroll listeners, and handles load, activation and selection calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

public interface FeedPagerPage {

    FeedKey getFeedKey();

    String getTitle();

    View createView(LayoutInflater inflater, ViewGroup pager);

    void setActive(boolean active);

    boolean hasContent();

    void addListener(RecyclerView.OnScrollListener feedListener);

    void load();

    void onSelected();

    void onDeselected();
}
