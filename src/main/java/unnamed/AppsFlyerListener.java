package unnamed;

import java.util.Map;

/** Once attribution data has arrived, the campaign referrer built from it is saved. */
final class AppsFlyerListener implements AttributionListener {
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> data) {
        InstallReferrer.markReferrerReceived();
        InstallReferrer.saveReferrer(InstallReferrer.getCampaignReferrer());
    }
}
