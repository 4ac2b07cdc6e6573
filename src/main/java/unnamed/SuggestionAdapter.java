/*
 * RecyclerView adapter that lists suggestions for the current query. The constructor registers the
 * SnowSuggestionProvider with the native suggestion manager under the TOP_SITE_SNOW type name,
 * makes itself the query listener, and runs an empty query at once. search cancels the manager's
 * pending work before querying again. Results arrive in setSuggestions, which replaces the list
 * and query together and redraws every row.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.opera.android.op.OpSuggestionManager;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

final class SuggestionAdapter extends RecyclerView.Adapter implements QuerySuggestionsListener {
    final SuggestionCallback listener;
    private final OpSuggestionManager suggestionManager;
    /**
     * Starts empty, so the constructor's first query and any bind before results arrive use a
     * non-null string.
     */
    String query = "";
    private final List<SuggestionEntry> suggestions = new ArrayList<>();
    private final SuggestionQuery suggestionSource;

    public SuggestionAdapter(OpSuggestionManager opSuggestionManager, SuggestionCallback suggestionCallback) {
        this.suggestionManager = opSuggestionManager;
        this.listener = suggestionCallback;
        this.suggestionSource = new SuggestionQuery(opSuggestionManager);
        SnowSuggestionProvider snowSuggestionProvider = new SnowSuggestionProvider((byte) 0);
        SuggestionType type = SuggestionType.TOP_SITE_SNOW;
        this.suggestionSource.manager.AddProvider(new OpSuggestionProviderAdapter(snowSuggestionProvider), type.toString());
        // The listener is set before the first query so that query's results can reach
        // setSuggestions.
        this.suggestionSource.listener = this;
        this.suggestionSource.query(this.query, false);
    }

    @Override // unnamed.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_item, parent, false), this.listener);
    }

    @Override // unnamed.RecyclerAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) recyclerHolder;
        SuggestionEntry suggestionEntry = this.suggestions.get(position);
        // The adapter's query is updated together with the list in setSuggestions, so highlights
        // match the query that produced the rows shown.
        String query = this.query;
        suggestionViewHolder.item = suggestionEntry;
        suggestionViewHolder.titleView.setText(suggestionViewHolder.highlightMatch(suggestionEntry.title, query));
        suggestionViewHolder.subtitleView.setText(suggestionViewHolder.highlightMatch(suggestionEntry.url, query));
    }

    @Override // unnamed.RecyclerAdapter
    public final int getItemCount() {
        return this.suggestions.size();
    }

    @Override
    public final void setSuggestions(String query, List<SuggestionEntry> list) {
        this.query = query;
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not alter the rows.
        this.suggestions.clear();
        this.suggestions.addAll(list);
        notifyDataSetChanged();
    }

    final void search(String query) {
        this.suggestionManager.Cancel();
        this.suggestionSource.query(query, false);
    }
}
