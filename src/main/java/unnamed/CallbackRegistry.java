// The tasks waiting for resource extraction: the runnables to run when an extraction task finishes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CallbackRegistry {
    private static final Map<Object, List<Runnable>> callbacks = new WeakHashMap<>();

    public static synchronized List<Runnable> callbacksFor(Object task) {
        List<Runnable> list = callbacks.get(task);
        if (list == null) callbacks.put(task, list = new ArrayList<>());
        return list;
    }
}
