/*
 * Text watcher that acts only after each edit, calling into its TextInputLayout; the before and
 * during callbacks do nothing.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

public final class TextInputWatcher
    implements TextWatcher
{
    final TextInputLayout layout;

    public TextInputWatcher(TextInputLayout textinputlayout)
    {
        layout = textinputlayout;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        TextInputLayout.a(layout);
        if (TextInputLayout.b(layout))
        {
            // The whole edited text's character count is passed only when the check above returns
            // true.
            TextInputLayout.a(layout, editable.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
