/*
 * Holds five nullable string slots on top of BinaryRecord, each reached by its index through a
 * typed setter and getter. The constructor registers every index before use, and mergeFrom and
 * copyTo combine two records slot by slot, differing in which side wins when both hold a value.
 */
package unnamed;

public final class StringRecordFive extends BinaryRecord {

	private static int typeHash = -1225232763;

	public StringRecordFive() {
		// Slots 0 to 4 are each registered here with null as their value argument.
		super(1);
		putDefault(0, 0, true, null);
		putDefault(1, 0, true, null);
		putDefault(2, 0, true, null);
		putDefault(3, 0, true, null);
		putDefault(4, 0, true, null);
	}

	public final void setSlot0(String _x) {
		// The second argument is 0 for a null string and 1 otherwise, so clearing and setting
		// share one call.
		setField(0, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot0() {
		return (String) getField(0);
	}

	public final void setSlot1(String _x) {
		setField(1, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot1() {
		return (String) getField(1);
	}

	public final void setSlot2(String _x) {
		setField(2, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot2() {
		return (String) getField(2);
	}

	public final void setSlot3(String _x) {
		setField(3, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot3() {
		return (String) getField(3);
	}

	public final void setSlot4(String _x) {
		setField(4, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot4() {
		return (String) getField(4);
	}

	// Keeps this record's values and fills the empty slots from the other record.
	public final StringRecordFive mergeFrom(final StringRecordFive _other) {
		String left0 = (String) _other.getField(0);
		String left1 = (String) getField(0);
		// This record's value wins when present: this "a" with other "b" gives "a", this null with
		// other "b" gives "b".
		String result0 = ((left0 == null) || (left1 != null)) ? left1 : left0;
		// A slot null on both sides is left untouched; a non-null own value is written back
		// unchanged.
		if (result0 != null) setSlot0(result0);
		String left2 = (String) _other.getField(1);
		String left3 = (String) getField(1);
		String result1 = ((left2 == null) || (left3 != null)) ? left3 : left2;
		if (result1 != null) setSlot1(result1);
		String left4 = (String) _other.getField(2);
		String left5 = (String) getField(2);
		String result2 = ((left4 == null) || (left5 != null)) ? left5 : left4;
		if (result2 != null) setSlot2(result2);
		String left6 = (String) _other.getField(3);
		String left7 = (String) getField(3);
		String result3 = ((left6 == null) || (left7 != null)) ? left7 : left6;
		if (result3 != null) setSlot3(result3);
		String left8 = (String) _other.getField(4);
		String left9 = (String) getField(4);
		String result4 = ((left8 == null) || (left9 != null)) ? left9 : left8;
		if (result4 != null) setSlot4(result4);
		return this;
	}

	public final StringRecordFive copyTo(final StringRecordFive _other) {
		// Unlike mergeFrom, each non-null slot here overwrites the target's value, and null slots
		// leave the target's value as it was.
		if (getField(0) != null) _other.setSlot0((String) getField(0));
		if (getField(1) != null) _other.setSlot1((String) getField(1));
		if (getField(2) != null) _other.setSlot2((String) getField(2));
		if (getField(3) != null) _other.setSlot3((String) getField(3));
		if (getField(4) != null) _other.setSlot4((String) getField(4));
		return _other;
	}

}
