/*
 * After each edit, enables the owning dialog's positive button only while the text is non-empty,
 * then removes every CharacterStyle span so the field keeps plain text only.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;

/**
 * TextWatcher that clears all CharacterStyle spans for an Editable.
 */
public final class ClearSpansTextWatcher implements TextWatcher {
    final CustomDialog owner;

    public ClearSpansTextWatcher(CustomDialog node) {
        owner = node;
    }

    /**
     * Both pre-change hooks do nothing; the work waits until afterTextChanged, when the Editable
     * holds its final content.
     */
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.setPositiveEnabled(!TextUtils.isEmpty(editable));
        CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        // Removal is driven by a copied span array, so the loop is not disturbed by the Editable
        // changing underneath it.
        for (int i = 0; i < spans.length; i++) editable.removeSpan(spans[i]);
    }
}
