package unnamed;

/**
 * The byte parameter only separates this package-visible constructor from the private one.
 */
final class Unconstructible implements ResultCallback2 {
    private Unconstructible() {

    }

    Unconstructible(byte b) {
        this();
    }

}
