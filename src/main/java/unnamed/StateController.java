/*
 * Declares four operations: show, hide, reset and setting the active state.
 */
package unnamed;

public interface StateController {
    void hide();

    void reset();

    void setActive(boolean active);

    void show();
}
