/*
 * Answers a settings delegate interface with values from a SettingsManager, mostly by reading
 * named boolean, int and string keys. Nothing is cached here; each getter asks the manager again
 * on every call. Fraud protection is reported as on without consulting any setting, and the device
 * id is the device model rather than a stored value.
 */
package unnamed;

import com.opera.android.op.SettingsManagerDelegate;
import com.opera.android.op.TurboImageQuality;

public final class TurboSettingsDelegate extends SettingsManagerDelegate {
    private SettingsManager settings;

    public TurboSettingsDelegate(SettingsManager settingsManager) {
        this.settings = settingsManager;
    }

    @Override
    public final boolean GetJavaScript() {
        return this.settings.getBoolean("javascript");
    }

    @Override
    public final int GetUserAgentInt() {
        // Returns the raw stored int; GetUseDesktopUserAgent supplies the derived desktop flag.
        return this.settings.getInt("user_agent");
    }

    @Override
    public final boolean GetUseDesktopUserAgent() {
        return this.settings.isDesktopUserAgent();
    }

    @Override
    public final int GetBlockPopupsInt() {
        return this.settings.getInt("block_popups");
    }

    @Override
    public final int GetCookiesInt() {
        return this.settings.getInt("accept_cookies");
    }

    @Override
    public final boolean GetTextWrap() {
        return this.settings.getBoolean("text_wrap");
    }

    @Override
    public final boolean GetForceEnableZoom() {
        return this.settings.getBoolean("force_enable_zoom");
    }

    @Override
    public final boolean GetFraudProtection() {
        return true;
    }

    @Override
    public final boolean GetReadingMode() {
        // The stored int is a position in ReadingMode, matching the index order that optionsFor
        // lists for this key; only the ENABLED position counts as on.
        return this.settings.getInt("enable_reading_mode_as_default") == ReadingMode.ENABLED.ordinal();
    }

    @Override
    public final boolean GetCompression() {
        return this.settings.getBoolean("compression");
    }

    @Override
    public final boolean GetAdBlocking() {
        return this.settings.getBoolean("ad_blocking");
    }

    @Override
    public final boolean GetVideoCompression() {
        return this.settings.getBoolean("video_compression");
    }

    @Override
    public final TurboImageQuality GetTurboImageQualityMode() {
        return this.settings.getImageQuality();
    }

    @Override
    public final String GetTurboClientId() {
        return this.settings.getString("turbo_client_id");
    }

    @Override
    public final String GetTurboDeviceId() {
        return SettingsManager.getDeviceModel();
    }

    @Override
    public final String GetTurboSuggestedServer() {
        return this.settings.getString("turbo_suggested_server");
    }
}
