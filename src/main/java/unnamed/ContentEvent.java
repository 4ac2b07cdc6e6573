/*
 * Empty generic event type passed to ContentListener callbacks.
 */
package unnamed;

public class ContentEvent<T> {
}
