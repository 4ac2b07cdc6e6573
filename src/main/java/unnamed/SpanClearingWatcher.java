/*
 * Text watcher for an OperaEditText that strips every CharacterStyle span from the text after each
 * edit, but only while auto-direction is on for that edit text. The before- and on-change
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;

import com.opera.android.custom_views.OperaEditText;

public final class SpanClearingWatcher implements TextWatcher {
    final OperaEditText editText;

    public SpanClearingWatcher(OperaEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (OperaEditText.isAutoDirectionEnabled(this.editText)) {
            // getSpans returns an array, so removing spans inside the loop does not disturb the
            // iteration.
            for (CharacterStyle span : text.getSpans(0, text.length(), CharacterStyle.class)) {
                text.removeSpan(span);
            }
        }
    }
}
