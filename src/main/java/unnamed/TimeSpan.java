/*
 * Holds hours, minutes and seconds as three separate integers in slots 0 to 2, each reading as 0
 * when unset. merge adds another span into this one component by component and returns this.
 */
package unnamed;

public final class TimeSpan extends BinaryRecord {

    private static int typeHash = 1004339044;

    public TimeSpan() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
    }

    public final void setHours(int hours) {
        this.setInt(0, 1, hours);
    }

    public final int getHours() {
        Integer hours = (Integer)this.getField(0);
        // An unset slot and a stored 0 both read as 0.
        return hours != null ? hours.intValue() : 0;
    }

    public final void setMinutes(int minutes) {
        this.setInt(1, 1, minutes);
    }

    public final int getMinutes() {
        Integer minutes = (Integer)this.getField(1);
        return minutes != null ? minutes.intValue() : 0;
    }

    public final void setSeconds(int seconds) {
        this.setInt(2, 1, seconds);
    }

    public final int getSeconds() {
        Integer seconds = (Integer)this.getField(2);
        return seconds != null ? seconds.intValue() : 0;
    }

    // Sums each field that is set in either record.
    public final TimeSpan merge(TimeSpan other) {
        Object mergedField;
        Integer otherValue0 = (Integer)other.getField(0);
        Integer selfValue0 = (Integer)this.getField(0);
        if(otherValue0 != null) {
            // Components are summed without carrying: 40 minutes plus 30 minutes stores 70 minutes
            // and leaves hours unchanged. An unset side contributes nothing.
            mergedField = selfValue0 == null ? otherValue0 : Integer.valueOf(otherValue0.intValue() + selfValue0.intValue());
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            this.setInt(0, 1, ((Integer)mergedField).intValue());
        }

        Object mergedField0;
        Integer otherValue1 = (Integer)other.getField(1);
        Integer selfValue1 = (Integer)this.getField(1);
        if(otherValue1 != null) {
            // Minutes add the same way, and no value is normalized into hours.
            mergedField0 = selfValue1 == null ? otherValue1 : Integer.valueOf(otherValue1.intValue() + selfValue1.intValue());
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            this.setInt(1, 1, ((Integer)mergedField0).intValue());
        }

        Object mergedField1;
        Integer otherValue2 = (Integer)other.getField(2);
        Integer selfValue2 = (Integer)this.getField(2);
        if(otherValue2 != null) {
            // Seconds likewise; int addition wraps past Integer.MAX_VALUE.
            mergedField1 = selfValue2 == null ? otherValue2 : Integer.valueOf(otherValue2.intValue() + selfValue2.intValue());
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setInt(2, 1, ((Integer)mergedField1).intValue());
        }

        // Returning this allows several spans to be merged in a chain.
        return this;
    }
}
