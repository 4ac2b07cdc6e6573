package unnamed;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/** Once attribution data has arrived, the campaign referrer built from it is saved. */
final class AppsFlyerListener implements AppsFlyerConversionListener {
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> data) {
        InstallReferrer.markReferrerReceived();
        InstallReferrer.saveReferrer(InstallReferrer.getCampaignReferrer());
    }
}
