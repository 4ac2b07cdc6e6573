/*
 * Broadcast receiver that passes every received intent, unchanged, to
 * TextDirectionUtils.handleIntent and does nothing else.
 */
package com.opera.android.phantom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TextDirectionUtils;

public class SupportReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		TextDirectionUtils.handleIntent(intent);
	}
}
