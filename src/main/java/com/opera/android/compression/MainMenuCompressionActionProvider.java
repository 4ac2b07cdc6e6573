/*
 * Builds the main-menu row for data compression: a custom menu item view with a switch bound to
 * the "compression" setting. When the stored uncompressed byte count exceeds the compressed one,
 * it also adds a row showing the bytes saved. Flipping the switch writes the setting and posts an
 * analytics event. The row's default action posts a navigation event that opens the Turbo settings
 * fragment. Only the MenuItem overload of onCreateActionView builds a view; the no-argument form
 * throws.
 */
package com.opera.android.compression;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.widget.CustomMenuItemView;

import unnamed.AnalyticsEvent;
import unnamed.FragmentNavigation;
import unnamed.HomescreenUtils;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.TurboSettingsFragment;
import unnamed.AppServices;
import unnamed.SettingsManager;

public class MainMenuCompressionActionProvider extends ActionProvider implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Taken once in the constructor; every read and write of the "compression" flag and the byte
	 * counters goes through it.
	 */
	private final SettingsManager settings;

	public MainMenuCompressionActionProvider(Context context) {
		super(context);
		this.settings = AppServices.getSettings();
	}

	@Override
	public final View onCreateActionView() {
		// The row cannot be built without a MenuItem, because initialize needs it, so the
		// framework's no-argument path is refused outright.
		throw new UnsupportedOperationException(
				"Use ActionProvider.onCreateActionView(MenuItem) instead!");
	}

	@Override
	public final View onCreateActionView(MenuItem menuItem) {
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		CustomMenuItemView input = (CustomMenuItemView) inflater.inflate(
				R.layout.main_menu_item, null, false);
		// Converts 77 dp to pixels with the device density, e.g. density 2.0 gives 154 px.
		input.setMinimumHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 77.0f, context.getResources()
						.getDisplayMetrics()));
		input.setForceShowIcon(true);
		input.initialize(menuItem);
		SwitchCompat switchCompat = new SwitchCompat(context);
		switchCompat.setId(R.id.main_menu_switch);
		// The switch takes no focus, so keyboard focus stays on the row.
		switchCompat.setFocusable(false);
		switchCompat.setFocusableInTouchMode(false);
		switchCompat.setBackground(null);
		// The stored state is applied before the listener is attached, so setting the initial
		// value neither rewrites the setting nor posts an analytics event.
		switchCompat.setChecked(settings.getBoolean("compression"));
		switchCompat.setOnCheckedChangeListener(this);
		input.addToInternalGroup(switchCompat);
		// Savings are the uncompressed minus the compressed byte counts, e.g. 5000 - 3000 = 2000
		// bytes, formatted for display; no row is added when the difference is zero or negative.
		if (settings.host.getTurboUncompressedBytes() - settings.host.getTurboCompressedBytes() > 0) {
			// Inflated against the menu view for its layout params but not attached, then added
			// explicitly below.
			View savingsRow = inflater.inflate(R.layout.data_savings, input, false);
			((TextView) savingsRow.findViewById(R.id.data_savings_text))
					.setText(HomescreenUtils
							.formatSize(context, Math.max(
									0L,
									settings.host.getTurboUncompressedBytes()
											- settings.host.getTurboCompressedBytes())));
			input.addView(savingsRow);
		}
		return input;
	}

	@Override
	public final boolean onPerformDefaultAction() {
		// Navigation is posted as an event rather than done here; returning true marks the action
		// as handled.
		EventBus.post(FragmentNavigation.forFragmentTransit(new TurboSettingsFragment(settings.host), 4099));
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		settings.getBoolean("compression");
		// The new value is stored first, then one analytics event tagged on or off is sent.
		settings.putBoolean("compression", isChecked);
		AppServices
				.getAnalytics()
				.onCustomEvent(AnalyticsEvent
						.create("main_menu")
						.put("event",
								isChecked ? "data_savings_turned_on"
										: "data_savings_turned_off").build());
	}
}
