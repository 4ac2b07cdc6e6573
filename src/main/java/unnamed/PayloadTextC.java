/*
 * Hands encoded bytes to BasePayload; decodeBytes yields a fixed BlockCodec.decode result.
 */
package unnamed;

final class PayloadTextC extends BasePayload {
    PayloadTextC(final byte[] encoded) {
        super(encoded);
    }

    @Override
    protected final byte[] decodeBytes() {
        return BlockCodec.decode("");
    }
}
