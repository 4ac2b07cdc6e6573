/*
 * Runnable that asks a SiteIconLoader to draw the generated fallback icon for the URL captured at
 * creation.
 */
package unnamed;

final class FallbackIconRunnable implements Runnable {
    final SiteIconLoader owner;
    final String url;

    FallbackIconRunnable(SiteIconLoader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        this.owner.showFallbackIcon(this.url);
    }

}
