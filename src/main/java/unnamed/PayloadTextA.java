/*
 * Passes encoded bytes to BasePayload; decodeBytes returns BlockCodec.decode of a fixed string.
 */
package unnamed;

final class PayloadTextA extends BasePayload {
    PayloadTextA(final byte[] encoded) {
        super(encoded);
    }

    @Override
    protected final byte[] decodeBytes() {
        return BlockCodec.decode("");
    }
}
