/*
 * Describes an internal web search. applyCategory turns it into an intent carrying the query, the
 * new-tab flag and the search origin.
 */
package unnamed;

import android.content.Intent;

public final class WebSearchIntent extends BaseIntentHandler {
    public boolean openInNewTab = false;
    /**
     * Put into the intent as it stands, including when still null.
     */
    public EngineSource searchOrigin;

    private String query;

    public WebSearchIntent(String query) {
        this.query = query;
    }

    @Override
    public final void applyCategory(Intent intent) {
        // The base class runs first, then this method sets the action, so the action here wins
        // over any action the base sets.
        super.applyCategory(intent);
        intent.setAction("com.opera.android.INTERNAL_WEB_SEARCH");
        intent.putExtra("query", this.query);
        intent.putExtra("com.opera.android.EXTRA_SEARCH_IN_NEW_TAB", openInNewTab);
        intent.putExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN", searchOrigin);
    }
}
