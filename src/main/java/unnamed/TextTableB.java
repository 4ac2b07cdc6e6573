/*
 * Static BlockCodec array of two payloads, each built from BlockCodec.decode output.
 */
package unnamed;

final class TextTableB {
    static final BlockCodec [] decoders = new BlockCodec [] {
        // 0
        new PayloadTextF(BlockCodec.decode("")),
        // 1
        new PayloadTextG(BlockCodec.decode(""))
    };
}
