/*
 * Unpacks the merged pair on the main thread and passes its page count and items to the loader's
 * deliverResult.
 */
package unnamed;

import android.util.Pair;

import java.util.List;
import rx.functions.Action1;

final class ResultConsumer implements Action1 {
    final RemoteFeedLoader owner;

    ResultConsumer(RemoteFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        Pair pair = (Pair) o;
        owner.deliverResult(((Integer) pair.first).intValue(), (List<ImpressionTracker>) pair.second);
    }
}
