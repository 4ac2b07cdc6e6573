/*
 * Copies the subtitle text of a long-pressed StatusButton to the clipboard as plain text with the
 * label id, then confirms with a long toast.
 */
package unnamed;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.opera.android.settings.StatusButton;

final class CopyIdLongClickListener implements View.OnLongClickListener {
    final AboutSettingsFragment fragment;

    CopyIdLongClickListener(AboutSettingsFragment aboutFragment2) {
        fragment = aboutFragment2;
    }

    public final boolean onLongClick(View v) {
        // Returning false for any other view leaves the long press unconsumed.
        if (!(v instanceof StatusButton)) {
            return false;
        }
        String text = ((StatusButton) v).subtitle.getText().toString();
        ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("id", text));
        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        // Returning true marks the long press as handled.
        return true;
    }
}
