/*
 * Reads a binary history stream in format versions 5, 6 or 7 into a HistoryEntryList. Each record
 * holds a skipped leading string, a URL, a title, a visit time in seconds, an ignored int and a
 * length-prefixed block that is skipped. Any other version gives an empty list, and an I/O error
 * ends parsing but keeps the entries read so far.
 */
package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.HistoryEntry;
import com.opera.android.op.HistoryEntryList;
import com.opera.android.op.Time;

import java.io.IOException;
import java.util.TimeZone;

public final class HistoryEntryParser {
    private HistoryEntryParser() {
    }

    /**
     * Delegates to the private constructor; the byte argument is not used.
     */
    public HistoryEntryParser(byte ignored) {
        this();
    }

    public static HistoryEntryList parseEntries(BookmarkDataReader in) {
        int i = 0;
        HistoryEntryList list = new HistoryEntryList();
        short num;
        try {
            byte version = in.input.readByte();
            if (version == 7 || version == 6 || version == 5) {
                int skipLength;
                HistoryEntry e;
                // Version 5 stores the record count in a single signed byte and later versions in
                // a short, so a negative count reads no records.
                if (version == 5) {
                    num = (short) in.input.readByte();
                } else {
                    num = in.input.readShort();
                }
                while (i < num) {
                    e = new HistoryEntry();
                    in.skipString();
                    e.setUrl(new GURL(in.readString()));
                    e.setTitle(in.readString());
                    // Converts seconds to milliseconds. The value is widened to long before
                    // multiplying to avoid int overflow: 1,500,000,000 s becomes 1,500,000,000,000
                    // ms.
                    long timeMillis = ((long) in.input.readInt()) * 1000;
                    // Versions before 7 stored local time instead of UTC.
                    if (version < (byte) 7) {
                        // The raw offset leaves out daylight saving, so the same offset is applied
                        // all year.
                        timeMillis -= (long) TimeZone.getDefault().getRawOffset();
                    }
                    e.setVisitTime(Time.FromJavaTime(timeMillis));
                    // Reads and discards one int field.
                    in.readInt();
                    skipLength = in.input.readInt();
                    // A zero length means no block follows.
                    if (skipLength != 0) {
                        in.skipBytes(skipLength);
                    }
                    list.add(e);
                    i++;
                }
            }
        } catch (IOException e2) {
        }
        // If the stream is truncated, the list holds only the entries parsed before the failure.
        return list;
    }
}
