/*
 * FeedScroller with one-shot begin and end phases guarded by the started and ended flags. reset
 * needs attachView first: it zeroes progress, records the view's drawing time and posts frameTask
 * 16 ms later. start runs once: it sends onClose to the listeners only if reset has run, then
 * onChange to all of them.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ViewAnimator implements FeedScroller {
    List<FeedScrollerListener> listeners = new ArrayList<FeedScrollerListener>();
    List<ScrollerUpdateCallback> frameListeners = new ArrayList<ScrollerUpdateCallback>();
    View targetView;
    long startTime;
    Runnable frameTask;
    private boolean started;
    private boolean ended;
    /**
     * Defaults to 200 and can be changed by setDuration only before reset.
     */
    long frameDelay;
    /**
     * Set to 0 by reset; getProgress returns it unchanged.
     */
    float progress;

    public ViewAnimator() {
        this.frameDelay = 200L;
        this.progress = 0.0F;
        this.started = false;
        this.ended = false;
        this.frameTask = new AnimatorFrameTask(this);
    }

    @Override
    public final void attachView(View view) {
        this.targetView = view;
    }

    @Override
    public final void setListener(FeedScrollerListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void setDuration(long duration) {
        if (!this.started) {
            this.frameDelay = duration;
        }

    }

    @Override
    public final void reset() {
        if (!this.started) {
            this.started = true;
            int count = this.listeners.size();

            for(int index = count - 1; index >= 0; --index) {
                this.listeners.get(index);
            }

            this.progress = 0.0F;
            this.startTime = this.targetView.getDrawingTime();
            this.targetView.postDelayed(this.frameTask, 16L);
        }

    }

    final void dispatchUpdate() {
        int count = this.listeners.size();

        // Listeners are called from the last added to the first.
        for(int index = count - 1; index >= 0; --index) {
            FeedScrollerListener listener = this.listeners.get(index);
            listener.onChange(this);
        }

    }

    @Override
    public final void start() {
        // A second start call does nothing; start before reset sends only onChange.
        if (!this.ended) {
            this.ended = true;
            if (this.started) {
                int count = this.listeners.size();

                for(int index = count - 1; index >= 0; --index) {
                    this.listeners.get(index).onClose();
                }
            }

            this.dispatchUpdate();
        }

    }

    @Override
    public final void setCallback(ScrollerUpdateCallback callback) {
        this.frameListeners.add(callback);
    }

    @Override
    public final float getProgress() {
        return this.progress;
    }
}
