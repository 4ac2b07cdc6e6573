/*
 * Builds a static two-entry BlockCodec array, indexed 0 and 1, on class initialization.
 */
package unnamed;

final class TextTableA {
    static final BlockCodec [] decoders = new BlockCodec[] {
        // 0
        new PayloadTextD(BlockCodec.decode("")),
        // 1
        new PayloadTextE(BlockCodec.decode(""))
    };
}
