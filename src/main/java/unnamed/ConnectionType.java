/*
 * Enumerates three connection kinds, each carrying a fixed integer code that getCode returns.
 */
package unnamed;

public enum ConnectionType implements CodedEnum {
    BLUETOOTH (0),
    CELLULAR (1),
    WIFI (2),;

    public final int value;

    private ConnectionType(int value) {
        this.value = value;
    }

    @Override
    public final int getCode() {
        return value;
    }
}
