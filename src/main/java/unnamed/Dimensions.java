/*
 * Holds three integer measures, width, height and depth, in slots 0 to 2; each getter returns 0
 * for an unset slot. merge adds each measure from another Dimensions into this one and returns
 * this. SizeHolder relies on that returned object when it merges nested sizes.
 */
package unnamed;

public final class Dimensions extends BinaryRecord {

    private static int typeHash = -1164858530;

    public Dimensions() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        // All three slots get the same default registration, so none holds a value until its
        // setter runs.
        super.putDefault(2, 0, false, null);
    }

    public final void setWidth(int width) {
        this.setInt(0, 1, width);
    }

    public final int getWidth() {
        Integer width = (Integer)this.getField(0);
        // A width of 0 and an unset width both read as 0.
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
        Object mergedWidth;
        Integer otherWidth = (Integer)other.getField(0);
        Integer selfWidth = (Integer)this.getField(0);
        if(otherWidth != null) {
            // With width 3 here and 4 in other the result is 7; an unset side contributes nothing,
            // and int overflow wraps.
            mergedWidth = selfWidth == null ? otherWidth : Integer.valueOf(otherWidth.intValue() + selfWidth.intValue());
        } else {
            mergedWidth = selfWidth;
        }

        if(mergedWidth != null) {
            this.setInt(0, 1, ((Integer)mergedWidth).intValue());
        }

        Object mergedHeight;
        Integer otherHeight = (Integer)other.getField(1);
        Integer selfHeight = (Integer)this.getField(1);
        if(otherHeight != null) {
            mergedHeight = selfHeight == null ? otherHeight : Integer.valueOf(otherHeight.intValue() + selfHeight.intValue());
        } else {
            mergedHeight = selfHeight;
        }

        if(mergedHeight != null) {
            // Height and depth follow the same add-or-take rule as width, each under its own slot
            // index.
            this.setInt(1, 1, ((Integer)mergedHeight).intValue());
        }

        Object mergedDepth;
        Integer otherDepth = (Integer)other.getField(2);
        Integer selfDepth = (Integer)this.getField(2);
        if(otherDepth != null) {
            mergedDepth = selfDepth == null ? otherDepth : Integer.valueOf(otherDepth.intValue() + selfDepth.intValue());
        } else {
            mergedDepth = selfDepth;
        }

        if(mergedDepth != null) {
            this.setInt(2, 1, ((Integer)mergedDepth).intValue());
        }

        return this;
    }
}
