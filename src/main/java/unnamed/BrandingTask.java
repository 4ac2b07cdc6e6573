package unnamed;

final class BrandingTask implements Runnable {
    final StatsTracker owner;

    BrandingTask(StatsTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String campaign;
        // The marker is written before the referrer is read, so syncPreferences will not post this
        // task again.
        owner.prefs.edit().putBoolean("branding", true).apply();
        campaign = InstallReferrer.getReferrerParameter("utm_campaign");
        String medium = InstallReferrer.getReferrerParameter("utm_medium");
        String source = InstallReferrer.getReferrerParameter("utm_source");
        // Referrer utm_campaign, utm_medium and utm_source are passed in that order, with a fixed
        // branding string.
        owner.onDetailedEvent(campaign, medium, source, "new_opera_beta");
    }
}
