/*
 * Dispatches messages arriving at the analytics service by their code, each code calling one
 * static AnalyticsService handler with this handler's service. Codes 1 and 2 both report a session
 * and differ only in the boolean passed, while codes 3 to 10 also pass the Message itself along.
 * Unknown codes fall through to the default Handler behaviour.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.opera.android.analytics.AnalyticsService;

public final class AnalyticsHandler extends Handler {
    /**
     * Service instance passed to every handler call.
     */
    private final AnalyticsService service;

    public AnalyticsHandler(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes pair with AnalyticsServiceConnector: 1 sendPing, 2 sendDataUpdate, 3
        // sendDataSync, 4 sendIntPair, 5 sendCustomEvent, 6 sendFlag, 7 sendValueChange, 8 sendLongValue.
        switch (msg.what) {
            case 1:
                AnalyticsService.reportSession(service, false);
                break;
            case 2:
                AnalyticsService.reportSession(service, true);
                break;
            case 3:
                AnalyticsService.saveSessionData(service, msg);
                break;
            case 4:
                AnalyticsService.handleIncrement(service, msg);
                break;
            case 5:
                AnalyticsService.handleLogEvent(service, msg);
                break;
            case 6:
                AnalyticsService.handleSetBoolean(service, msg);
                break;
            case 7:
                AnalyticsService.handleSetInt(service, msg);
                break;
            case 8:
                AnalyticsService.handleSetLong(service, msg);
                break;
            case 9:
                AnalyticsService.handleSetStringSet(service, msg);
                break;
            case 10:
                AnalyticsService.handleDataBlob(service, msg);
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
