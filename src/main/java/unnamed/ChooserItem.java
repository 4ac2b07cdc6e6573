/*
 * Pairs a value returned to the chooser callback with the label shown in the list. Equality and
 * hash code use only the value, so two items with the same value and different labels are equal;
 * value must be non-null or both methods throw.
 */
package unnamed;

public final class ChooserItem {
    final String value;
    private final String label;

    public ChooserItem(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ChooserItem)) {
            result = false;
        } else {
            ChooserItem item = (ChooserItem)other;
            result = this.value.equals(item.value);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
