/*
 * Converts suggestion entries into the native SuggestionItemList, one item per entry with
 * relevance, title, URL and the type as text, and runs the native callback with them.
 */
package unnamed;

import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.SuggestionItem;
import com.opera.android.op.SuggestionItemList;

import java.util.List;

final class OpCallbackAdapter implements SuggestionListener {

    final OpSuggestionProviderAdapter owner;
    final OpCallback callback;

    OpCallbackAdapter(OpSuggestionProviderAdapter owner, OpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResults(List<SuggestionEntry> suggestions) {
        SuggestionItemList results = new SuggestionItemList();
        for (SuggestionEntry suggestion : suggestions) {
            results.add(new SuggestionItem(suggestion.relevance, suggestion.title,
                    suggestion.url, suggestion.type.toString()));
        }
        OpSuggestionArguments arguments = new OpSuggestionArguments();
        arguments.setItems(results);
        callback.Run(arguments);
        // The arguments object is deleted as soon as Run returns and is not used after the
        // callback.
        arguments.delete();
    }
}
