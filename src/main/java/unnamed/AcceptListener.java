package unnamed;

/**
 * Listener of the first partner engine infobar: the main button makes the engine the default.
 */
public final class AcceptListener implements InfoBarActionListener {
    private final YandexPromotionController controller;
    private final Runnable reply;

    public AcceptListener(YandexPromotionController controller, Runnable reply) {
        this.controller = controller;
        this.reply = reply;
    }

    @Override
    public final void onAction(InfoBar infoBar, int action) {
        controller.finish(infoBar, action == InfoBarLayoutMode.NORMAL, reply);
    }
}
