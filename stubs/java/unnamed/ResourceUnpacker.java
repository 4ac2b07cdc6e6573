// Stand-in for the web engine's ResourceExtractor, under the name the app uses: extraction of the
// given pak files runs as a task; the stand-in has none to extract, so the task only marks
// completion and runs the callbacks waiting for it.
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class ResourceUnpacker {
    public static final boolean ASSERTIONS_DISABLED = !ResourceUnpacker.class.desiredAssertionStatus();
    private static ResourceUnpacker instance;
    private static String[] paks = new String[0];
    private static volatile boolean complete;

    public final Context context;
    public AsyncTask<Void, Void, Void> task;

    private ResourceUnpacker(Context context) {
        this.context = context;
    }

    public static void init(String[] pakFiles) {
        paks = pakFiles == null ? new String[0] : pakFiles;
    }

    public static synchronized ResourceUnpacker getInstance(Context context) {
        if (instance == null) instance = new ResourceUnpacker(context.getApplicationContext());
        return instance;
    }

    public static boolean isComplete() {
        return complete;
    }

    public void ensureStarted() {
        if (task != null) return;
        task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                complete = true;
                for (Runnable r : new ArrayList<>(CallbackRegistry.callbacksFor(this))) r.run();
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
