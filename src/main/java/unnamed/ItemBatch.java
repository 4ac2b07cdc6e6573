/*
 * Groups a list of long ids and a list of LongMapRecord items in slots 0 and 1 of a binary record.
 * Getters hand out read-only views, and mergeFrom folds another batch's lists into this one, list
 * by list, returning this batch so calls can be chained.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemBatch extends BinaryRecord {

  private static int classHash = -27835355;

  public ItemBatch() {
    super(1);
    putDefault(0, 0, false, null);        // #0 (list<long>)
    putDefault(1, 0, false, null);        // #1 (list<LongMapRecord>)
  }
  
  /// #0: list<long>
  public final void setIds(List<Long> value) {
    setField(0, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only list. Call {@link #setIds} with a new list to reset the value.
   */
  public final List<Long> getIds() {
    List<Long> r = (List<Long>) getField(0);
    if (r != null) {
      return Collections.unmodifiableList(r);
    }
    return null;
  }
  
  /// #1: list<unnamed.LongMapRecord>
  public final void setItems(List<LongMapRecord> value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only list. Call {@link #setItems} with a new list to reset the value.
   */
  public final List<LongMapRecord> getItems() {
    List<LongMapRecord> r = (List<LongMapRecord>) getField(1);
    if (r != null) {
      return Collections.unmodifiableList(r);
    }
    return null;
  }
  
  public final ItemBatch mergeFrom(ItemBatch source) {
    {
      // merge list<long>
      List target;
      List sourceList = (List) source.getField(0);
      target = (List) getField(0);
      // A null source list leaves this batch's list as it was; if this batch has none, the
      // source's list object itself is passed to setIds, and only when both exist are they
      // combined by concatLists.
      if (sourceList != null) {
        if (target == null) {
          target = sourceList;
        } else {
          target = concatLists(sourceList, target);
        }
      }
      // Setting only when non-null means a field unset on both sides stays unset rather than being
      // stored as null.
      if (target != null) {
        setIds(target);
      }
    }
    {
      // merge list<unnamed.LongMapRecord>
      List target;
      List sourceList = (List) source.getField(1);
      target = (List) getField(1);
      if (sourceList != null) {
        if (target == null) {
          target = sourceList;
        } else {
          target = concatLists(sourceList, target);
        }
      }
      if (target != null) {
        setItems(target);
      }
    }
    return this;
  }
  
}
