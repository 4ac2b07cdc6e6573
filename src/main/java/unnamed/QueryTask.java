package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Callable;

/** Runs one query off the main thread and hands its result to the callback, if still set. */
final class QueryTask<T> extends AsyncTask<Void, Void, T> {
    private final Callable<T> query;
    QueryCallback callback;

    QueryTask(Callable<T> query, QueryCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    protected T doInBackground(Void... params) {
        try {
            return query.call();
        } catch (Exception e) {
            Log.e("QueryTask", "Query failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /** Two tasks for the same query are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof QueryTask && ((QueryTask) o).query.equals(query);
    }

    @Override
    public int hashCode() {
        return query.hashCode();
    }
}
