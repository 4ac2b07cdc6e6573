/*
 * Anything that can supply a title string for display.
 */
package unnamed;

public interface Labelled {
    String getTitle();
}
