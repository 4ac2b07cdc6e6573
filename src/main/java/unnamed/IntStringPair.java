/*
 * Immutable holder pairing an int code with a string label.
 */
package unnamed;

final class IntStringPair {
    final int code;
    final String label;

    IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
