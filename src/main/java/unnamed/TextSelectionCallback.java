/*
 * Replaces a TextView's selection action mode callback so that the standard menu is kept and only
 * the Share item is handled here. On Share it takes the selected substring, wraps it in a share
 * dialog fragment and posts that fragment on the EventBus in a FragmentHolder. Any other item
 * returns false, which leaves its handling to the framework.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Callback that handles the Share option of the text selection action mode.
 */
public final class TextSelectionCallback implements ActionMode.Callback {

    private TextView textView;

    private TextSelectionCallback(TextView textView) {
        this.textView = textView;
    }

    public static void install(TextView textView) {
        textView.setCustomSelectionActionModeCallback(new TextSelectionCallback(textView));
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == android.R.id.shareText) {
            String text = textView.getText().toString();
            int selectionStart = textView.getSelectionStart();
            int selectionEnd = textView.getSelectionEnd();
            // Either end is -1 when there is no selection, and then an empty string is shared. The
            // ends are ordered because a selection made backwards has its start after its end; for
            // example, start 7 and end 2 give substring(2, 7).
            if (selectionStart >= 0 && selectionEnd >= 0) {
                text = text.substring(
                        Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
            } else {
                text = "";
            }
            ShareDialogFragment fragment = ShareDialogFragment.newInstance(
                    ShareDialogFragment.createTextIntent(text), "text_selection");
            EventBus.post(new FragmentHolder(fragment));
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

}
