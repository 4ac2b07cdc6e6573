/*
 * Enumerates two device kinds, each carrying a fixed integer code returned by getCode.
 */
package unnamed;

public enum DeviceType implements CodedEnum {

  PHONE(0),
  TABLET(1);

  public final int code;

  DeviceType(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return code;
  }

}
