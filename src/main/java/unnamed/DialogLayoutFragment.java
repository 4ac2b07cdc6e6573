/*
 * Helpers for fragments whose dialogs follow the width of a content view. attachDialogWidth
 * installs a global layout listener that sets the dialog window width to the view's width minus a
 * dimension margin. The listener is removed either when the dialog is dismissed or by a runnable
 * returned to the caller. attachWidthListener defers this setup through a Handler and runs it only
 * on tablet-sized screens. Two static helpers read and write a boolean setting keyed by a view's
 * tag.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.utilities.DisplayUtil;

public class DialogLayoutFragment extends Fragment {
    protected final View getContentView() {
        // Requires getView to be non-null, so call it only while the fragment has a view.
        return getView().findViewById(2131493111);
    }

    public static void attachWidthListener(View dialogLayout, DialogHost dialogHost) {
        if (DisplayUtil.isTabletSized()) {
            // Posting defers the getDialog call until the current message finishes; on smaller
            // screens no width listener is attached.
            new Handler().post(new DialogLayoutRunnable(dialogLayout, dialogHost));
        }
    }

    protected final Runnable attachDialogListener(Dialog dialog) {
        // Passes true, so the listener is removed on dismiss and the returned value is always
        // null.
        return attachDialogWidth(getContentView(), dialog, true);
    }

    // Keeps the dialog window as wide as the view minus a margin. When the listener is removed on
    // dismiss, null is returned; otherwise the caller gets the runnable that removes it.
    public static Runnable attachDialogWidth(View optionsContainer, Dialog dialog, boolean addringListener) {
        Runnable runnable = null;
        // A null dialog attaches nothing and returns null.
        if (dialog != null) {
            Window window = dialog.getWindow();
            ViewTreeObserver observer = optionsContainer.getViewTreeObserver();
            int padding = optionsContainer.getResources().getDimensionPixelSize(2131427593);
            ViewTreeObserver.OnGlobalLayoutListener listener = new DialogWidthLayoutListener(optionsContainer, padding, window);
            Runnable remover = new LayoutListenerRemover(optionsContainer, listener);
            if (addringListener) {
                // setOnDismissListener replaces any dismiss listener already set on the dialog.
                dialog.setOnDismissListener(new DismissRunnableListener(remover));
            } else {
                runnable = remover;
            }
            // Applying the width once right away sizes the window before any layout pass fires the
            // listener.
            listener.onGlobalLayout();
            observer.addOnGlobalLayoutListener(listener);
        }
        return runnable;
    }

    static boolean getPreferenceValue(View view) {
        // The view's tag must be set, because its string form is used as the settings key.
        return AppServices.getSettings().getBoolean(view.getTag().toString());
    }

    static void savePreference(OperaSwitch exp) {
        String key = exp.getTag().toString();
        // Stores the switch's current checked state under the key taken from its tag.
        AppServices.getSettings().putBoolean(key, exp.isChecked());
    }
}
