/*
 * Passes each level the WaveView has recorded as fired to the consumer, in list order, then
 * empties that list so that each level is delivered once.
 */
package unnamed;

import com.opera.android.custom_views.WaveView;

import java.util.List;

public final class WaveRunnable implements Runnable {
    final WaveView view;
    final IndexConsumer consumer;

    public WaveRunnable(WaveView view, IndexConsumer consumer) {
        this.view = view;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        for (Integer level : (List<Integer>) WaveView.getFiredLevels(this.view)) {
            this.consumer.accept(level);
        }
        WaveView.getFiredLevels(this.view).clear();
    }
}
