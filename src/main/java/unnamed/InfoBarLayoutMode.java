/*
 * Integer constants for two info bar layout modes; the class cannot be instantiated.
 */
package unnamed;

public final class InfoBarLayoutMode
{
    public static final int NORMAL = 1;
    public static final int COMPACT = 2;

	private InfoBarLayoutMode()
    {
	}
}
