/*
 * Wraps encoded bytes in BasePayload and overrides decodeBytes with a BlockCodec.decode result.
 */
package unnamed;

final class PayloadTextB extends BasePayload {
    PayloadTextB(final byte[] encoded) {
        super(encoded);
    }

    @Override
    protected final byte[] decodeBytes() {
        return BlockCodec.decode("");
    }
}
