package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Fixes the type List<MediaInfo> as TypeToken's generic argument for converting the images column.
 */
final class ImageListType extends TypeToken<List<MediaInfo>> {
    final ArticleCursorMapper mapper;

    ImageListType(ArticleCursorMapper articleCursorMapper) {
        super();
        mapper = articleCursorMapper;
    }
}
