/*
 * Holds a record's fields in a SparseArray keyed by field number and serializes them as a binary
 * stream of optional varint tags, each followed by an encoded value. Subclasses register each
 * field with putDefault, which stores its default FieldInfo and sets the first value; later
 * changes go through setField, the typed setters or incrementCount, and each stored FieldValue
 * carries a type code that picks its encoding. writeTo runs the onPrepare hook, then emits fields
 * in ascending field-number order, using the default instead of the current value for non-explicit
 * fields when forStorage is false.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@SuppressWarnings( {"UnusedDeclaration"})
public abstract class BinaryRecord {
    // Chosen by each subclass through the constructor, while typeId is set to 102 for every
    // record.
    public final int schemaId;
    public final int typeId;

    // Every string written by writeString is encoded with this UTF-8 charset.
    private final Charset charset = Charset.forName("UTF-8");
    // When non-null, putField and the list and map views render each new value as text.
    AnimationHost logger;

    protected BinaryRecord(int schemaId) {
        this.typeId = 102;
        this.schemaId = schemaId;
    }

    // SparseArray keeps its keys sorted, which fixes the order in which writeTo emits fields.
    private final SparseArray<FieldValue> fields = new SparseArray<FieldValue>();
    // Each FieldValue created later links to the entry for its field number here, or to null when
    // no default was registered.
    protected final SparseArray<FieldInfo> defaults = new SparseArray<FieldInfo>();
    // Created lazily and filled or written only by StreamUtils.readExtras and writeExtras; writeTo
    // does not include it.
    HashMap<String, String> extras;
    // The default is stored before setField runs so that the FieldValue it creates already links
    // to this new FieldInfo.
    protected final void putDefault(int fieldNum, int fieldTag, boolean required, Object value) {
        defaults.put(fieldNum, new FieldInfo(required, fieldTag, value));
        setField(fieldNum, fieldTag, value);
    }

    // The order of tests matters: an object matching none of the listed types and not an array
    // gets 8, which writeValue treats as a nested BinaryRecord. For example an Integer maps to 2,
    // an ArrayList to 9, a byte[] to 7 and null to 0.
    private static byte typeCodeOf(Object value) {
        return value == null ? 0 : value instanceof String ? 6 : value instanceof Integer ? (byte) 2 : value instanceof Long ? (byte) 3 : value instanceof Boolean ? (byte) 1 : value instanceof List ? (byte) 9 : value instanceof Float ? (byte) 4 : value instanceof Double ? (byte) 5 : value instanceof CodedEnum ? (byte) 11 : value instanceof FixedBytes ? (byte) 12 : value instanceof Map ? (byte) 10 : value.getClass().isArray() ? (byte) 7 : (byte) 8;
    }

    // A null value with a negative tag drops the field; a null with a non-negative tag is kept
    // with type code 0, so writeTo emits the tag but writeValue writes no body.
    protected final void setField(int fieldNum, int fieldTag, Object value) {
        if (value == null && fieldTag < 0) {
            fields.remove(fieldNum);
        } else {
            putField(fieldNum, new FieldValue(typeCodeOf(value), fieldTag, value, defaults.get(fieldNum)));
        }
    }

    // The typed setters skip typeCodeOf because the parameter type already fixes the code; the
    // primitive is boxed into the FieldValue.
    protected final void setBoolean(int fieldNum, int fieldTag, boolean value) {
        putField(fieldNum, new FieldValue((byte) 1, fieldTag, value, defaults.get(fieldNum)));
    }

    protected final void setInt(int fieldNum, int fieldTag, int value) {
        putField(fieldNum, new FieldValue((byte) 2, fieldTag, value, defaults.get(fieldNum)));
    }

    protected final void setLong(int fieldNum, int fieldTag, long value) {
        putField(fieldNum, new FieldValue((byte) 3, fieldTag, value, defaults.get(fieldNum)));
    }

    // Field 2 must hold a Long or be unset; an unset count starts from 0, so the first call stores
    // 1L and the next 2L, each time with tag 1.
    protected final void incrementCount() {
        final Long count = (Long) getField(2);
        setField(2, 1, (count == null ? 0 : count) + 1);
    }

    // The cast is unchecked, so a type mismatch shows up as a ClassCastException at the caller's
    // assignment rather than here; an unset field yields null.
    protected final <T> T getField(int fieldNum) {
        final FieldValue value = fields.get(fieldNum);
        return value == null ? null : (T) value.value;
    }

    protected final void putField(int fieldNum, FieldValue value) {
        // Replaces any earlier value stored under the same field number.
        fields.put(fieldNum, value);
        if (logger != null) {
            switch (value.type) {
                case 1:
                    ((Boolean) value.value).toString();
                    break;
                case 2:
                    ((Integer) value.value).toString();
                    break;
                case 3:
                    ((Long) value.value).toString();
                    break;
                case 4:
                    ((Float) value.value).toString();
                    break;
                case 5:
                    ((Double) value.value).toString();
                    break;
                case 6:
                    JSONObject.quote((String) value.value);
                    break;
                case 11:
                    new StringBuilder("\"").append(value.value.toString()).append('"');
                    break;
                case 9:
                    new StringBuilder("[array] size: ").append(((Collection) value.value).size());
                    break;
                case 10:
                    new StringBuilder("[map] size: ").append(((Map) value.value).size());
                    break;
            }
        }
    }

    // Writes only the value's body, with no marker for its type; a code with no case, such as 0,
    // writes nothing. forStorage is passed down so nested records follow the same default rule.
    private void writeValue(OutputStream out, boolean forStorage, byte valueType, Object val) throws IOException {
        switch (valueType) {
            case 1:
                out.write((Boolean) val ? 1 : 0);
                break;
            case 2:
                writeVarint(out, (Integer) val);
                break;
            case 3:
                writeVarint(out, (Long) val);
                break;
            case 4:
                // Float and double bits go out low byte first, since OutputStream.write keeps only
                // the low 8 bits of each int; 1.0f, bits 0x3F800000, becomes 00 00 80 3F.
                final int bits = Float.floatToIntBits((Float) val);
                out.write(bits);
                out.write(bits >> 8);
                out.write(bits >> 16);
                out.write(bits >> 24);
                break;
            case 5:
                final long bits1 = Double.doubleToLongBits((Double) val);
                out.write((int) bits1);
                out.write((int) (bits1 >> 8));
                out.write((int) (bits1 >> 16));
                out.write((int) (bits1 >> 24));
                out.write((int) (bits1 >> 32));
                out.write((int) (bits1 >> 40));
                out.write((int) (bits1 >> 48));
                out.write((int) (bits1 >> 56));
                break;
            case 6:
                writeString(out, (String) val);
                break;
            // A map is written as its entry count, then each key string and value, then a closing
            // 0; an empty map writes only the 0.
            case 10:
                final Map<String, ?> map1 = (Map<String, ?>) val;
                if (!map1.isEmpty()) {
                    writeVarint(out, map1.size());
                    Set<? extends Map.Entry<String, ?>> set1 = map1.entrySet();
                    Iterator<? extends Map.Entry<String, ?>> iterator1 = set1.iterator();
                    Map.Entry<String, ?> entry = iterator1.next();
                    // Every value is encoded with the first entry's type code, so all values in
                    // the map must share one type.
                    byte type = typeCodeOf(entry.getValue());
                    do {
                        writeString(out, entry.getKey());
                        writeValue(out, forStorage, type, entry.getValue());
                        if (!iterator1.hasNext()) {
                            break;
                        }
                        entry = iterator1.next();
                    } while (true);
                }
                writeVarint(out, 0);
                break;
            // A list follows the map layout: count, elements encoded with the first element's type
            // code, then a closing 0.
            case 9:
                final List<?> list = (List<?>) val;
                if (!list.isEmpty()) {
                    byte type = typeCodeOf(list.iterator().next());
                    writeVarint(out, list.size());
                    for (Object o : list) {
                        writeValue(out, forStorage, type, o);
                    }
                }
                writeVarint(out, 0);
                break;
            // Code 8 covers whatever typeCodeOf could not classify, and it is written as a nested
            // record.
            case 8:
                ((BinaryRecord) val).writeTo(out, forStorage);
                break;
            // Code 7 expects a byte[], written as a varint length followed by the raw bytes.
            case 7:
                final byte[] array = (byte[]) val;
                writeVarint(out, array.length);
                out.write(array);
                break;
            case 11:
                writeVarint(out, ((CodedEnum) val).getCode());
                break;
            // Fixed bytes carry no length, so a reader must know their size in advance.
            case 12:
                out.write(((FixedBytes) val).bytes);
                break;
        }
    }

    // The length is the UTF-8 byte count, not the character count: "é" writes length 2 and then
    // two bytes.
    private void writeString(OutputStream out, String val) throws IOException {
        final byte[] data = val.getBytes(charset);
        writeVarint(out, data.length);
        out.write(data);
    }

    // Runs at the start of every writeTo, before any field is read, so subclasses can fill derived
    // fields or call requireField here.
    protected void onPrepare() {
    }

    // Throws a RuntimeException naming the field number and the concrete class when no value is
    // stored for that field.
    protected final void requireField(int fieldNum) {
        if (fields.get(fieldNum) == null) {
            throw new RuntimeException("Field #" + fieldNum + " is not set in " + getClass().getSimpleName());
        }
    }

    public final void writeTo(OutputStream out, boolean forStorage) throws IOException {
        onPrepare();
        // Index order in a SparseArray follows ascending field number.
        for (int i = 0; i < fields.size(); i++) {
            final FieldValue value = fields.valueAt(i);
            // def holds only for non-storage writes of fields whose FieldInfo is not explicit;
            // this reads value.info, so such writes need a default registered through putDefault
            // for each stored field.
            final boolean def = !forStorage && !value.info.explicit;
            final Object data = def ? value.info.value : null;
            // Tags are stored as bytes, so a tag given as 200 becomes -56 and, like any negative
            // tag, is written with no tag prefix.
            final byte tag = def ? value.info.tag : value.tag;
            if (tag >= 0) {
                writeVarint(out, tag);
            }
            // A null default gets type code 0 and writes no body; otherwise the current value's
            // type code chooses the encoding for whichever value is written.
            writeValue(out, forStorage, def && data == null ? (byte) 0 : value.type, def ? value.info.value : value.value);
        }
    }

    // Zig-zag encodes the value and writes it as a base-128 varint.
    public static void writeVarint(OutputStream out, long val) throws IOException {
        // Worked example: -1 becomes 1 and is written as the single byte 0x01, while 64 becomes
        // 128 and is written as 0x80 then 0x01.
        val = (val << 1) ^ (val >> 63);
        if ((val & ~0x7FL) != 0) {
            out.write((int) ((val & 0x7F) | 0x80));
            val >>>= 7;
            while (val > 0x7F) {
                out.write((int) ((val & 0x7F) | 0x80));
                val >>>= 7;
            }
        }
        out.write((int) val);
    }

    // Returns a new ArrayList sized for both inputs, with list1's items first; neither input is
    // changed.
    protected static <T> List<T> concatLists(List<T> list1, List<T> list2) {
        final List<T> output = new ArrayList<T>(list1.size() + list2.size());
        output.addAll(list1);
        output.addAll(list2);
        return output;
    }

    // Strings are JSON-quoted and coded enums are quoted through toString, while records, lists,
    // maps, byte arrays and fixed bytes show only a bracketed label.
    protected static String toDebugString(Object val) {
        return val == null ? "null" : val instanceof String ? JSONObject.quote((String) val) : val instanceof CodedEnum ? ("\"" + val.toString() + '\"') : val instanceof BinaryRecord ? "[record]" : val instanceof List ? "[array]" : val instanceof Map ? "[map]" : val.getClass().isArray() ? "[bytes]" : val instanceof FixedBytes ? "[fixed]" : val.toString();
    }

    // Changes made through the returned RecordListView reach list itself.
    protected final <T> List<T> wrapList(List<T> list) {
        return new RecordListView<T>(this, list);
    }

    // A put through the returned MapView changes map itself.
    protected final <T> Map<String, T> wrapMap(Map<String, T> map) {
        return new MapView<T>(this, map);
    }
}
