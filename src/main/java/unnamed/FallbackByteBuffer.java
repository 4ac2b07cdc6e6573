/*
 * A BasePayload whose loadBytes result comes from BlockCodec.decodeBytes on a constant literal.
 */
package unnamed;

final class FallbackByteBuffer extends BasePayload {
    FallbackByteBuffer(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] loadBytes() {
        return BlockCodec.decodeBytes("");
    }
}
