package unnamed;

import android.net.Uri;

import java.util.Locale;

/**
 * The partner search engine (Yandex) that may ask, from its own pages, to become the default
 * engine (YandexPromotionController). Its settings switch is shown only while the engine is listed.
 */
public final class PartnerSearchInfobar {
    /** The settings key of the switch that lets the partner ask. */
    public static final String SETTING = "let_partner_search_engine_check_if_they_are_default";

    private PartnerSearchInfobar() {
    }

    public static boolean shouldShow(SearchEngineManager manager) {
        return findEngine(manager) != null;
    }

    /** The listed engine whose search URL is on a yandex host, or null. */
    public static SearchEngine findEngine(SearchEngineManager manager) {
        if (manager == null) {
            return null;
        }
        for (SearchEngine engine : manager.engines) {
            String host = engine.url != null ? Uri.parse(engine.url).getHost() : null;
            if (host != null && host.toLowerCase(Locale.US).contains("yandex")) {
                return engine;
            }
        }
        return null;
    }
}
