package unnamed;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialogs. BaseActivity.showDialog keeps at most one of them, under the tag
 * "dialog".
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
