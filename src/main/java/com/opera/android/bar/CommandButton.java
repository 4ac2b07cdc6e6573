/*
 * A click acts on mode: GO opens the address-bar text as a typed URL, SEARCH passes it to
 * searchHandler, and CANCEL only sets skip-focus; each click is then logged with its action name.
 * Value changes choose the mode through ImeActionSwitchMap, and setMode refreshes the label only
 * when the mode really changes.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppServices;
import unnamed.AnalyticsEvent;
import unnamed.ImeAction;
import unnamed.ImeActionSwitchMap;
import unnamed.SearchBridge;
import unnamed.StateButton;
import unnamed.TabOpenSource;
import unnamed.UrlBarController;
import unnamed.ValueCallback;

/**
 * Address-bar button whose label and click action follow the current ImeAction. It starts as
 * CANCEL.
 */
public class CommandButton extends StateButton implements View.OnClickListener, ValueCallback {
	ImeAction mode;
	/**
	 * When false, updateAppearance leaves the text and content description untouched.
	 */
	boolean showLabel;
	SearchBridge searchHandler;
	/**
	 * addressBar must be set before any click; searchHandler must also be set before a SEARCH
	 * click.
	 */
	UrlBarController addressBar;

	public CommandButton(Context context) {
		super(context);
		mode = ImeAction.CANCEL;
		showLabel = true;
	}

	public CommandButton(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		mode = ImeAction.CANCEL;
		showLabel = true;
	}

	public CommandButton(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		mode = ImeAction.CANCEL;
		showLabel = true;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(this);
		this.updateAppearance();
	}

	@Override
	public final void onValueChanged(int valueIndex) {
		// Values change the mode only while the current mode is enabled. valueIndex must be at
		// least 1, because it is shifted down by one to index forState; table entries other than 1
		// to 3 leave the mode unchanged.
		if (mode.enabled) {
			switch(ImeActionSwitchMap.forState[valueIndex - 1]) {
				case 1:
					this.setMode(ImeAction.CANCEL);
					break;
				case 2:
					this.setMode(ImeAction.SEARCH);
					break;
				case 3:
					this.setMode(ImeAction.GO);
					break;
			}

		}
	}

	@Override
	public void onClick(View view) {
		// Stays empty for a mode outside the three cases, so such a click is logged with an empty
		// action.
		String value = "";
		switch (mode) {
			case GO:
				addressBar.setSkipFocus(false);
				String term = addressBar.getUrlText();
				SearchBridge.openUrl(term, TabOpenSource.Typed);
				value = "go";
				break;
			case SEARCH:
				addressBar.setSkipFocus(false);
				String searchTerm = addressBar.getUrlText();
				searchHandler.search(searchTerm);
				value = "search";
				break;
			case CANCEL:
				addressBar.setSkipFocus(true);
				value = "cancel";
				break;
		}
		AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("address_bar_button").put("action", value).build());
	}

	/**
	 * An unchanged mode skips the appearance refresh.
	 */
	public final void setMode(ImeAction newMode) {
		if(this.mode != newMode) {
			this.mode = newMode;
			this.updateAppearance();
		}

	}

	final void updateAppearance() {
		if(showLabel) {
			// A zero resource id means no label. The label doubles as the content description.
			// The mode's iconId is the button's width, which OmniLayout lays out.
			String label = mode.labelId == 0? null: this.getContext().getString(mode.labelId);

			setText(label);
			setContentDescription(label);
		}
	}
}
