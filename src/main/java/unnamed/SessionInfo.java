/*
 * Holds one session's data in seven indexed slots of a binary record: an id, a token, a tag list,
 * an active flag, start and end times and a region. Typed setters write each slot, and getters
 * turn an unset slot into 0, false or null. mergeFrom fills only the slots this record lacks from
 * another session, and copyTo writes every set slot of this record into a given one; both return a
 * record so calls chain.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SessionInfo extends BinaryRecord {

  private static int classHash = 1492786876;

  public SessionInfo() {
    super(1);
    putDefault(0, 0, true, null);         // #0 (long)
    putDefault(1, 0, true, null);         // #1 (string)
    putDefault(2, 0, true, null);         // #2 (list<string>)
    putDefault(3, 0, true, null);         // #3 (boolean)
    putDefault(4, 0, true, null);         // #4 (long)
    putDefault(5, 0, true, null);         // #5 (long)
    putDefault(6, 0, true, null);         // #6 (string)
  }
  
  /// #0: long
  public final void setSessionId(long value) {
    setLong(0, 1, value);
  }
  
  public final long getSessionId() {
    // When getField returns null the getter maps it to 0L, so a caller sees the same 0 for an
    // unset id and for a stored 0.
    Long r = (Long) getField(0);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #1: string
  public final void setToken(String value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  public final String getToken() {
    return (String) getField(1);
  }
  
  /// #2: list<string>
  public final void setTags(List<String> value) {
    setField(2, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only list. Call {@link #setTags} with a new list to reset the value.
   */
  public final List<String> getTags() {
    // The returned view blocks writes through it but reflects later changes to the stored list
    // itself.
    List<String> r = (List<String>) getField(2);
    if (r != null) {
      return Collections.unmodifiableList(r);
    }
    return null;
  }
  
  /// #3: boolean
  public final void setActive(boolean value) {
    setBoolean(3, 1, value);
  }
  
  public final boolean isActive() {
    Boolean r = (Boolean) getField(3);
    if (r != null) {
      return r;
    }
    return false;
  }
  
  /// #4: long
  public final void setStartTime(long value) {
    setLong(4, 1, value);
  }
  
  public final long getStartTime() {
    Long r = (Long) getField(4);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #5: long
  public final void setEndTime(long value) {
    setLong(5, 1, value);
  }
  
  public final long getEndTime() {
    Long r = (Long) getField(5);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #6: string
  public final void setRegion(String value) {
    setField(6, (value == null) ? 0 : 1, value);
  }
  
  public final String getRegion() {
    return (String) getField(6);
  }
  
  public final SessionInfo mergeFrom(SessionInfo source) {
    {
      // merge long
      Long target;
      Long sourceValue = (Long) source.getField(0);
      target = (Long) getField(0);
      // This record's own value wins and the source only fills an unset slot, so merging id 7 into
      // a record holding 3 leaves 3, while merging it into an unset record gives 7.
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      // The value is written back even when it came from this record, and a slot unset on both
      // sides stays unset.
      if (target != null) {
        setLong(0, 1, target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(1);
      target = (String) getField(1);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setToken(target);
      }
    }
    {
      // merge list<string>
      List target;
      List sourceValue = (List) source.getField(2);
      target = (List) getField(2);
      // The tag list is not concatenated as ItemBatch's lists are; a present list is kept whole
      // and the source's list is used only when this one is unset.
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setTags(target);
      }
    }
    {
      // merge boolean
      Boolean target;
      Boolean sourceValue = (Boolean) source.getField(3);
      target = (Boolean) getField(3);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setBoolean(3, 1, target);
      }
    }
    {
      // merge long
      Long target;
      Long sourceValue = (Long) source.getField(4);
      target = (Long) getField(4);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setLong(4, 1, target);
      }
    }
    {
      // merge long
      Long target;
      Long sourceValue = (Long) source.getField(5);
      target = (Long) getField(5);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setLong(5, 1, target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(6);
      target = (String) getField(6);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setRegion(target);
      }
    }
    return this;
  }
  
  /**
   * Copies into target each slot set here, overwriting the target's value for that slot; slots
   * unset here keep whatever target already had, so the result is a field-wise overlay rather than
   * a full replacement.
   */
  public final SessionInfo copyTo(SessionInfo target) {
    Object obj;
    obj = getField(0);
    if (obj != null) { 
      target.setLong(0, 1, (Long) obj);
    }
    obj = getField(1);
    if (obj != null) { 
      target.setToken((String) obj);
    }
    obj = getField(2);
    if (obj != null) { 
      // The list object is handed over as is; no new list is built here, unlike the labels map
      // that SyncRequest's copyTo copies into a new HashMap.
      target.setTags((List<String>) obj);
    }
    obj = getField(3);
    if (obj != null) { 
      target.setBoolean(3, 1, (Boolean) obj);
    }
    obj = getField(4);
    if (obj != null) { 
      target.setLong(4, 1, (Long) obj);
    }
    obj = getField(5);
    if (obj != null) { 
      target.setLong(5, 1, (Long) obj);
    }
    obj = getField(6);
    if (obj != null) { 
      target.setRegion((String) obj);
    }
    return target;
  }
  
}
