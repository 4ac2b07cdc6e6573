/*
 * Replaces a failed merged load with page 0 and an empty item list, ignoring the value it
 * receives.
 */
package unnamed;

import android.util.Pair;

import java.util.Collections;
import rx.functions.Func1;

final class EmptyResultMapper implements Func1 {
    final RemoteFeedLoader owner;

    EmptyResultMapper(RemoteFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object v) {
        return Pair.create(0, Collections.emptyList());
    }
}
