package unnamed;

final class ResetBarsRunnable implements Runnable {
    final MainEventHandler handler;

    ResetBarsRunnable(MainEventHandler mainEventHandler) {
        handler = mainEventHandler;
    }

    @Override
    public final void run() {
        // Returns the action bar to its default omnibar mode and collapses the bar.
        handler.activity.barController.setActionBarCount(LoadState.DEFAULT);
        handler.activity.barController.setExpanded(false);
    }
}
