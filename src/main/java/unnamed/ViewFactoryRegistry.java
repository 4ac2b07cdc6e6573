/*
 * Maps a view class's fully qualified name to its factory; registering the same class again
 * replaces the earlier factory.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ViewFactoryRegistry {
    public final Map<String, LayoutViewFactory<?>> factories = new HashMap<>();

    public final <V extends View> void register(Class<V> cls, LayoutViewFactory<V> factory) {
        factories.put(cls.getName(), factory);
    }
}
