package unnamed;

import java.util.List;

/**
 * Fixes the type List<String> as cpj's generic argument for converting thumbnail strings.
 */
final class StringListType extends cpj<List<String>> {
    final ArticleCursorMapper mapper;

    StringListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
