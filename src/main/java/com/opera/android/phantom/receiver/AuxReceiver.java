/*
 * Broadcast receiver that, for the WRAP_CONTEXT action, first calls handleWrapContext with the
 * receiving context. Every intent is then passed to handleIntent.
 */
package com.opera.android.phantom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TextDirectionUtils;

public class AuxReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent skips the wrap step but still reaches handleIntent.
		if (intent != null
				&& "com.opera.android.browser.WRAP_CONTEXT".equals(intent
						.getAction())) {
			TextDirectionUtils.handleWrapContext(context, null);
		}
		TextDirectionUtils.handleIntent(intent);
	}
}
