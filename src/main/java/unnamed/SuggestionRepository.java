/*
 * A process-wide store of top-site suggestions from two sources: visited-host history and the
 * remote service. It converts both into SuggestionEntry lists, caches them by SuggestionType in
 * resultsByType, maps hosts to image URLs in uriCache, and holds listeners waiting for a merged
 * list. Callbacks set loaded and loading, which ReloadListener and TopSitesLoadListener check
 * before merging.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.BrowserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SuggestionRepository {
    private static SuggestionRepository instance;
    /**
     * Prefixes handed to UrlUtils.stripPrefix when building host keys and history hosts.
     */
    static final String[] hostPrefixes = {"m.", "mobile.", "www."};
    private static final Object lock = new Object();
    public final SnowSuggestionLoader suggestionLoader;
    public final MostVisitedDatabase historyLoader;
    public boolean loading;
    boolean loaded;
    /**
     * Maps a host key to the URL of that site's widest image; toSnowSuggestions fills it.
     */
    final Map<String, Uri> uriCache = new HashMap<>();
    final Map<SuggestionType, List<SuggestionEntry>> resultsByType = new HashMap<>();
    /**
     * A HashSet, so the same listener is held once and the order of notification is not defined.
     */
    public final Collection<Listener<List<SuggestionEntry>>> listeners = new HashSet<>();

    static List<SuggestionEntry> toSnowSuggestions(SuggestionRepository repository, List<TopSite> source, double minScore) {
        List<SuggestionEntry> targetList;
        if (source == null) {
            targetList = Collections.emptyList();
        } else {
            targetList = new ArrayList<>(source.size());
            // Ranks count down from the list size plus 1400. Three kept sites get 1403, 1402 and
            // 1401, and a skipped site does not use up a rank.
            int nextIndex = source.size();
            SuggestionType targetType = SuggestionType.TOP_SITE_SNOW;
            Iterator<TopSite> iterator = source.iterator();
            while (iterator.hasNext()) {
                String scormur;
                TopSite topSite = iterator.next();
                if (minScore > 0 && topSite.score < minScore) continue;
                String myUrl = UrlUtils.toGoogleSearchUrl(topSite.url.toString());
                String myMsg = SuggestionRepository.hostKey(myUrl);
                // Entries are always typed TOP_SITE_SNOW, whichever caller supplied the list.
                SuggestionEntry scormuri = new SuggestionEntry(targetType, myMsg, myUrl, nextIndex + SuggestionRepository.rankBase(targetType));
                SnowSiteTag bestImage = SuggestionRepository.pickBestImage(topSite.badges);
                if (bestImage != null) {
                    scormur = SuggestionRepository.hostKey(scormuri.url);
                    // Keyed by hostKey of the converted URL, so keyOf on the entry yields the same
                    // key.
                    repository.uriCache.put(scormur, bestImage.url);
                }
                targetList.add(scormuri);
                --nextIndex;
            }
        }
        return targetList;
    }

    static List<SuggestionEntry> toHistorySuggestions(List<String> arg) {
        ArrayList<SuggestionEntry> result = new ArrayList<>();
        // History ranks are 1500 plus size minus index. Three hosts give 1503, 1502 and 1501,
        // which keeps the database order.
        for (int i = 0; i < arg.size(); ++i) {
            String originalUrl = arg.get(i);
            String normalizedUrl = UrlUtils.stripPrefix(originalUrl, SuggestionRepository.hostPrefixes);
            String litehtmlUri = BrowserUtils.getHostString("http://" + normalizedUrl);
            String score = UrlUtils.toGoogleSearchUrl(originalUrl);
            result.add(new SuggestionEntry(SuggestionType.TOP_SITE_HISTORY, litehtmlUri, score,
                    SuggestionRepository.rankBase(SuggestionType.TOP_SITE_HISTORY) + arg.size() - i));
        }
        return result;
    }

    private SuggestionRepository(SnowSuggestionLoader participant, MostVisitedDatabase databaseHelper) {
        suggestionLoader = participant;
        historyLoader = databaseHelper;
    }

    public static SuggestionRepository getInstance() {
        synchronized (lock) {
            if (instance == null) {
                // Created lazily under lock. The cache is given three days expressed in
                // milliseconds.
                instance = new SuggestionRepository(new SnowTopSitesCache(AppServices.getContext(),
                        TimeUnit.DAYS.toMillis(3)), new MostVisitedDatabase(AppServices.getContext()));
            }
            return instance;
        }
    }

    public final void loadTopSites(Listener<List<SuggestionEntry>> listener) {
        // Conversion goes through historyLoader's loadCallbacks via runOrQueue instead of running
        // directly.
        historyLoader.loadCallbacks.runOrQueue(new HistoryLoadTask(this, listener));
    }

    public final void requestTopSites(Listener<List<SuggestionEntry>> listener) {
        // After a remote load or a failure, the cached remote list is returned at once with no new
        // fetch.
        if (loaded) {
            listener.onEvent(resultsByType.get(SuggestionType.TOP_SITE_SNOW));
        } else {
            suggestionLoader.loadSuggestions(new SnowResultCallback(this, listener));
        }
    }

    // Picks the widest image; the first one wins on ties.
    private static SnowSiteTag pickBestImage(Collection<SnowSiteTag> badges) {
        SnowSiteTag bestFit = null;
        int maxWidth = Integer.MIN_VALUE;
        for (SnowSiteTag currentBadge : badges) {
            if (maxWidth < currentBadge.width) {
                bestFit = currentBadge;
                maxWidth = currentBadge.width;
            }
        }
        return bestFit;
    }

    static void addUnique(List<SuggestionEntry> collector, Set<String> keys, List<SuggestionEntry> target) {
        Iterator<SuggestionEntry> iter = target.iterator();
        // The cap of 22 counts entries already in collector, so a second call only fills what the
        // first left. Entries whose host key is already in keys are skipped.
        while (iter.hasNext() && collector.size() < 22) {
            SuggestionEntry item = iter.next();
            if (!keys.contains(SuggestionRepository.hostKey(item.url))) {
                keys.add(SuggestionRepository.hostKey(item.url));
                collector.add(item);
            }
        }
    }

    public static int keyHash(SuggestionEntry item) {
        return SuggestionRepository.hostKey(item.url).hashCode();
    }

    public static String keyOf(SuggestionEntry item) {
        return SuggestionRepository.hostKey(item.url);
    }

    /**
     * Uses the host when the URL parses to one, otherwise the whole string, then applies
     * stripPrefix with hostPrefixes.
     */
    private static String hostKey(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return UrlUtils.stripPrefix(TextUtils.isEmpty(host) ? url : host, hostPrefixes);
    }

    /**
     * History entries start at 1500, remote entries at 1400 and any other type at 0.
     */
    private static int rankBase(SuggestionType type) {
        int result;
        switch (type) {
            case TOP_SITE_HISTORY: {
                result = 1500;
                break;
            }
            case TOP_SITE_SNOW: {
                result = 1400;
                break;
            }

            default: {
                result = 0;
                break;
            }
        }
        return result;
    }
}
