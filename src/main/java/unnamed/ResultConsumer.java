package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Unpacks the merged page and items pair and passes both to deliverResult.
 */
final class ResultConsumer implements iwo {
    final RemoteFeedLoader owner;

    ResultConsumer(RemoteFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call_2(Object o) {
        Pair pair = (Pair) o;
        owner.deliverResult(((Integer) pair.first).intValue(), (List<ImpressionTracker>) pair.second);
    }
}
