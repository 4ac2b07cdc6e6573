/*
 * A view that can hold and report its own pressed state, optionally animating the change.
 */
package unnamed;

public interface Pressable {

    void setPressedState(boolean state, boolean animate);

    boolean isPressedState();
}
