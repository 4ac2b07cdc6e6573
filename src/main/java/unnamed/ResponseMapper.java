/*
 * Hands each API page to the tracker first, then passes on only its article list to the rest of
 * the load chain.
 */
package unnamed;

import rx.functions.Func1;

final class ResponseMapper implements Func1 {
    final ArticleRepository owner;

    ResponseMapper(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final Object call(Object value) {
        ArticleListPage apiResp = (ArticleListPage) value;
        owner.tracker.applyResponse(apiResp);
        return apiResp.getArticles();
    }
}
