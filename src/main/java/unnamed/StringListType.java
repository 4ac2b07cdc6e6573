package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Fixes the type List<String> as TypeToken's generic argument for converting thumbnail strings.
 */
final class StringListType extends TypeToken<List<String>> {
    final ArticleCursorMapper mapper;

    StringListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
