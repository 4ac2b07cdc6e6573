/*
 * Where the pointer sits relative to a PopupLayout's content; NONE means no pointer.
 */
package unnamed;

public enum Position {
    NONE,
    ABOVE,
    BELOW
}
