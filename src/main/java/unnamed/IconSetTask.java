/*
 * Runs on the UI thread and hands the composed icon to the fetcher's setIcon.
 */
package unnamed;

import android.graphics.Bitmap;

final class IconSetTask implements Runnable {
    final IconFetchTask task;
    final Bitmap result;

    IconSetTask(IconFetchTask task, Bitmap result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        task.fetcher.setIcon(result);
    }
}
