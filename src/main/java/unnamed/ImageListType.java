package unnamed;

import java.util.List;

/**
 * Fixes the type List<ArticleImage> as cpj's generic argument for converting the images column.
 */
final class ImageListType extends cpj<List<ArticleImage>> {
    final ArticleCursorMapper mapper;

    ImageListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
