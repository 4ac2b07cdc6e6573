/*
 * Callback for one suggestion query that converts the engine's items into SuggestionEntry values
 * with normalized title and url, then schedules delivery through the owning query's handler only
 * when the query text or the suggestion list differs from what the owner already holds.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.SuggestionItem;
import com.opera.android.op.SuggestionItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles callback from query suggestions to the app-side suggestion system.
 */
/*package*/ final class SuggestionQueryCallback extends OpCallback {
    final SuggestionQuery owner;
    final String queryText;

    SuggestionQueryCallback(SuggestionQuery owner, String queryText) {
        this.owner = owner;
        this.queryText = queryText;
    }

    @Override
    public void Run(OpArguments arguments) {
        // Arguments of any other kind are ignored.
        if (arguments instanceof OpSuggestionArguments) {
            SuggestionItemList original = ((OpSuggestionArguments) arguments).getItems();
            List<SuggestionEntry> suggestions = new ArrayList<>((int) original.size());
            for (SuggestionItem item : original) {
                suggestions.add(new SuggestionEntry(
                        SuggestionType.valueOf(item.getType()),
                        AppInfo.normalize(item.getTitle()),
                        AppInfo.normalize(item.getUrl()),
                        item.getRelevance()));
            }

            // An identical repeat result for the same text is dropped, so the listener is not
            // refreshed needlessly.
            final boolean dirty = !TextUtils.equals(owner.queryText, queryText)
                    || !owner.suggestions.equals(suggestions);
            if (!dirty) return;

            owner.suggestions = suggestions;
            owner.queryText = queryText;
            if (owner.pending != null) {
                // Cancelling the earlier delivery means a burst of results within 50 ms reaches
                // the listener once, with the latest list.
                owner.handler.removeCallbacks(owner.pending);
            }

            // Deliver after a short delay, replacing any delivery still pending
            owner.pending = new DeferredSuggestionUpdate(this, suggestions);
            owner.handler.postDelayed(owner.pending, 50);
        }
    }
}
