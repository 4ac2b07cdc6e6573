/*
 * Supplies data to the TurboDelegate base class: country and network codes, a set of hello
 * headers, and handlers that store the client id, suggested server and compression statistics.
 * lock guards the codes and the header map, which are refreshed when the connection type changes
 * or Platform reports a change. Construction registers the object with NetworkChangeNotifier and
 * Platform and must run on the UI thread, since updateHeaders asserts it.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.obml.Platform;
import com.opera.android.op.CountryInformation;
import com.opera.android.op.StringList;
import com.opera.android.op.TurboDelegate;
import com.opera.android.utilities.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

import org.chromium.base.ThreadUtils;
import org.chromium.net.NetworkChangeNotifier;

public final class TurboDelegateImpl extends TurboDelegate implements PlatformListener, NetworkChangeNotifier.ConnectionTypeObserver
{
    private final Object lock = new Object();

    private String mobileCountryCode;
    private String mobileNetworkCode;

    private Map<String, String> headers;
    private final CompressionStats statsTracker;

    public TurboDelegateImpl(CompressionStats statsTracker)
    {
        this.headers = new HashMap<String, String>();

        this.statsTracker = statsTracker;

        NetworkChangeNotifier.addConnectionTypeObserver(this);
        NetworkChangeNotifier.setAutoDetectConnectivityState(true);

        this.refreshNetworkInfo();
        this.updateHeaders();

        Platform.addListener(this);
    }

    @Override
    public final CountryInformation GetCountryInformation()
    {
        synchronized(this.lock)
        {
            // Both codes are read under one lock, so the mobile flag always matches the codes
            // returned with it; hasMobileConnection re-enters the same lock, which Java monitors
            // allow.
            CountryInformation result = new CountryInformation();
            result.setIs_mobile_connection(this.hasMobileConnection());
            result.setMobile_country_code(this.mobileCountryCode);
            result.setMobile_network_code(this.mobileNetworkCode);
            return result;
        }
    }

    private boolean hasMobileConnection()
    {
        synchronized(this.lock)
        {
            // Mobile only when both codes are non-empty; refreshNetworkInfo leaves both empty for
            // connection types it does not handle.
            return !TextUtils.isEmpty(this.mobileCountryCode) &&
                    !TextUtils.isEmpty(this.mobileNetworkCode);
        }
    }

    @Override
    public final void onConnectionTypeChanged(int connectionType)
    {
        this.refreshNetworkInfo();
        this.FetchZeroRatingRules();
    }

    @Override
    public final void OnTurboClientId(String id)
    {
        AppServices.getSettings().putString("turbo_client_id", id);
    }

    @Override
    public final void OnTurboStatistics(long saved, long total, long count)
    {
        CompressionStats stats = this.statsTracker;
        // Saved and total bytes are added to the running totals held by CompressionStats.
        stats.saveByteCounts(stats.getTurboCompressedBytes() + saved, stats.getTurboUncompressedBytes() + total);
        // count is cast to int, so values past Integer.MAX_VALUE wrap.
        AppServices.getAnalytics().onIndexChanged((int) count);
    }

    @Override
    public final void OnTurboSuggestedServer(String server)
    {
        AppServices.getSettings().putString("turbo_suggested_server", server);
    }

    @Override
    public final void FetchZeroRatingRules()
    {
        // The event is posted from the UI thread, whatever thread calls this.
        ThreadUtils.postOnUiThread(new ZeroRatingFetchTask(this));
    }

    @Override
    public final void SpoofMCCMNC(String mcc, String mnc)
    {
    }

    @Override
    public final String GetPrivateDataKey()
    {
        return "";
    }

    @Override
    public final StringList GetHelloHeaders(boolean withCookie)
    {
        synchronized(this.lock)
        {
            StringList result = new StringList();
            // The result alternates key and value, for example form_factor, m, language, and so
            // on; HashMap gives no fixed order.
            for (Map.Entry<String, String> entry : this.headers.entrySet())
            {
                // Headers with a null value are always skipped, and the cookie header is skipped
                // too unless withCookie is set.
                if ((entry.getKey().equals("cookie") && !withCookie) || entry.getValue() == null)
                    continue;
                result.add(entry.getKey());
                result.add(entry.getValue());
            }
            return result;
        }
    }

    private void updateHeaders()
    {
        synchronized(this.lock)
        {
            // Must run on the UI thread. Each key is overwritten in place, so the set of header
            // keys stays fixed.
            ThreadUtils.assertOnUiThread();
            this.headers.put("phone_ua", AppInfo.getUserAgent());
            this.headers.put("form_factor", DisplayUtil.isTabletFormFactor() ? "t" : "m");
            this.headers.put("language", Platform.getLanguage2());
            this.headers.put("campaign", Platform.getCampaignSetting());
            this.headers.put("install_referrer", InstallReferrer.getUtmCampaignParams());
            this.headers.put("cookie", Platform.getCookiesClientSetting());
            this.headers.put("release_channel", "b");
            this.headers.put("distribution_source", "u");
        }
    }

    @Override
    public final void onChanged(String campaign, String installReferrer, String distribution)
    {
        // The passed values are not used; every header is re-read from its source.
        this.updateHeaders();
    }

    private void refreshNetworkInfo()
    {
        synchronized(this.lock)
        {
            // Codes are cleared first, so they stay empty when the notifier is not initialized or
            // the connection type is not 3, 4 or 5.
            this.mobileCountryCode = "";
            this.mobileNetworkCode = "";
            if (NetworkChangeNotifier.isInitialized())
            {
                switch (NetworkChangeNotifier.getInstance().getCurrentConnectionType())
                {
                    case 3:
                    case 4:
                    case 5:
                        this.mobileCountryCode = DeviceUtils.getPrimaryDeviceId();
                        this.mobileNetworkCode = DeviceUtils.getSecondaryDeviceId();

                        return;
                }
            }
        }
    }
}
