/*
 * Holds the article_page preferences: counters for reading-mode switches and tip showings, plus
 * the tip view and the way it is hidden. It also answers the make-default info bar, saving the
 * setting only on acceptance and logging either answer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.concurrent.TimeUnit;

public final class ReadingModePrefs implements InfoBarActionListener {
    public static final long threeDaysMillis = TimeUnit.DAYS.toMillis(3L);

    public static final long threeSecondsMillis = TimeUnit.SECONDS.toMillis(3L);

    public final SharedPreferences prefs;

    /**
     * hideTip acts on this view only while it is non-null and attached.
     */
    public View view;

    public ReadingModePrefs(Context context) {
        this.prefs = context.getSharedPreferences("article_page", Context.MODE_PRIVATE);
    }

    public static boolean isReadingModeDefault() {
        return AppServices.getSettings().getInt("enable_reading_mode_as_default") == ReadingMode.ENABLED.ordinal();
    }

    public final void hideTip() {
        // Fades out over 250 ms, then HideViewOnEndListener removes the view.
        if (view != null && view.getParent() != null)
            view.animate().alpha(0.0F).setDuration(250L).setListener(new HideViewOnEndListener(this)).start();
    }

    @Override
    public final void onAction(InfoBar infoBar, int action) {
        infoBar.dismiss();
        // Only an action equal to InfoBarLayoutMode.NORMAL counts as yes.
        boolean accepted = InfoBarLayoutMode.NORMAL == action;
        if (accepted)
            AppServices.getSettings().putBoolean("enable_reading_mode_as_default", true);
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("make_instant_view_default")
                        .put("action", accepted ? "yes" : "no")
                        .build()
        );
    }

    /**
     * The counters default to 0 when they were never written.
     */
    public final int getOmnibarClickCount() {
        return prefs.getInt("switched_to_reading_mode_by_omnibar_button_count", 0);
    }

    public final int getReadingModeCount() {
        return prefs.getInt("switched_to_reading_mode_count", 0);
    }

    public final int getTipShownCount() {
        return prefs.getInt("reading_mode_button_tip_shown_count", 0);
    }
}
