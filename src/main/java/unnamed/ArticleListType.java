package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

/**
 * Fixes the type List<Article> as cpj's generic argument for converting the articles column.
 */
final class ArticleListType extends cpj<List<Article>> {
    final ArticleCursorMapper mapper;

    ArticleListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
