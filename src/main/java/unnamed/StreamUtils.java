/*
 * Reads and writes strings, coded enums and a record's extras over Data streams, each prefixed by
 * a signed 16-bit value in which -1 marks null. Each read must mirror the matching write, in the
 * same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings( {"UnusedDeclaration"})
public class StreamUtils {
    // Both sides use the platform default charset. A string must encode to at most 32767 bytes,
    // because writeShort keeps only 16 bits: a 40000-byte string reads back as length -25536 and
    // the array allocation fails.
    protected static String readString(DataInputStream in) throws IOException {
        final int length = in.readShort();
        if (length == -1) {
            return null;
        }
        final byte[] data = new byte[length];
        in.readFully(data);
        return new String(data);
    }

    protected static void writeString(DataOutputStream out, String value) throws IOException {
        if (value == null) {
            out.writeShort(-1);
        } else {
            final byte[] strData = value.getBytes();
            out.writeShort(strData.length);
            out.write(strData);
        }
    }

    // Codes are matched by a linear scan of the enum's constants; an unknown code yields null just
    // as -1 does, so no constant should use -1.
    protected static <T extends CodedEnum> T readEnum(DataInputStream in, Class<T> type) throws IOException{
        final int code = in.readShort();
        if (code == -1) {
            return null;
        }
        for (T item : type.getEnumConstants()) {
            if (code == item.getCode()) {
                return item;
            }
        }
        return null;
    }

    protected static void writeEnum(DataOutputStream out, CodedEnum value) throws IOException {
        out.writeShort(value == null ? -1 : value.getCode());
    }

    // Entries merge into the record's existing extras rather than replacing them: a null value
    // removes its key, and the map is created only when a non-null value arrives.
    protected static void readExtras(DataInputStream in, BinaryRecord data) throws IOException {
        int entries = in.readShort();
        while (entries-- > 0) {
            final String key = readString(in);
            final String value = readString(in);
            if (value == null) {
                if (data.extras != null) {
                    data.extras.remove(key);
                }
            } else {
                if (data.extras == null) {
                    data.extras = new HashMap<String, String>(1);
                }
                data.extras.put(key, value);
            }
        }
    }

    protected static void writeExtras(DataOutputStream out, BinaryRecord data) throws IOException {
        final Map<String, String> extras = data.extras == null ? null : Collections.unmodifiableMap(data.extras);
        // Null and empty extras both write a count of 0, which readExtras treats as nothing to
        // change.
        if (extras == null || extras.isEmpty()) {
            out.writeShort(0);
        } else {
            out.writeShort(extras.size());
            // Pairs come out in HashMap iteration order, which readExtras does not depend on.
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                writeString(out, entry.getKey());
                writeString(out, entry.getValue());
            }
        }
    }
}
