package unnamed;

import android.os.AsyncTask;

import java.util.List;

/**
 * Loads the stored search engines off the main thread and hands them to the manager.
 */
final class LoadEnginesTask extends AsyncTask<Void, Void, List<SearchEngine>> {
    private final SearchEngineManager owner;

    LoadEnginesTask(SearchEngineManager owner, byte unused) {
        this.owner = owner;
    }

    @Override
    protected List<SearchEngine> doInBackground(Void... params) {
        return owner.database.loadAll(owner.iconResolver);
    }

    @Override
    protected void onPostExecute(List<SearchEngine> engines) {
        new EnginesLoadedRunnable(owner, engines).run();
    }
}
