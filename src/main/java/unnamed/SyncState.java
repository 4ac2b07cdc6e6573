package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * State record with event and task lists plus a Batch map keyed by string.
 */
public final class SyncState extends BinaryRecord {

  private static int classHash = 1551478017;

  public SyncState() {
    super(1);
    putDefault(0, 0, false, null);        // #0 (list<EventRecord>)
    putDefault(1, 0, false, null);        // #1 (list<TaskRecord>)
    putDefault(2, 0, false, null);        // #2 (map<string,Batch>)
  }
  
  /// #0: list<EventRecord>
  public final void setEvents(List<EventRecord> value) {
    setField(0, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only list. Call {@link #setEvents} with a new list to reset the value.
   */
  public final List<EventRecord> getEvents() {
    List<EventRecord> r = (List<EventRecord>) getField(0);
    if (r != null) {
      return Collections.unmodifiableList(r);
    }
    return null;
  }
  
  /// #1: list<TaskRecord>
  public final void setTasks(List<TaskRecord> value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only list. Call {@link #setTasks} with a new list to reset the value.
   */
  public final List<TaskRecord> getTasks() {
    List<TaskRecord> r = (List<TaskRecord>) getField(1);
    if (r != null) {
      return Collections.unmodifiableList(r);
    }
    return null;
  }
  
  /**
   * Stores a fresh list first when the field is unset or empty.
   */
  public final List<TaskRecord> getTasksCopy() {
    // A non-empty stored list is wrapped as is. Only a null or empty list is replaced, so an empty
    // list set by a caller is swapped for a new one.
    List<TaskRecord> r = (List<TaskRecord>) getField(1);
    if (r == null || r.isEmpty()) {
      r = new ArrayList<TaskRecord>();
      setField(1, 1, r);
    }
    return wrapList(r);
  }
  
  /// #2: map<string,Batch>
  public final void setValues(Map<String, Batch> value) {
    setField(2, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only map. Call {@link #setValues} with a new map to reset the value.
   */
  public final Map<String, Batch> getValues() {
    Map<String, Batch> r = (Map<String, Batch>) getField(2);
    if (r != null) {
      return Collections.unmodifiableMap(r);
    }
    return null;
  }
  
  /**
   * Stores a fresh map first when the field is unset or empty.
   */
  public final Map<String, Batch> getValuesCopy() {
    Map<String, Batch> r = (Map<String, Batch>) getField(2);
    if (r == null || r.isEmpty()) {
      r = new HashMap<String, Batch>();
      setField(2, 1, r);
    }
    return wrapMap(r);
  }
  
  /**
   * Both lists are joined through concatLists with the source passed first. The map combines by
   * key, merging Batch values found on both sides.
   */
  public final SyncState mergeFrom(SyncState source) {
    {
      // merge list<EventRecord>
      List target;
      List sourceValue = (List) source.getField(0);
      target = (List) getField(0);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = concatLists(sourceValue, target);
        }
      }
      if (target != null) {
        setEvents(target);
      }
    }
    {
      // merge list<TaskRecord>
      List target;
      List sourceValue = (List) source.getField(1);
      target = (List) getField(1);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = concatLists(sourceValue, target);
        }
      }
      if (target != null) {
        setTasks(target);
      }
    }
    {
      // merge map<string,Batch>
      Map target;
      Map sourceValue = (Map) source.getField(2);
      target = (Map) getField(2);
      if (sourceValue != null) {
        if (target != null) {
          // This starts from a copy of the source map. Keys found only in the source keep the
          // source's Batch. Example: here {k=A}, source {k=B, m=C} gives {k=A merged with B, m=C}.
          Map map = new HashMap(sourceValue);
          Map.Entry<String,Batch> e;
          Iterator it = target.entrySet().iterator();
          while (it.hasNext()) {
            e = (Map.Entry) it.next();
            // A null Batch here is skipped, so the source's entry for that key stays.
            if (e.getValue() == null) {
              continue;
            }
            Batch other = (Batch) map.get(e.getKey());
            Batch val = e.getValue();
            // When both sides hold a Batch for the key, this record's Batch calls merge with the
            // source's, and the result replaces the copied entry.
            if (other != null) {
              val = val.merge(other);
            }
            map.put(e.getKey(), val);
          }
          target = map;
        } else {
          target = sourceValue;
        }
      }
      if (target != null) {
        setValues(target);
      }
    }
    return this;
  }
  
}
