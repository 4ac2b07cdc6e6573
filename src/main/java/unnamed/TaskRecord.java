/*
 * Describes one task as a binary record with ten indexed slots: a JobStatus, a name, timestamps
 * for creation, update, start and finish, a retry count, an owner, a note and a priority. Each
 * slot has a typed setter and getter; the long getters turn an unset slot into 0, while the status
 * and string getters return null. Unlike SessionInfo and SyncRequest, it has no merge or copy
 * method.
 */
package unnamed;

public final class TaskRecord extends BinaryRecord {

  private static int classHash = -369313938;

  public TaskRecord() {
    // The base constructor gets -1 here, as in EventRecord, where the other records shown pass 1.
    super(-1);
    putDefault(0, 0, false, null);        // #0 (JobStatus)
    putDefault(1, 0, false, null);        // #1 (string)
    putDefault(2, 0, false, null);        // #2 (long)
    putDefault(3, 0, false, null);        // #3 (long)
    putDefault(4, 0, false, null);        // #4 (long)
    putDefault(5, 0, false, null);        // #5 (long)
    putDefault(6, 0, false, null);        // #6 (long)
    putDefault(7, 0, false, null);        // #7 (string)
    putDefault(8, 0, false, null);        // #8 (string)
    putDefault(9, 0, false, null);        // #9 (long)
  }
  
  /// #0: unnamed.JobStatus
  public final void setStatus(JobStatus value) {
    // A null status is stored with 0 as the second argument and a real one with 1, the same
    // pattern as the other object setters in these records.
    setField(0, (value == null) ? 0 : 1, value);
  }
  
  public final JobStatus getStatus() {
    return (JobStatus) getField(0);
  }
  
  /// #1: string
  public final void setName(String value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  public final String getName() {
    return (String) getField(1);
  }
  
  /// #2: long
  public final void setCreatedAt(long value) {
    setLong(2, 1, value);
  }
  
  public final long getCreatedAt() {
    Long r = (Long) getField(2);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #3: long
  public final void setUpdatedAt(long value) {
    setLong(3, 1, value);
  }
  
  public final long getUpdatedAt() {
    Long r = (Long) getField(3);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #4: long
  public final void setStartedAt(long value) {
    setLong(4, 1, value);
  }
  
  public final long getStartedAt() {
    Long r = (Long) getField(4);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #5: long
  public final void setFinishedAt(long value) {
    setLong(5, 1, value);
  }
  
  public final long getFinishedAt() {
    Long r = (Long) getField(5);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #6: long
  public final void setRetryCount(long value) {
    setLong(6, 1, value);
  }
  
  public final long getRetryCount() {
    // An unset retry count reads as 0, the same as a task that was set to 0 retries.
    Long r = (Long) getField(6);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
  /// #7: string
  public final void setOwner(String value) {
    setField(7, (value == null) ? 0 : 1, value);
  }
  
  public final String getOwner() {
    return (String) getField(7);
  }
  
  /// #8: string
  public final void setNote(String value) {
    setField(8, (value == null) ? 0 : 1, value);
  }
  
  public final String getNote() {
    return (String) getField(8);
  }
  
  /// #9: long
  public final void setPriority(long value) {
    setLong(9, 1, value);
  }
  
  public final long getPriority() {
    Long r = (Long) getField(9);
    if (r != null) {
      return r;
    }
    return 0L;
  }
  
}
