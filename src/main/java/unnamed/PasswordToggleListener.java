/*
 * Flips the field's text variation between password and visible password and rebuilds the type as
 * the text class, so any other input-type flags are dropped.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/** Shows the typed password in plain text, or hides it again. */
final class PasswordToggleListener implements View.OnClickListener {
    private final EditText field;

    PasswordToggleListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        int variation = field.getInputType() & InputType.TYPE_MASK_VARIATION;
        // Example: 0x81 (text, password) has variation 0x80 and becomes 0x91; any other variation,
        // visible password included, becomes password.
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end of the text after the type change.
        field.setSelection(field.length());
    }
}
