/*
 * Exception with a fixed message whose captured stack accompanies a native crash upload.
 */
package unnamed;

@SuppressWarnings("serial")
final class NativeCrashException extends Exception {
	public NativeCrashException() {
		super("Auxiliary Java stack trace for native crash");
	}
}
