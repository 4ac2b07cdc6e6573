/*
 * Posted by ClipboardSearchBanner's scheduleHide; when it runs it dismisses the banner, logged as
 * a cancel.
 */
package unnamed;

final class HideBannerRunnable implements Runnable {

    final ClipboardSearchBanner banner;

    HideBannerRunnable(ClipboardSearchBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.dismiss(true);
    }
}
