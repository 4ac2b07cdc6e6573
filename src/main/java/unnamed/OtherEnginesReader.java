/*
 * Reads the multi-engine channel into a list and returns whether the sink accepted that list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class OtherEnginesReader implements EngineReader {
    @Override
    public final boolean read(ChannelDecoder decoder, PushInputStream stream) throws IOException {
        EngineSink sink = decoder.sink;
        // Without the extended marker, records use the BASIC layout.
        ChannelHeader header = ChannelHeader.read(stream, ChannelFormat.BASIC);
        List<SearchEngineBuilder> list = new ArrayList<>(header.count);
        for (int i = 0; i < header.count; i++) {
            SearchEngineBuilder builder = decoder.readEngine(stream, false, header.format);
            // Null builders are dropped, though their bytes were still read; a count of 0 passes
            // an empty list.
            if (builder != null) {
                list.add(builder);
            }
        }
        return sink.addEngines(list);
    }
}
