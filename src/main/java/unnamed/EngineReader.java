/*
 * Decodes one channel message from the stream for a given decoder.
 */
package unnamed;

import java.io.IOException;

interface EngineReader {
    boolean read(ChannelDecoder decoder, PushInputStream stream) throws IOException;
}
