/*
 * Enumerates three job outcomes, each bound to a fixed integer code from 0 to 2 that getCode
 * returns through the CodedEnum interface.
 */
package unnamed;

public enum JobStatus implements CodedEnum {

  /**
   * <code>COMPLETED = 0;</code>
   */
  COMPLETED(0),
  /**
   * <code>CANCELED = 1;</code>
   */
  CANCELED(1),
  /**
   * <code>FAILED = 2;</code>
   */
  FAILED(2);

  public final int code;

  JobStatus(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return code;
  }

}
