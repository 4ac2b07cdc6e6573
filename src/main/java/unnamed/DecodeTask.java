/*
 * Runs one decode on the executor: it looks up the engine type for the message code and reports
 * the reader's result to the callback.
 */
package unnamed;

import java.io.IOException;

final class DecodeTask implements Runnable {
    final ChannelDecoder decoder;
    final int type;
    final PushInputStream stream;
    final Listener callback;

    DecodeTask(ChannelDecoder decoder, int type, PushInputStream stream, Listener callback) {
        this.decoder = decoder;
        this.type = type;
        this.stream = stream;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // For an unknown code, the callback is never invoked, so the sender gets
        // no result.
        EngineType engineType = EngineType.fromCode(type);
        if (engineType != null) {
            try {
                boolean result = engineType.reader.read(decoder, stream);
                callback.onEvent(result);
            } catch (IOException e) {
                callback.onEvent(false);
            }
        }
    }
}
