/*
 * Handles the callback for one SearchRequest made by TaskProvider. On completion it wraps
 * endpoints in FeedItemAdapter and hands the list to the provider's listener. On an event it may
 * mark the provider done, and it then always signals onStart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ProviderCallback implements RequestCallback {
    final TaskProvider owner;
    final SearchRequest request;

    ProviderCallback(TaskProvider owner, SearchRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onComplete() {
        Endpoint next;
        List<FeedItem> items = new ArrayList<>();
        // Takes endpoints.size() entries starting at nextIndex, wrapping modulo the size and
        // advancing nextIndex on each step; an index at or beyond the size yields a copy. For
        // example, with size 3 and nextIndex 2, indices 2, 3 and 4 give endpoint 2 and then copies
        // of endpoints 0 and 1, and nextIndex ends at 5.
        for (int j = 0; j < request.endpoints.size(); j++) {
            // Cycle through the endpoints; entries taken after the first pass are copies
            if (request.endpoints.size() == 0) {
                next = null;
            } else {
                int index = request.nextIndex;
                request.nextIndex = index + 1;
                next = request.endpoints.get(index % request.endpoints.size());
                if (index >= request.endpoints.size()) {
                    next = new Endpoint(next);
                }
            }
            items.add(new FeedItemAdapter(next));
        }
        if (owner.listener != null) {
            owner.listener.onResult(items);
        }
    }

    @Override
    public final void onEvent(ResponseEvent e) {
        switch (e.code) {
            // Codes 1001 and 1002 set done, after which TaskProvider.load sends no request and
            // only signals onStart.
            case 1002:
            case 1001:
                owner.done = true;
                break;
        }
        if (owner.listener != null) {
            owner.listener.onStart();
        }
    }
}
