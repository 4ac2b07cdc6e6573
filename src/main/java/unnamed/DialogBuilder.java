/*
 * Collects a dialog type, button texts, a click listener and the positive button's visibility.
 * show() copies them into a new ButtonDialogFragment and opens it by posting a dialog navigation
 * event on the EventBus.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogBuilder {
	private int dialogType;
	private DialogInterface.OnClickListener clickListener;
	private CharSequence negativeText;
	private CharSequence positiveText;
	private CharSequence neutralText;
	private int visibility;

	{
		visibility = View.VISIBLE;
	}

	public DialogBuilder(int dialogType) {
		this.dialogType = dialogType;
	}

	public final void show() {
		// Type 0 falls back to DialogType.ONE; other values pass through, although
		// ButtonDialogFragment keeps only ONE or TWO.
		int type = dialogType == 0 ? DialogType.ONE : dialogType;
		ButtonDialogFragment dialogFragment = new ButtonDialogFragment(type);
		dialogFragment.negativeText = negativeText;
		dialogFragment.positiveText = positiveText;
		dialogFragment.neutralText = neutralText;
		dialogFragment.visibility = visibility;
		// Without a listener, the buttons still dismiss the dialog.
		if (clickListener != null) {
			dialogFragment.clickListener = clickListener;
		}
		EventBus.post(new FragmentNavigation(dialogFragment, FragmentMode.DIALOG, -1, false));
	}
}
