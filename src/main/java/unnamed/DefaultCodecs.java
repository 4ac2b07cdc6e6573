/*
 * Exposes a shared one-element BlockCodec array holding a single EmptyCodec built from decoded
 * bytes.
 */
package unnamed;

final class DefaultCodecs {
    static final BlockCodec[] codecs = new BlockCodec[] {
            new EmptyCodec(BlockCodec.decodeBytes(""))
    };
}
