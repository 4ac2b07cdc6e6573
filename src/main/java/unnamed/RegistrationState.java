package unnamed;

/**
 * Where GcmRegistrar's request to the push service stands.
 */
final class RegistrationState {
    static final int NONE = 0;
    static final int REGISTERING = 1;
    static final int UNREGISTERING = 2;

    private RegistrationState() {
    }
}
