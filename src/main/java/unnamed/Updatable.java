/*
 * Something that can be asked to refresh itself, with no arguments.
 */
package unnamed;

public interface Updatable {
    void refresh();
}
