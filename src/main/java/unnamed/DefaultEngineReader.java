/*
 * Reads the single-engine default channel and adds its engine to the sink as pushed default.
 */
package unnamed;

import java.io.IOException;

final class DefaultEngineReader implements EngineReader {
    @Override
    public final boolean read(ChannelDecoder decoder, PushInputStream stream) throws IOException {
        boolean r = true;
        // Without the extended marker the record uses the suggest layout; any count other than 1
        // throws, and DecodeTask reports that as false.
        ChannelHeader header = ChannelHeader.read(stream, ChannelFormat.BASIC_SUGGEST);
        if (header.count == 1) {
            SearchEngineBuilder builder = decoder.readEngine(stream, true, header.format);
            if (builder != null) {
                decoder.sink.addEngine(builder);
            } else {
                r = false;
            }
        } else {
            throw new IOException("Invalid channel format");
        }
        return r;
    }
}
