package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The status line over the news feed pages: a {@link FeedStatus} text for one feed, shown while
 * the header is active, a load was requested and that feed is the current one. Tapping it runs
 * the listener given with the status.
 */
public final class FeedHeader {
    private final ViewGroup container;
    public FeedKey feedKey;
    public View badgeView;
    public boolean loadRequested;
    public boolean active;
    private FeedKey statusKey;
    private String text;
    private View.OnClickListener listener;

    public FeedHeader(ViewGroup container, FeedKey feedKey) {
        this.container = container;
        this.feedKey = feedKey;
    }

    public final void showStatus(FeedKey key, int status, String text, View anchor, View.OnClickListener listener) {
        this.statusKey = key;
        this.text = text;
        this.listener = listener;
        this.active = true;
        clear();
        update();
    }

    public final void update() {
        boolean show = active && loadRequested && statusKey != null && statusKey.equals(feedKey);
        if (show && badgeView == null) {
            TextView view = new TextView(container.getContext());
            view.setText(text);
            view.setOnClickListener(listener);
            container.addView(view);
            badgeView = view;
        } else if (!show && badgeView != null) {
            clear();
        }
    }

    public final void refresh() {
        update();
    }

    public final void clear() {
        if (badgeView != null) {
            container.removeView(badgeView);
            badgeView = null;
        }
    }

    /** Takes the status down and runs the action, if any. */
    public final void performAction(Runnable action) {
        active = false;
        clear();
        if (action != null) {
            action.run();
        }
    }
}
