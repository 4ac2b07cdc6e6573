/*
 * Holds a title provider; the name field is always null.
 */
package unnamed;

public final class TitleHolder {
    final TitleProvider source;
    final String name;

    public TitleHolder(TitleProvider source) {
        this.source = source;
        this.name = null;
    }
}
