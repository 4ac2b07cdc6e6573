/*
 * Reacts to screen and locale broadcasts for the news bar service. Screen on shows the next
 * article and schedules a fetch, screen off stops pending work, and a locale change forces a
 * refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

public final class NewsBarScreenReceiver extends BroadcastReceiver {
    final NewsBarService service;

    public NewsBarScreenReceiver(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
            NewsBarService.setScreenOn(this.service, true);
            NewsBarService.showNextNow(this.service);
            NewsBarService.scheduleFetch(this.service);
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            NewsBarService.setScreenOn(this.service, false);
            // Removing codes 100 and 101 drops any queued load or show, which the handler would
            // otherwise run while the screen is off.
            NewsBarService.getHandler(this.service).removeMessages(100);
            NewsBarService.getHandler(this.service).removeMessages(101);
        } else if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
            NewsBarService.refreshNow(this.service);
        }
    }
}
