/*
 * State of one expand row: whether it is expanded, and the height given to its sizing view.
 */
package unnamed;

public final class ExpandState {
    boolean expanded;
    float height;

    public ExpandState(float height) {
        this.height = height;
    }
}
