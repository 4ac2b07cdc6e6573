package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.PushedContentHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class manages a list of search engines.
 */
public final class SearchEngineManager implements EngineSink, SearchEngineHost {

    /**
     * Set outside this class. SearchSuggestionController checks it for null before use.
     */
    public static SearchEngineManager instance;

    /**
     * Resources of the context this manager was created with.
     */
    final Resources resources;

    /**
     * Executor for background tasks, e.g. for disk I/O.
     */
    public final Executor executor;

    /**
     * Helper class for dispatching icon search for search engines.
     */
    public SearchEngineIconHelper iconResolver;

    /**
     * Shared preferences for storing key-values related to the search engine;
     */
    public final SharedPreferences prefs;

    /**
     * List of registered listeners.
     */
    private final List<SearchEngineListener> listeners = new ArrayList<>();

    /**
     * Search engine database helper.
     */
    SearchEngineDatabase database;

    /**
     * Container of all search engines.
     */
    public final List<SearchEngine> engines;

    /**
     * Currently active engine.
     */
    public SearchEngine currentEngine = new SearchEngine(
            "", "", null, null, SearchEngineType.PREDEFINED_DEFAULT);

    public SearchEngineManager(Context context) {
        // One executor runs the initial load, saves and pushed-content handling.
        this.executor = ExternalStorage.getInstance(context).executor;

        engines = new LinkedList<>();
        resources = context.getResources();
        iconResolver = new SearchEngineIconHelper(resources, executor);
        prefs = AppServices.getContext()
                .getSharedPreferences("search engine manager", Context.MODE_PRIVATE);

        // Load all engines in the background.
        database = new SearchEngineDatabase(context);
        // Loading is asynchronous. Until it finishes, engines is empty and getDefaultEngine
        // returns null.
        new LoadEnginesTask(this, (byte) 0)
                .executeOnExecutor(executor);

        // Register handlers for pushed content.
        ChannelDecoder
                .registerHandlers(executor, iconResolver, this, PushedContentHandler.getInstance(
                        context));

        // Need to migrate?
        if (!prefs.getBoolean("has_migrated", false)) {
            // Registered only until the "has_migrated" preference is set.
            EventBus.registerScoped(new MigrationHandler(this, context, (byte) 0), EventScope.Main);
        }
    }

    /**
     * Notifies all registered listeners of changes to the list of search
     * engines.
     */
    public void notifyListeners() {
        // Change notification reaches listeners as clearSuggestions.
        for (SearchEngineListener listener : listeners) {
            listener.clearSuggestions();
        }
    }

    @Override
    public boolean addEngines(List<SearchEngineBuilder> engineList) {
        MainThread.release();
        // Runs on the calling thread. The rows are replaced, then reloaded, so the ids assigned by
        // the database are known.
        database.runInTransaction(new ReplaceAllEnginesCallable(this, engineList));
        List<SearchEngine> loadedEngines = database.loadAll(iconResolver);
        // Only the reloaded list is handed to the main thread.
        new Handler(Looper.getMainLooper()).post(new EnginesLoadedRunnable(this, loadedEngines));
        return true;
    }

    final void saveEngines(List<SearchEngine> engineList) {
        executor.execute(new SaveEnginesTask(this, engineList));
    }

    @Override
    public boolean addEngine(final SearchEngineBuilder item) {
        MainThread.release();
        SearchEngine insertedEngine =
                database.runInTransaction(
                        new InsertEngineCallable(this, item));
        // The inserted engine already carries its new id when posted.
        new Handler(Looper.getMainLooper()).post(new EngineAddedRunnable(this, insertedEngine));
        return true;
    }

    /**
     * Registers a listener to be notified of changes to the search engines.
     */
    public void addListener(SearchEngineListener listener) {
        listeners.add(listener);

        // Clear suggestions if needed.
        if (!engines.isEmpty()) {
            // A listener added after loading gets one immediate clearSuggestions.
            listener.clearSuggestions();
        }
    }

    public void removeListener(SearchEngineListener listener) {
        listeners.remove(listener);
    }

    public void setCurrentEngine(SearchEngine value) {
        // contains uses id equality, so a different object with the same saved id is accepted.
        if (value == null || value == currentEngine ||
                !engines.contains(value)) {
            // Don't reapply
            return;
        }

        // Assigned before setDefaultEngine runs. That method calls back here and returns early,
        // because value is now current.
        currentEngine = value;
        notifyListeners();
        // Persist the choice when the engine has a default type or is the stored default.
        boolean toOriginalDefault =
                value.type.isDefault() || value
                        .equals(getDefaultEngine());
        if (toOriginalDefault) {
            setDefaultEngine(value);
        }
    }

    @Override
    public SearchEngine getCurrentEngine() {
        return currentEngine;
    }

    public SearchEngine findEngineById(long id) {
        for (SearchEngine engine : engines) {
            if (engine.id == id) {
                return engine;
            }
        }
        return null;
    }

    public void setDefaultEngine(SearchEngine value) {
        if (value != null) {
            // A negative id is stored as is, and getDefaultEngine then treats it as no choice.
            prefs.edit().putLong("default_search_engine_long", value.id)
                    .apply();
            setCurrentEngine(value);
            AppServices.getAnalytics().onCustomEvent(
                    AnalyticsEvent.create("default_search_engine_changed")
                            .put("selected", value.name).build());
        }
    }

    public SearchEngine getDefaultEngine() {
        if (engines.isEmpty()) {
            return null;
        }
        // -1 means no stored choice. The first engine is used only if its type is a default one,
        // otherwise null is returned.
        long id = prefs.getLong("default_search_engine_long", -1);
        SearchEngine engine = (id < 0) ? null : findEngineById(id);
        return (engine != null) ? engine
                : (engines.get(0).type.isDefault() ? engines.get(0) : null);
    }

}
