package unnamed;

/** The kinds of device a synced session comes from, numbered as the native sync layer sends them. */
public final class DeviceTypes {
    static final int WIN = 1;
    static final int OTHER = 5;
    static final int TABLET = 7;

    private DeviceTypes() {
    }

    /** A number outside the known kinds (Windows 1 to tablet 7) is taken as another device. */
    public static int fromValue(int value) {
        return value >= WIN && value <= TABLET ? value : OTHER;
    }
}
