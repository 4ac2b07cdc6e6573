package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Asks the user, with an infobar, whether the partner search engine should become the default
 * one when one of its pages asks for it (YandexPromotionTabHelper.askToSetAsDefault).
 */
public final class YandexPromotionController {
    public final InfoBarContainerView infoBarContainer;
    private final Context context;
    public final SharedPreferences prefs;
    /** The infobar being shown, null when none is. */
    public InfoBar infoBar;

    public YandexPromotionController(InfoBarContainerView infoBarContainer, Context context) {
        this.infoBarContainer = infoBarContainer;
        this.context = context;
        this.prefs = context.getSharedPreferences("yandex_promotion", Context.MODE_PRIVATE);
    }

    /** Allowed by the setting, with the partner engine listed and not yet the default. */
    public final boolean canSetAsDefault() {
        SearchEngine engine = PartnerSearchInfobar.findEngine(SearchEngineManager.instance);
        return AppServices.getSettings().getBoolean(PartnerSearchInfobar.SETTING) && engine != null
                && !engine.equals(SearchEngineManager.instance.getDefaultEngine());
    }

    /** The main button (yes) is the listener's NORMAL action, the other (no) its COMPACT one. */
    public final InfoBar createInfoBar(InfoBarActionListener listener, int messageId) {
        return new InfoBar(0, null, context.getString(messageId), context.getString(R.string.no_button),
                context.getString(R.string.yes_button), listener);
    }

    /**
     * Ends the infobar: it is dismissed and marked shown, an accepted one makes the partner engine
     * the default, and the native side gets its reply.
     */
    final void finish(InfoBar bar, boolean accepted, Runnable reply) {
        bar.dismiss();
        infoBar = null;
        prefs.edit().putBoolean("infobar_shown_before", true).apply();
        if (accepted) {
            SearchEngineManager.instance.setDefaultEngine(PartnerSearchInfobar.findEngine(SearchEngineManager.instance));
        }
        reply.run();
    }
}
