/*
 * Constants for startTransition's flag; only SHOW makes it pass true to BeginTransition.
 */
package unnamed;

public final class TransitionFlag {
	public static final int SHOW = 1;
	public static final int HIDE = 2;
}
