/*
 * Holds six nullable string slots on top of BinaryRecord, each reached by its index through a
 * typed setter and getter. The constructor registers indices 0 to 5 before use. mergeFrom fills
 * only this record's empty slots from another record, while copyTo pushes this record's non-null
 * slots into another record, overwriting what it held.
 */
package unnamed;

public final class StringRecordSix extends BinaryRecord {

	private static int typeHash = 1538593794;

	public StringRecordSix() {
		// Every slot index the accessors use, 0 to 5, is registered here with null as its value
		// argument.
		super(1);
		putDefault(0, 0, true, null);
		putDefault(1, 0, true, null);
		putDefault(2, 0, true, null);
		putDefault(3, 0, true, null);
		putDefault(4, 0, true, null);
		putDefault(5, 0, true, null);
	}

	public final void setSlot0(String _x) {
		// Passes 0 as the second argument for a null string and 1 otherwise, so a null clears the
		// slot through the same call.
		setField(0, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot0() {
		// The cast assumes the slot only ever holds a String, which the setters guarantee for
		// values they store.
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

	public final void setSlot5(String _x) {
		setField(5, (_x == null) ? 0 : 1, _x);
	}

	public final String getSlot5() {
		return (String) getField(5);
	}

	// Keeps this record's values and fills the empty slots from the other record.
	public final StringRecordSix mergeFrom(final StringRecordSix _other) {
		String left0 = (String) _other.getField(0);
		String left1 = (String) getField(0);
		// Chooses this record's value unless it is null and the other's is not: this null with
		// other "x" gives "x", this "y" with other "x" keeps "y".
		String result0 = ((left0 == null) || (left1 != null)) ? left1 : left0;
		// When both sides are null nothing is written, so the slot keeps whatever state it had.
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
		String left10 = (String) _other.getField(5);
		String left11 = (String) getField(5);
		String result5 = ((left10 == null) || (left11 != null)) ? left11 : left10;
		if (result5 != null) setSlot5(result5);
		// Returns this record itself, so merges can be chained.
		return this;
	}

	public final StringRecordSix copyTo(final StringRecordSix _other) {
		// Each non-null slot replaces the target's value; a null slot here is skipped rather than
		// clearing the target.
		if (getField(0) != null) _other.setSlot0((String) getField(0));
		if (getField(1) != null) _other.setSlot1((String) getField(1));
		if (getField(2) != null) _other.setSlot2((String) getField(2));
		if (getField(3) != null) _other.setSlot3((String) getField(3));
		if (getField(4) != null) _other.setSlot4((String) getField(4));
		if (getField(5) != null) _other.setSlot5((String) getField(5));
		// Returns the target, not this record, so calls can continue on the copy.
		return _other;
	}

}
