/*
 * Starts the reading-list migration when run, unless the "mhtml_reading_list_migrated" setting is
 * already true; the migrator gets the application's task scheduler and the settings manager and is
 * submitted to the saved-pages service.
 */
package unnamed;

import com.opera.android.OperaApplication;

final class ReadingListMigrationTask implements Runnable {
    final BaseBrowserActivity host;

    ReadingListMigrationTask(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        PageSaveSink sink = OperaApplication.getOperaApplication(host).getTaskScheduler();
        SettingsManager manager = AppServices.getSettings();
        if (!manager.getBoolean("mhtml_reading_list_migrated")) {
            AppServices.getSavedPages().submit(new ReadingListMigrator(sink, manager));
        }
    }
}
