/*
 * Key lookups answered by adding cursor rows; NewsBarCursor returns 1.
 */
package unnamed;

public interface NewsBarRowFiller {
    int getStringValue(String key);

    int getIntValue(String key);
}
