package unnamed;

import com.opera.android.op.MultipleChoiceDialogDelegate;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.PermissionDialogDelegate;

/**
 * Dialogs a tab can show through its host: permission and multiple-choice prompts, plus querying
 * or hiding the active dialog and reaching the JavaScript dialog delegate.
 */
public interface TabDialogHost {
    /** Displays a permissions dialog */
    void showPermissionDialog(NativeChromiumTabDelegate.PermissionDialogType type, String origin,
            PermissionDialogDelegate callback);

    void showMultipleChoiceDialog(NativeChromiumTabDelegate.MultipleChoiceDialogType type,
            MultipleChoiceDialogDelegate callback);

    boolean hasActiveDialog();

    void hideDialog();

    NativeJavaScriptDialogManagerDelegate getJsDialogDelegate();
}
