/*
 * Exposes a SuggestionSource as a native suggestion provider: each Query is forwarded with an
 * OpCallbackAdapter that hands results back to the native callback, and Cancel does nothing.
 */
package unnamed;

import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionProvider;

public final class OpSuggestionProviderAdapter extends OpSuggestionProvider {

    final SuggestionSource source;

    public OpSuggestionProviderAdapter(SuggestionSource source) {
        this.source = source;
    }

    @Override
    public final void Cancel() {
    }

    @Override
    public final void Query(String text, boolean isIncognitoTab, OpCallback callback) {
        source.query(text, isIncognitoTab, new OpCallbackAdapter(this, callback));
    }
}
