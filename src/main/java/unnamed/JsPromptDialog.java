package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page's prompt: a confirm dialog with a text field that starts with the page's default value;
 * OK answers the page with the field's text.
 */
final class JsPromptDialog extends JsConfirmDialog {
    private final String defaultValue;
    private EditText input;

    JsPromptDialog(DialogCallback callback, String message, String defaultValue, String origin) {
        super(callback, message, origin);
        this.defaultValue = defaultValue;
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        super.createDialog(activity);
        input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(defaultValue);
        // The field goes under the page's message (the dialog's content takes the message's place).
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(activity);
        label.setText(message);
        content.addView(label);
        content.addView(input);
        dialog.setContent(content);
        return dialog;
    }

    @Override
    String getText() {
        return input.getText().toString();
    }
}
