package unnamed;

/**
 * Listener of the partner engine infobar after the first time: the main button makes the engine
 * the default; declining turns the setting off, so the partner doesn't ask again.
 */
public final class DeclineListener implements InfoBarActionListener {
    private final YandexPromotionController controller;
    private final Runnable reply;

    public DeclineListener(YandexPromotionController controller, Runnable reply) {
        this.controller = controller;
        this.reply = reply;
    }

    @Override
    public final void onAction(InfoBar infoBar, int action) {
        boolean accepted = action == InfoBarLayoutMode.NORMAL;
        if (!accepted) {
            AppServices.getSettings().putBoolean(PartnerSearchInfobar.SETTING, false);
        }
        controller.finish(infoBar, accepted, reply);
    }
}
