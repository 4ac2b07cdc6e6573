/*
 * Mutable holder for one DialogFactory item.
 */
package unnamed;

public class SingleItemHolder {
    public DialogFactory item;

    public SingleItemHolder(DialogFactory f) {
        item = f;
    }
}
