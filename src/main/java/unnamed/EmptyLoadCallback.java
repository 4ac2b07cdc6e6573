/*
 * Action that ignores its argument; VideoFeedAdapter passes it as the error action of its article
 * request, so a failed load leaves only the first article listed.
 */
package unnamed;

import rx.functions.Action1;

final class EmptyLoadCallback implements Action1 {
    final VideoFeedAdapter adapter;

    EmptyLoadCallback(VideoFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(Object result) {}
}
