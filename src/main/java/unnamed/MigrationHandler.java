package unnamed;

import android.content.Context;

import com.squareup.otto.Subscribe;

/**
 * Once the browser has started, moves the user-added engines of the legacy file into the search
 * engine database, once per install.
 */
final class MigrationHandler {
    private final SearchEngineManager owner;
    private final Context context;

    MigrationHandler(SearchEngineManager owner, Context context, byte unused) {
        this.owner = owner;
        this.context = context;
    }

    @Subscribe
    public void onStartup(StartupEvent event) {
        EventBus.unregister(this);
        owner.prefs.edit().putBoolean("has_migrated", true).apply();
        owner.executor.execute(new Runnable() {
            @Override
            public void run() {
                for (SearchEngineBuilder engine : new SearchEngineReader(context, owner.iconResolver).readSearchEngines()) {
                    owner.addEngine(engine);
                }
            }
        });
    }
}
