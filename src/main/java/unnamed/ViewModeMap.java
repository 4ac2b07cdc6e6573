/*
 * Lookup table indexed by NavigationCategory value minus 1, giving each category a switch case
 * number from 1 to 5.
 */
package unnamed;

// Maps NavigationCategory values to the case numbers of a switch over them.
public final class ViewModeMap {

    public static final int[] ordinalMap = new int[NavigationCategory.values().length];

    static {
        // Each entry is in its own try block, so a missing constant raises NoSuchFieldError and
        // leaves only that slot at 0; the other entries are still filled.
        try {
            // For example, NONE maps to case 1, and DISCOVER, though filled fourth, gets case 2.
            ordinalMap[NavigationCategory.NONE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[NavigationCategory.FEED - 1] = 3;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[NavigationCategory.VIDEO - 1] = 4;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[NavigationCategory.DISCOVER - 1] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[NavigationCategory.INBOX - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
