package unnamed;

/**
 * Three int fields: width at index 0, height at 1 and depth at 2. Each getter returns 0 when its
 * field is unset.
 */
public final class Dimensions extends BinaryRecord {

    private static int typeId9 = -1164858530;

    public Dimensions() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
    }

    public final void setWidth(int width) {
        this.setInt(0, 1, width);
    }

    public final int getWidth() {
        Integer width = (Integer)this.getField(0);
        return width != null ? width.intValue() : 0;
    }

    public final void setHeight(int height) {
        this.setInt(1, 1, height);
    }

    public final int getHeight() {
        Integer height = (Integer)this.getField(1);
        return height != null ? height.intValue() : 0;
    }

    public final void setDepth(int depth) {
        this.setInt(2, 1, depth);
    }

    public final int getDepth() {
        Integer depth = (Integer)this.getField(2);
        return depth != null ? depth.intValue() : 0;
    }

    // Sums each field that is set in either record.
    public final Dimensions merge(Dimensions other) {
        // Merging adds sizes rather than taking the larger one: 10 by 20 merged with 5 by 5 gives
        // 15 by 25. SizeHolder.merge relies on this when both holders have a size. A field unset
        // in both stays unset.
        Object mergedField;
        Integer otherValue0 = (Integer)other.getField(0);
        Integer selfValue0 = (Integer)this.getField(0);
        if(otherValue0 != null) {
            // This int sum wraps on overflow. When this record lacks the field, other's boxed
            // value is used as is.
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
            mergedField1 = selfValue2 == null ? otherValue2 : Integer.valueOf(otherValue2.intValue() + selfValue2.intValue());
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setInt(2, 1, ((Integer)mergedField1).intValue());
        }

        return this;
    }
}
