/*
 * A BasePayload whose loadBytes override returns BlockCodec.decodeBytes applied to a fixed
 * literal.
 */
package unnamed;

final class DefaultByteBuffer extends BasePayload {
    DefaultByteBuffer(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] loadBytes() {
        return BlockCodec.decodeBytes("");
    }
}
