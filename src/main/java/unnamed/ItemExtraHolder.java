/*
 * Holder that pairs a DialogFactory item with an optional Tab2, which starts as null.
 */
package unnamed;

public class ItemExtraHolder {
    public Tab2 extra;
    public DialogFactory item;

    public ItemExtraHolder(final DialogFactory item) {
        this.item = item;
        this.extra = null;
    }
}
