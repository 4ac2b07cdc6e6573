/*
 * Runnable that opens the captured URL through a navigation request and marks the open source as
 * Link.
 */
package unnamed;

public final class LinkOpenTask implements Runnable {
    final String url;

    public LinkOpenTask(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        NavigationParamsBuilder params = NavigationRequest.withUrl(this.url);
        TabOpenSource source = TabOpenSource.Link;
        params.ownerState = source;
        params.open();
    }
}
