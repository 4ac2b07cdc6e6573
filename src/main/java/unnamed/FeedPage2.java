package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * FeedPagerAdapter stores each page in its view's tag and calls setActive(false) when that view is
 * destroyed.
 */
public interface FeedPage2 {

    FeedKey getFeedKey();

    String getTitle();

    View createView(LayoutInflater inflater, ViewGroup pager);

    void setActive(boolean active);

    boolean hasContent();

    void addListener(FeedListener feedListener);

    void load();

    void onSelected();

    void onDeselected();
}
