/*
 * Runnable that saves the pushed speed dial handler's data and then resets its flush state, in
 * that order.
 */
package unnamed;

import com.opera.android.PushedSpeedDialHandler;

public final class SpeedDialHandlerTask implements Runnable {
    final PushedSpeedDialHandler handler;

    public SpeedDialHandlerTask(final PushedSpeedDialHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        PushedSpeedDialHandler.save(this.handler);
        PushedSpeedDialHandler.resetFlush(this.handler);
    }
}
