/*
 * Turns on the compression setting when the saved referrer's utm_source parameter equals a fixed
 * value.
 */
package unnamed;

final class CompressionFlagTask implements Runnable {

    @Override
    public final void run() {
        SettingsManager settings = AppServices.getSettings();
        if ("operator_example".equals(InstallReferrer.getReferrerParameter("utm_source")))
            settings.putBoolean("compression", true);
    }
}
