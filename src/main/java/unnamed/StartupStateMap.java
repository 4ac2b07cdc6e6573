/*
 * Maps each StartupState value, minus one as an array index, to the case number used by
 * requestStartup's switch. A constant missing at run time leaves its slot at zero, which falls to
 * the default case.
 */
package unnamed;

final class StartupStateMap {
    static final int[] stateOrdinals = new int[StartupState.all().length];

    static {
        try {
            stateOrdinals[StartupState.IDLE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[StartupState.STARTING - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[StartupState.STARTED - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[StartupState.FAILED - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
