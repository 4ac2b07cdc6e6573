/*
 * Empty ApiLevelVariant; the byte constructor only delegates to the private no-argument one.
 */
package unnamed;

final class ConstantsHolder implements ApiLevelVariant {

    private ConstantsHolder() {
    }

    ConstantsHolder(byte b) {
        this();
    }
}
