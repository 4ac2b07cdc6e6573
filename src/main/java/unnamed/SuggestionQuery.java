package unnamed;

import android.os.Handler;

import com.opera.android.op.OpSuggestionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the suggestion system and forwards the results to a listener.
 */
public final class SuggestionQuery {
    public final OpSuggestionManager manager;

    public QuerySuggestionsListener listener;
    /**
     * The last accepted result list, used to drop callbacks that bring nothing new.
     */
    public List<SuggestionEntry> suggestions = new ArrayList<>();
    public final Handler handler = new Handler();

    /**
     * The text that suggestions are sent for.
     */
    public String queryText;

    /**
     * Scheduled delivery of the latest suggestions.
     */
    public Runnable pending;

    public SuggestionQuery(OpSuggestionManager manager) {
        this.manager = manager;
    }

    public void query(String query, boolean isTyping) {
        // Each call gets its own callback holding that call's query text, so results stay paired
        // with the text they were produced for.
        manager.Query(query, isTyping, new SuggestionQueryCallback(this, query));
    }
}
