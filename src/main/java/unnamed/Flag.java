/*
 * Holds one boolean value fixed at construction.
 */
package unnamed;

public class Flag {

    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }

}
