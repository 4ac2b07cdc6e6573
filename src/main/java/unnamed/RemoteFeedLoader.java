/*
 * Runs one load type against every section that accepts it. matches starts each section's loadFeed
 * and zips the results into one page count and item list. It then switches to the main thread and
 * passes the pair to deliverResult, which reports to the manager and clears the active flag. A
 * section error becomes a failed FetchState so the zip still completes, while an error in the
 * merged stream becomes an empty result. deactivate cancels the running load and, if one was
 * active, emits an empty result first.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ActionSubscriber;

class RemoteFeedLoader extends BaseRequest {
    private static final String TAG = RemoteFeedLoader.class.getSimpleName();
    private Subscription inFlight;

    RemoteFeedLoader(FeedSectionManager primary, FeedLoadType loadType) {
        super(primary, loadType);
    }

    @Override
    public final boolean matches(CacheKey cache) {
        boolean result;
        // While a load is running, further requests are refused, and FeedSectionManager answers a queued
        // one with an empty result.
        if (active) {
            result = false;
        } else {
            setActive(true);
            List<Observable<FetchState>> observables = new ArrayList<>();
            // Read-only view of the manager's current sections.
            List<BaseFeedProvider> sections = Collections.unmodifiableList(primary.sections);
            for (BaseFeedProvider section : sections) {
                if (section.accepts(secondary)) {
                    Observable<FetchState> observable = section.loadFeed(cache).onErrorReturn(new ErrorToResult(this));
                    observables.add(observable);
                }
            }

            if (observables.size() > 0) {
                Observable<Pair<Integer, List<ImpressionTracker>>> remoteLoad = Observable
                        .zip(observables, new ResultMerger(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new EmptyResultMapper(this));
                inFlight = remoteLoad.subscribe(new ResultConsumer(this));
            }

            boolean hasRemoteLoad = observables.size() > 0;
            if (!hasRemoteLoad) {
                // With no accepting section nothing started, so the flag is cleared and false
                // makes the manager emit an empty result for a queued request.
                setActive(false);
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final void deactivate() {
        if (inFlight != null) {
            inFlight.unsubscribe();
            inFlight = null;
        }

        if (active) {
            // A cancelled load still emits an empty result, so a queued slot in the manager is
            // released.
            deliverResult(0, Collections.<ImpressionTracker>emptyList());
        }

        super.deactivate();
    }

    final void deliverResult(int tail, List<ImpressionTracker> data) {
        // The failure passed on is the one ResultMerger last recorded on this loader.
        inFlight = null;
        primary.emitResult(secondary, data, tail, failure);
        setActive(false);
    }
}
