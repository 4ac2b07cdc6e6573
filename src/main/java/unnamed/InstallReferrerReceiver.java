package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's install referrer broadcast and stores its referrer, decoded, or the
 * fallback referrer when the broadcast carries none.
 */
public final class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            InstallReferrer.saveReferrerOrDefault(intent.getStringExtra("referrer"));
        }
    }
}
