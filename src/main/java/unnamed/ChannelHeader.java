/*
 * Reads the format and engine count that open a pushed engine channel.
 */
package unnamed;

import java.io.IOException;

final class ChannelHeader {
    final ChannelFormat format;
    final int count;

    private ChannelHeader(ChannelFormat format, int count) {
        this.format = format;
        this.count = count;
    }

    static ChannelHeader read(PushInputStream input, ChannelFormat defaultFormat) throws IOException {
        int r = input.readUnsignedByte();
        ChannelFormat format = defaultFormat;
        // 0xFF marks an extended header: the next byte must be 2, and the count follows it. Bytes
        // FF 02 03 give EXTENDED with 3 engines, while a lone 01 gives the default format with 1.
        if (r == 0xFF) {
            format = ChannelFormat.EXTENDED;
            if (input.readUnsignedByte() != format.code) {
                throw new IOException("Invalid channel format");
            }
            r = input.readUnsignedByte();
        }
        return new ChannelHeader(format, r);
    }
}
