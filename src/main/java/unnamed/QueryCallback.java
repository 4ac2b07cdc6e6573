package unnamed;

import java.util.Set;
import java.util.concurrent.Callable;

/** Takes a finished query off its owner's list, then hands the result to the listener. */
final class QueryCallback {
    private final TaskRunner.Registry registry;
    private final Set<QueryTask> tasks;
    private final Callable query;
    private final Listener listener;

    QueryCallback(TaskRunner.Registry registry, Set<QueryTask> tasks, Callable query, Listener listener) {
        this.registry = registry;
        this.tasks = tasks;
        this.query = query;
        this.listener = listener;
    }

    void onResult(Object result) {
        tasks.remove(new QueryTask<>(query, null));
        if (tasks.isEmpty()) {
            registry.tasks.values().remove(tasks);
        }
        listener.onEvent(result);
    }
}
