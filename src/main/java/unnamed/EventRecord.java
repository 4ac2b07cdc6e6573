/*
 * Holds one event as a binary record with three indexed slots: a long timestamp, a string name and
 * a string-to-string attribute map. Setters store values in slots 0 to 2 through the base class,
 * and getters read them back, giving 0 for an unset timestamp and a read-only view for the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EventRecord extends BinaryRecord {

  private static int classHash = -289862263;

  public EventRecord() {
    super(-1);
    putDefault(0, 0, false, null);        // #0 (long)
    putDefault(1, 0, false, null);        // #1 (string)
    putDefault(2, 0, false, null);        // #2 (map<string,string>)
  }
  
  /// #0: long
  public final void setTimestamp(long value) {
    setLong(0, 1, value);
  }
  
  public final long getTimestamp() {
    Long r = (Long) getField(0);
    // An unset timestamp reads as 0, so a stored 0 and no value look the same to callers.
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #1: string
  public final void setName(String value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  public final String getName() {
    return (String) getField(1);
  }
  
  /// #2: map<string,string>
  public final void setAttributes(Map<String, String> value) {
    setField(2, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only map. Call {@link #setAttributes} with a new map to reset the value.
   */
  public final Map<String, String> getAttributes() {
    Map<String, String> r = (Map<String, String>) getField(2);
    if (r != null) {
      return Collections.unmodifiableMap(r);
    }
    return null;
  }
  
}
