/*
 * Shows a dialog of up to three text buttons and two labels; DialogBuilder fills the
 * package-private fields before the fragment is shown. The constructor stores only the dialog type
 * in the arguments Bundle, and onCreate reads it back. onCreateView applies the texts and
 * visibility, onViewCreated attaches the shared click handler and sets the label pair, and
 * onDestroyView detaches the handler again. Clicks go through DialogButtonListener, which reports
 * the button to clickListener and then dismisses.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.app.DialogFragment;

/**
 * Dialog with up to three text buttons, labelled in one of two styles.
 */
public final class ButtonDialogFragment extends DialogFragment implements DialogInterface {
	/**
	 * One listener serves all three buttons. It is created in the instance initializer with this
	 * fragment, so it exists before any view is built.
	 */
	View.OnClickListener clickHandler;

	DialogInterface.OnClickListener clickListener;
	/**
	 * Texts, listener and visibility are set directly by DialogBuilder and are not put into the
	 * arguments Bundle.
	 */
	CharSequence negativeText;
	CharSequence positiveText;
	CharSequence neutralText;
	int visibility;

	private TextView negativeButton;
	private TextView neutralButton;
	private TextView positiveButton;
	private TextView leftLabel;
	private TextView rightLabel;

	private int dialogType;

	{
		visibility = View.VISIBLE;
		clickHandler = new DialogButtonListener(this);
	}

	public ButtonDialogFragment() {
	}

	ButtonDialogFragment(int dialogType) {
		Bundle args = new Bundle();
		// Stored as 0 for DialogType.ONE and 1 for any other type, so onCreate can only restore
		// ONE or TWO.
		args.putInt("extra_dialog_type", dialogType == DialogType.ONE ? 0 : 1);
		setArguments(args);
	}

	@Override
	public final void cancel() {
		dismiss();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// A missing key reads as 0 and gives ONE; any other stored value gives TWO.
			dialogType = getArguments().getInt("extra_dialog_type", 0) == 0 ? DialogType.ONE : DialogType.TWO;
		} else {
			dialogType = DialogType.ONE;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.button_dialog_fragment, container, false);
		neutralButton = ViewFinder.find(rootView, R.id.corner_right_text_button);
		negativeButton = ViewFinder.find(rootView, R.id.corner_middle_text_button);
		positiveButton = ViewFinder.find(rootView, R.id.corner_left_text_button);
		leftLabel = ViewFinder.find(rootView, R.id.left_label);
		rightLabel = ViewFinder.find(rootView, R.id.right_label);
		// Positive text replaces the layout's text only when it is non-empty. The negative and
		// neutral buttons are made visible only when they have text; otherwise they keep the
		// layout's visibility.
		if (!TextUtils.isEmpty(positiveText)) {
			positiveButton.setText(positiveText);
		}
		if (!TextUtils.isEmpty(negativeText)) {
			negativeButton.setText(negativeText);
			negativeButton.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(neutralText)) {
			neutralButton.setText(neutralText);
			neutralButton.setVisibility(View.VISIBLE);
		}
		// Defaults to View.VISIBLE unless DialogBuilder passed another value.
		positiveButton.setVisibility(visibility);
		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		neutralButton.setOnClickListener(clickHandler);
		negativeButton.setOnClickListener(clickHandler);
		positiveButton.setOnClickListener(clickHandler);
		// ONE labels the pair no/yes, and TWO labels it ok/cancel.
		if (dialogType == DialogType.ONE) {
			leftLabel.setText(R.string.dashboard_dialog_no_title);
			rightLabel.setText(R.string.dashboard_dialog_yes_title);
		} else if (dialogType == DialogType.TWO) {
			leftLabel.setText(R.string.dashboard_dialog_ok_title);
			rightLabel.setText(R.string.dashboard_dialog_cancel_title);
		}
	}

	@Override
	public final void onDestroyView() {
		// Listeners are cleared before super.onDestroyView, so the detached buttons no longer hold
		// the handler.
		neutralButton.setOnClickListener(null);
		negativeButton.setOnClickListener(null);
		positiveButton.setOnClickListener(null);
		super.onDestroyView();
	}
}
