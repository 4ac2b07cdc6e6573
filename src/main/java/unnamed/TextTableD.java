/*
 * Static BlockCodec array of four payloads at indexes 0 to 3, each built from BlockCodec.decode
 * output when the class initializes.
 */
package unnamed;

final class TextTableD {
    static final BlockCodec [] decoders = new BlockCodec [] {
        // 0
        new PayloadTextH(BlockCodec.decode("")),
        // 1
        new PayloadTextI(BlockCodec.decode("")),
        // 2
        new PayloadTextJ(BlockCodec.decode("")),
        // 3
        new PayloadTextK(BlockCodec.decode(""))
    };
}
