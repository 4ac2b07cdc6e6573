/*
 * Record layouts a channel can use; only EXTENDED's code is checked in a stream.
 */
package unnamed;

enum ChannelFormat {
    BASIC(0),
    BASIC_SUGGEST(1),
    EXTENDED(2);

    final int code;

    ChannelFormat(int code) {
        this.code = code;
    }
}
