/*
 * Empty ApiLevelVariant, created only through the package-private byte constructor.
 */
package unnamed;

final class Unconstructible implements ApiLevelVariant {
    private Unconstructible() {

    }

    Unconstructible(byte b) {
        this();
    }

}
