/*
 * Holds a width given by the caller, with the height fixed at 1.
 */
package unnamed;

public class IntPairHolder {

    public final int width;
    public final int height;

    public IntPairHolder(int width) {
        this.width = width;
        this.height = 1;
    }
}
