package unnamed;

/**
 * Holds no state; both constructors do nothing beyond creating the instance.
 */
final class ConstantsHolder implements ResultCallback2 {

    private ConstantsHolder() {
    }

    ConstantsHolder(byte b) {
        this();
    }
}
