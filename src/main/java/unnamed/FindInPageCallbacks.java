/*
 * Declares a show and a hide callback with no arguments or results.
 */
package unnamed;

public interface FindInPageCallbacks {
    void show();
    void hide();
}
