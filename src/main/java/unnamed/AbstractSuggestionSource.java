/*
 * Base for suggestion sources that fetch a list through the subclass's load and pass it to a
 * SuggestionListener via SuggestionListAdapter; the public InputState can replace the answer with
 * an empty list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class AbstractSuggestionSource implements SuggestionSource {

    public final InputState state = new InputState();

    AbstractSuggestionSource() {
    }

    @Override
    public final void query(String text, boolean isIncognitoTab, SuggestionListener listener) {
        Listener<List<SuggestionEntry>> adapter = new SuggestionListAdapter(this, listener);
        // Non-empty text gets an empty list unless the state is enabled with unchanged text; e.g.
        // "a" while disabled answers empty, while empty text always reaches load.
        if (!TextUtils.isEmpty(text) && (!state.enabled || state.textChanged)) {
            adapter.onEvent(Collections.<SuggestionEntry>emptyList());
        } else {
            load(adapter);
        }
    }

    abstract void load(Listener<List<SuggestionEntry>> listener);
}
