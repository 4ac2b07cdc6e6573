package unnamed;

import java.io.UnsupportedEncodingException;

/** The body of a MiniHttpResponse: a slice of the response bytes. */
public final class ResponseBody {
    private final byte[] data;
    private final int offset;
    private final int length;

    public ResponseBody(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public final String asString(String charset) throws UnsupportedEncodingException {
        return new String(data, offset, length, charset);
    }
}
