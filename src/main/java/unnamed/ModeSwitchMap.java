/*
 * Static table indexed by FragmentMode constant minus one, holding 1 for PRIMARY and 2 for
 * SECONDARY. A missing constant is skipped by catching NoSuchFieldError.
 */
package unnamed;

final class ModeSwitchMap {
    static final int modeOrdinals[] = new int[FragmentMode.values().length];

    static {
        try {
            modeOrdinals[FragmentMode.PRIMARY - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeOrdinals[FragmentMode.SECONDARY - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
