/*
 * Merger that keys incoming articles by display id and skips any whose stored counterpart is
 * marked read. It never asks for the stored map to be replaced.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DedupMerger implements ArticleMerger {
    private DedupMerger() {
    }

    DedupMerger(byte b) {
        this();
    }

    // Keeps incoming articles unless the stored one with the same id has already been read.
    @Override
    public final LinkedHashMap<String, Article> mergeInto(List<Article> list, Map<String, Article> map) {
        LinkedHashMap<String, Article> combined = new LinkedHashMap<>();
        for (Article incoming : list) {
            String msgId = incoming.getDisplayId();
            Article existing = map.get(msgId);
            // Duplicates within the incoming list collapse onto one key: the later article wins
            // but keeps the first one's position.
            if (!(existing != null && existing.isRead())) {
                combined.put(msgId, incoming);
            }
        }
        return combined;
    }

    @Override
    public final boolean replacesExisting() {
        return false;
    }
}
