package unnamed;

import android.os.AsyncTask;

/**
 * Stores new search engines off the main thread, then adds them to the manager's list and tells
 * the listeners.
 */
final class AddSearchEngineTask extends AsyncTask<SearchEngineBuilder, Void, SearchEngine[]> {
    private final SearchEngineManager owner;

    AddSearchEngineTask(SearchEngineManager owner, byte unused) {
        this.owner = owner;
    }

    @Override
    protected SearchEngine[] doInBackground(SearchEngineBuilder... builders) {
        SearchEngine[] engines = new SearchEngine[builders.length];
        for (int i = 0; i < builders.length; i++) {
            engines[i] = owner.database.insert(builders[i]);
        }
        return engines;
    }

    @Override
    protected void onPostExecute(SearchEngine[] engines) {
        for (SearchEngine engine : engines) {
            owner.engines.add(engine);
        }
        owner.notifyListeners();
    }
}
