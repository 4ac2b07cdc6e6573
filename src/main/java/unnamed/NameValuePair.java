/*
 * Immutable pairing of a string name with an int value.
 */
package unnamed;

public final class NameValuePair {
  
  public final String name;
  public final int value;
  
  public NameValuePair( String name, int value ) {
    this.name = name;
    this.value = value;
  }

}
