/*
 * Logs the confirmation, passes the edited title to the helper's requestInstall, then cancels the
 * dialog so any cancel listener runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Pass the user-inputted home screen shortcut title to the AddToHomescreenHelper.
 */
public final class AddToHomescreenClickListener implements DialogInterface.OnClickListener {
    final AddToHomescreenHelper helper;
    final EditText input;

    public AddToHomescreenClickListener(AddToHomescreenHelper owner, EditText editText) {
        helper = owner;
        input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppServices.getAnalytics().onNamedEvent("add_to_homescreen_confirmed");
        helper.requestInstall(input.getText().toString());
        // This runs after requestInstall has set requested, so the cancel listener won't reset a
        // request still waiting for its icon.
        dialog.cancel();
    }
}
