/*
 * An immutable wrapper for the Throwable that caused a failed load.
 */
package unnamed;

public final class FailureInfo {
  public final Throwable cause;

  public FailureInfo(Throwable cause) {
    this.cause = cause;
  }
}
