/*
 * Two edge positions, one at the start and one at the end.
 */
package unnamed;

public enum EdgePosition {
    AT_START,
    AT_END
}
