package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Fixes the type List<Article> as TypeToken's generic argument for converting the articles column.
 */
final class ArticleListType extends TypeToken<List<Article>> {
    final ArticleCursorMapper mapper;

    ArticleListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
