package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ViewFactoryRegistry {
    public final Map<String, ViewFactory2<?>> factories = new HashMap<>();

    public final <V extends View> void register(Class<V> cls, ViewFactory2<V> factory) {
        // Keyed by fully qualified class name. Registering the same class again replaces the
        // earlier factory.
        factories.put(cls.getName(), factory);
    }
}
