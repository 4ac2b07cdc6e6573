/*
 * Static two-entry BlockCodec array, indexed 0 and 1, built from BlockCodec.decode output.
 */
package unnamed;

final class TextTableE {
    static final BlockCodec [] decoders = new BlockCodec [] {
        // 0
        new PayloadTextL(BlockCodec.decode("")),
        // 1
        new PayloadTextM(BlockCodec.decode(""))
    };
}
