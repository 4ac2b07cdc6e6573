package unnamed;

final class ResetBarsRunnable implements Runnable {
    final MainEventHandler handler;

    ResetBarsRunnable(MainEventHandler mainEventHandler) {
        handler = mainEventHandler;
    }

    @Override
    public final void run() {
        // Clears the bar's custom view and collapses the bar.
        handler.activity.barController.setCustomView(null);
        handler.activity.barController.setExpanded(false);
    }
}
