/*
 * A BasePayload subclass; loadBytes decodes a constant literal through BlockCodec.decodeBytes on
 * each call.
 */
package unnamed;

final class PlaceholderByteBuffer extends BasePayload {
    PlaceholderByteBuffer(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] loadBytes() {
        return BlockCodec.decodeBytes("");
    }
}
