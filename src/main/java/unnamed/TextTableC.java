/*
 * Two-entry static array holding PayloadTextB and PayloadTextC, filled once at class
 * initialization.
 */
package unnamed;

final class TextTableC {
    static final BlockCodec [] decoders = new BlockCodec [] {
        // 0
        new PayloadTextB(BlockCodec.decode("")),
        // 1
        new PayloadTextC(BlockCodec.decode(""))
    };
}
