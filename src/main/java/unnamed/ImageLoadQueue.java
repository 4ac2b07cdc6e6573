/*
 * Runs thumbnail tasks on a two-thread pool, tracked by their target image view, and times
 * startup. The decoding phase starts at an enqueue while the queue is empty, and it ends together
 * with UI_READY when the queue first drains.
 */
package unnamed;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ImageLoadQueue {
  private final Executor executor = Executors.newFixedThreadPool(2);
  final Map<ImageView, ThumbnailTask> tasks = new HashMap<>();
  private boolean firstLoad = true;

  final void enqueue(ThumbnailTask task) {
    if (tasks.isEmpty() && firstLoad) {
      StartupTiming.startPhase(StartupPhase.UI_DECODING_FAVORITES);
    }

    tasks.put(task.imageView, task);
    task.executeOnExecutor(executor);
  }

  final void dequeue(ThumbnailTask task) {
    tasks.remove(task.imageView);
    task.cancel(false);

    // firstLoad turns false only here, so both phases are ended at most once.
    if (tasks.isEmpty() && firstLoad) {
      firstLoad = false;
      StartupTiming.endPhase(StartupPhase.UI_DECODING_FAVORITES);
      StartupTiming.endPhase(StartupPhase.UI_READY);
    }
  }
}
