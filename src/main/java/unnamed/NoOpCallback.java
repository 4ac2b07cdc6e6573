/*
 * Callback whose Run ignores its arguments and does nothing. It keeps a reference to the
 * EventHandler that created it.
 */
package unnamed;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

final class NoOpCallback extends OpCallback {
    final EventHandler eventHandler;

    NoOpCallback(EventHandler handler) {
        eventHandler = handler;
    }

    @Override
    public final void Run(OpArguments arguments) {
    }
}
