/*
 * Posted by DeveloperModeClickListener; calls fullScroll on the About fragment's scroll view,
 * which it reaches through the listener's fragment field.
 */
package unnamed;

final class ScrollToBottomRunnable implements Runnable {
    final DeveloperModeClickListener clickListener;

    ScrollToBottomRunnable(DeveloperModeClickListener developerModeClickListener) {
        clickListener = developerModeClickListener;
    }

    public final void run() {
        clickListener.fragment.scrollView.fullScroll(130);
    }
}
