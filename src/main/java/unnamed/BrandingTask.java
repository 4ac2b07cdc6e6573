package unnamed;

final class BrandingTask implements Runnable {
    final StatsTracker owner;

    BrandingTask(StatsTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String referrerParameter;
        // The marker is written before the referrer is read, so syncPreferences will not post this
        // task again.
        owner.prefs.edit().putBoolean("branding", true).apply();
        referrerParameter = InstallReferrer.getReferrerParameter("utm_campaign");
        String network = InstallReferrer.getReferrerParameter("utm_medium");
        StatsTracker statsTracker = owner;
        String powerAggregationSeconds = InstallReferrer.getReferrerParameter("utm_source");
        // Referrer utm_campaign, utm_medium and utm_source are passed in that order, with a fixed
        // network string.
        statsTracker.onDetailedEvent(referrerParameter, network, powerAggregationSeconds, "new_opera_beta");
    }
}
