/*
 * Writes a first install-time record once. If InstallTime already holds a record, it returns.
 * Otherwise it stores the app install time and, when no dashboard user id is stored, the current
 * time (else 0) as a JSON array through the tracker's persistence.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

import org.json.JSONArray;

public final class SessionStatsTask implements Runnable {

    final OperaApplication application;


    public SessionStatsTask(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {

        InstallTime tracker = InstallTime.getInstance();
        final OperaApplication app = this.application;
        // Read before the record check, but it only decides the second value of a new record.
        boolean noUserId = !DashboardService.getInstance().isUserIdStored();
        if (tracker.readRecord() != null) {
            return;
        } else {
            long installTime = InstallTime.getInstallTime(app);
            long firstSeen = noUserId ? InstallTime.now() : 0L;
            InstallTimeRecord record = new InstallTimeRecord(installTime, firstSeen);
            PreferenceTextStore storage = tracker.persistence;

            // Stored as a two-element JSON array: [installTime, firstSeen]
            JSONArray array = new JSONArray();
            array.put(record.first);
            array.put(record.second);
            storage.write(array.toString());
            return;
        }
    }

}
