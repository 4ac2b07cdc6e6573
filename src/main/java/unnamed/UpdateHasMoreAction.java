/*
 * Recomputes a category's hasMore flag from the size of a list loaded from storage, before empty
 * rows are removed.
 */
package unnamed;

import java.util.List;
import rx.functions.Action1;

final class UpdateHasMoreAction implements Action1 {
    final ArticleRepository owner;
    final boolean loadingMore;
    final PagingState state;
    final boolean historyMode;
    final int pageSize;

    UpdateHasMoreAction(ArticleRepository articleRepository, boolean addMoreButton, PagingState categoryState, boolean history, int batchSize) {
        this.owner = articleRepository;
        this.loadingMore = addMoreButton;
        this.state = categoryState;
        this.historyMode = history;
        this.pageSize = batchSize;
    }

    @Override
    public final void call(Object value) {
        List articles = (List) value;
        if (loadingMore) {
            MainThread.init();
            // History loads always recompute; load-more recomputes only while hasMore is false.
            // Example: pageSize 11 with 11 rows gives true, with 7 rows false.
            if (historyMode || !state.hasMore) {
                state.hasMore = articles.size() == pageSize;
            }
        }
    }
}
