package unnamed;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.support.v4.view.AccessibilityDelegateCompat;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    final TextInputLayout layout;

    private TextInputAccessibilityDelegate(final TextInputLayout layout) {
        this.layout = layout;
    }

    public TextInputAccessibilityDelegate(final TextInputLayout textInputLayout, final byte b) {
        this(textInputLayout);
    }

    @Override
    public final void populateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.populateAccessibilityEvent(view, accessibilityEvent);
        // The class name is TextInputLayout's simple name, not its fully qualified name.
        accessibilityEvent.setClassName(TextInputLayout.class.getSimpleName());
    }

    @Override
    public final void populateEventText(final View view, final AccessibilityEvent accessibilityEvent) {
        super.populateEventText(view, accessibilityEvent);
        final CharSequence hint = TextInputLayout.d(this.layout).h;
        // TextUtils.isEmpty covers both null and empty, so neither adds text to the event.
        if (!TextUtils.isEmpty(hint)) {
            accessibilityEvent.getText().add(hint);
        }
    }

    @Override
    public final void initNodeInfo(final View view, final NodeInfoWrapper nodeInfo) {
        super.initNodeInfo(view, nodeInfo);
        nodeInfo.setClassName(TextInputLayout.class.getSimpleName());
        final CharSequence hint = TextInputLayout.d(this.layout).h;
        if (!TextUtils.isEmpty(hint)) {
            // The node's text is set to the hint only when the hint is non-empty.
            NodeInfoWrapper.IMPL.setText(nodeInfo.info, hint);
        }
        // The label link is set only when TextInputLayout.e returns an EditText.
        if (TextInputLayout.e(this.layout) != null) {
            final EditText editText = TextInputLayout.e(this.layout);
            NodeInfoWrapper.IMPL.setLabelFor(nodeInfo.info, editText);
        }
        CharSequence text;
        // A null source or empty text leaves the node valid with no error.
        if (TextInputLayout.c(this.layout) != null) {
            text = TextInputLayout.c(this.layout).getText();
        }
        else {
            text = null;
        }
        if (!TextUtils.isEmpty(text)) {
            // Non-empty text first marks the content invalid, then is set as the node's error.
            NodeInfoWrapper.IMPL.markContentInvalid(nodeInfo.info);
            NodeInfoWrapper.IMPL.setError(nodeInfo.info, text);
        }
    }
}
