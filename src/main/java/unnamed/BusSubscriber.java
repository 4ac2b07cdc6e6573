package unnamed;

import com.opera.android.search.YandexPromotionTabHelper;
import com.squareup.otto.Subscribe;

/**
 * The tab helper's event subscriber: when the partner setting is turned off while the infobar is
 * shown, the infobar is declined.
 */
public final class BusSubscriber {
    private final YandexPromotionTabHelper helper;

    public BusSubscriber(YandexPromotionTabHelper helper) {
        this.helper = helper;
    }

    @Subscribe
    public final void onSettingChanged(StringEvent event) {
        YandexPromotionController controller = YandexPromotionTabHelper.getPromotionHelper(helper);
        if (PartnerSearchInfobar.SETTING.equals(event.key) && controller != null && controller.infoBar != null
                && !AppServices.getSettings().getBoolean(PartnerSearchInfobar.SETTING)) {
            controller.infoBar.performAction(InfoBarLayoutMode.COMPACT);
        }
    }
}
