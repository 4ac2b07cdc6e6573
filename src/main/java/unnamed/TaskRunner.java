package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** Runs queries on an executor, grouped by their owner so that the owner can cancel them. */
final class TaskRunner {
    /** The running queries of each owner. */
    static final class Registry {
        final Map<Object, Set<QueryTask>> tasks = new HashMap<>();
    }

    final Registry registry = new Registry();
    final Executor executor;

    TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
