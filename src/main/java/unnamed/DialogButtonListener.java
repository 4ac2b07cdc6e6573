/*
 * Turns a click on one of the dialog's three buttons into the matching DialogInterface constant,
 * reports it to the fragment's listener if there is one, and dismisses the dialog.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.view.View;

final class DialogButtonListener implements View.OnClickListener {
	final ButtonDialogFragment fragment;

	DialogButtonListener(ButtonDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 0 marks an unknown view. The button constants are negative, so 0 never matches one and
		// clicks on other views are ignored.
		int which = 0;
		switch (v.getId()) {
			case R.id.corner_middle_text_button:
				which = DialogInterface.BUTTON_NEGATIVE;
				break;
			case R.id.corner_left_text_button:
				which = DialogInterface.BUTTON_POSITIVE;
				break;
			case R.id.corner_right_text_button:
				which = DialogInterface.BUTTON_NEUTRAL;
				break;
		}
		if (which != 0) {
			if (fragment.clickListener != null) {
				// The listener receives the fragment itself as the DialogInterface.
				fragment.clickListener.onClick(fragment, which);
			}
			fragment.dismiss();
		}
	}
}
