package unnamed;

import android.app.Activity;

import com.opera.android.custom_views.PrivateFrameLayout;

/**
 * The activity that the suggestion popup and the search engine dialog show in, and the
 * suggestion view kept for reuse between popups.
 */
public final class SuggestionHost {
    public final Activity activity;
    public PrivateFrameLayout suggestionsView;

    public SuggestionHost(Activity activity) {
        this.activity = activity;
    }
}
