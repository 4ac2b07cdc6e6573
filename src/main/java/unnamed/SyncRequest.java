/*
 * Holds a sync request as fifteen indexed slots of a binary record: an enabled flag, nested
 * records, a string map, a connection type, a SessionInfo and several strings. Each slot has a
 * typed setter and getter, and the header, body, device and session slots also have an ensure
 * method that creates the record on first use. mergeFrom combines another request into this one,
 * keeping this request's scalars while merging nested records and maps, and copyTo overlays this
 * request's set slots onto another with fresh nested records and map. onPrepare calls requireField
 * on slot 0.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SyncRequest extends BinaryRecord {

  private static int classHash = 1108123473;

  public SyncRequest() {
    super(1);
    // Slot 0 is registered differently from the rest, with -1 and a default of true instead of 0
    // and null, and setBoolean on it passes the same -1.
    putDefault(0, -1, true, true);        // #0 (Boolean) boolean
    putDefault(1, 0, true, null);         // #1 (ThreeStringRecord)
    putDefault(2, 0, true, null);         // #2 (FiveStringRecord)
    putDefault(3, 0, true, null);         // #3 (map<string,string>)
    putDefault(4, 0, true, null);         // #4 (string)
    putDefault(5, 0, true, null);         // #5 (string)
    putDefault(6, 0, true, null);         // #6 (StringRecordFive)
    putDefault(7, 0, true, null);         // #7 (ConnectionType)
    putDefault(8, 0, true, null);         // #8 (string)
    putDefault(9, 0, true, null);         // #9 (string)
    putDefault(10, 0, true, null);        // #10 (string)
    putDefault(11, 0, true, null);        // #11 (UrlParts)
    putDefault(12, 0, true, null);        // #12 (RankedItem)
    putDefault(13, 0, true, null);        // #13 (string)
    // Each putDefault call registers one slot by index; these indexes must match the ones used by
    // the getters, setters, mergeFrom and copyTo below.
    putDefault(14, 0, true, null);        // #14 (SessionInfo)
  }
  
  /// #0: boolean
  public final void setEnabled(boolean value) {
    setBoolean(0, -1, value);
  }
  
  public final boolean isEnabled() {
    // isEnabled returns false whenever getField yields null, whatever default was registered for
    // the slot in the constructor.
    Boolean r = (Boolean) getField(0);
    if (r != null) {
      return r;
    }
    return false;
  }
  
  /// #1: unnamed.ThreeStringRecord
  public final void setHeader(ThreeStringRecord value) {
    setField(1, (value == null) ? 0 : 1, value);
  }
  
  public final ThreeStringRecord getHeader() {
    return (ThreeStringRecord) getField(1);
  }
  
  public final ThreeStringRecord ensureHeader() {
    // Nothing is created when a header is already stored, so repeated calls return the same
    // record.
    ThreeStringRecord r = (ThreeStringRecord) getField(1);
    if (r == null) {
      setField(1, 1, new ThreeStringRecord());
      // Reading back through getField returns the object the record holds after setField, rather
      // than the local reference.
      r = (ThreeStringRecord) getField(1);
    }
    return r;
  }
  
  /// #2: unnamed.FiveStringRecord
  public final void setBody(FiveStringRecord value) {
    setField(2, (value == null) ? 0 : 1, value);
  }
  
  public final FiveStringRecord getBody() {
    return (FiveStringRecord) getField(2);
  }
  
  public final FiveStringRecord ensureBody() {
    FiveStringRecord r = (FiveStringRecord) getField(2);
    if (r == null) {
      setField(2, 1, new FiveStringRecord());
      r = (FiveStringRecord) getField(2);
    }
    return r;
  }
  
  /// #3: map<string,string>
  public final void setLabels(Map<String, String> value) {
    setField(3, (value == null) ? 0 : 1, value);
  }
  
  /**
   * @return Read-only map. Call {@link #setLabels} with a new map to reset the value.
   */
  public final Map<String, String> getLabels() {
    Map<String, String> r = (Map<String, String>) getField(3);
    if (r != null) {
      return Collections.unmodifiableMap(r);
    }
    return null;
  }
  
  /// #4: string
  public final void setTitle(String value) {
    setField(4, (value == null) ? 0 : 1, value);
  }
  
  public final String getTitle() {
    return (String) getField(4);
  }
  
  /// #5: string
  public final void setSubtitle(String value) {
    setField(5, (value == null) ? 0 : 1, value);
  }
  
  public final String getSubtitle() {
    return (String) getField(5);
  }
  
  /// #6: unnamed.StringRecordFive
  public final void setDetails(StringRecordFive value) {
    setField(6, (value == null) ? 0 : 1, value);
  }
  
  public final StringRecordFive getDetails() {
    return (StringRecordFive) getField(6);
  }
  
  /// #7: unnamed.ConnectionType
  public final void setPlatform(ConnectionType value) {
    setField(7, (value == null) ? 0 : 1, value);
  }
  
  public final ConnectionType getPlatform() {
    return (ConnectionType) getField(7);
  }
  
  /// #8: string
  public final void setVersion(String value) {
    setField(8, (value == null) ? 0 : 1, value);
  }
  
  public final String getVersion() {
    return (String) getField(8);
  }
  
  /// #9: string
  public final void setLocale(String value) {
    setField(9, (value == null) ? 0 : 1, value);
  }
  
  public final String getLocale() {
    return (String) getField(9);
  }
  
  /// #10: string
  public final void setToken(String value) {
    setField(10, (value == null) ? 0 : 1, value);
  }
  
  public final String getToken() {
    return (String) getField(10);
  }
  
  /// #11: unnamed.UrlParts
  public final void setSettings(UrlParts value) {
    setField(11, (value == null) ? 0 : 1, value);
  }
  
  public final UrlParts getSettings() {
    return (UrlParts) getField(11);
  }
  
  /// #12: unnamed.RankedItem
  public final void setDevice(RankedItem value) {
    setField(12, (value == null) ? 0 : 1, value);
  }
  
  public final RankedItem getDevice() {
    return (RankedItem) getField(12);
  }
  
  /**
   * ensureDevice follows the same create-once pattern as ensureHeader; details, settings and the
   * other object slots have no such method, so callers must build and set those themselves.
   */
  public final RankedItem ensureDevice() {
    RankedItem r = (RankedItem) getField(12);
    if (r == null) {
      setField(12, 1, new RankedItem());
      r = (RankedItem) getField(12);
    }
    return r;
  }
  
  /// #13: string
  public final void setUserAgent(String value) {
    setField(13, (value == null) ? 0 : 1, value);
  }
  
  public final String getUserAgent() {
    return (String) getField(13);
  }
  
  /// #14: unnamed.SessionInfo
  public final void setSession(SessionInfo value) {
    setField(14, (value == null) ? 0 : 1, value);
  }
  
  public final SessionInfo getSession() {
    return (SessionInfo) getField(14);
  }
  
  public final SessionInfo ensureSession() {
    SessionInfo r = (SessionInfo) getField(14);
    if (r == null) {
      setField(14, 1, new SessionInfo());
      r = (SessionInfo) getField(14);
    }
    return r;
  }
  
  /**
   * Runs requireField on slot 0, the enabled flag; what that enforces is decided by the base
   * class.
   */
  @Override
  protected final void onPrepare() {
    requireField(0);
  }
  
  public final SyncRequest mergeFrom(SyncRequest source) {
    {
      // merge boolean
      Boolean target;
      Boolean sourceValue = (Boolean) source.getField(0);
      target = (Boolean) getField(0);
      // For scalar slots this request's value wins and the source only fills gaps; the same rule
      // holds for title, subtitle, platform, version, locale, token and user agent below.
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setBoolean(0, -1, target);
      }
    }
    {
      // merge unnamed.ThreeStringRecord
      ThreeStringRecord target;
      ThreeStringRecord sourceValue = (ThreeStringRecord) source.getField(1);
      target = (ThreeStringRecord) getField(1);
      // An existing header is merged by calling mergeFrom on this request's header with the
      // source's as argument, and the result is stored back; if only the source has one, that
      // source object itself is stored.
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = target.mergeFrom(sourceValue);
        }
      }
      if (target != null) {
        setHeader(target);
      }
    }
    {
      // merge unnamed.FiveStringRecord
      FiveStringRecord target;
      FiveStringRecord sourceValue = (FiveStringRecord) source.getField(2);
      target = (FiveStringRecord) getField(2);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = target.mergeFrom(sourceValue);
        }
      }
      if (target != null) {
        setBody(target);
      }
    }
    {
      // merge map<string,string>
      Map target;
      Map sourceValue = (Map) source.getField(3);
      target = (Map) getField(3);
      // Label maps are unioned: the result starts as a copy of the source's map, then each
      // non-null entry of this request's map is put over it, so this request wins on shared keys.
      if (sourceValue != null) {
        if (target != null) {
          Map map = new HashMap(sourceValue);
          Map.Entry<String, String> e;
          Iterator it = target.entrySet().iterator();
          while (it.hasNext()) {
            e = (Map.Entry) it.next();
            // Null-valued entries here are skipped, so the source's value for that key survives;
            // for example, source {a=1, b=2} and this {b=3, c=null} give {a=1, b=3}.
            if (e.getValue() == null) {
              continue;
            }
            map.get(e.getKey());
            map.put(e.getKey(), e.getValue());
          }
          // The merged map is a new HashMap and the input maps are only read, so neither is
          // changed by this step.
          target = map;
        } else {
          // With no map here, the source's map object is stored directly, not copied.
          target = sourceValue;
        }
      }
      if (target != null) {
        setLabels(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(4);
      target = (String) getField(4);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setTitle(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(5);
      target = (String) getField(5);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setSubtitle(target);
      }
    }
    {
      // merge unnamed.StringRecordFive
      StringRecordFive target;
      StringRecordFive sourceValue = (StringRecordFive) source.getField(6);
      target = (StringRecordFive) getField(6);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = target.mergeFrom(sourceValue);
        }
      }
      if (target != null) {
        setDetails(target);
      }
    }
    {
      // merge unnamed.ConnectionType
      ConnectionType target;
      ConnectionType sourceValue = (ConnectionType) source.getField(7);
      target = (ConnectionType) getField(7);
      // The connection type is treated like a scalar and is never merged field by field.
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setPlatform(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(8);
      target = (String) getField(8);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setVersion(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(9);
      target = (String) getField(9);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setLocale(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(10);
      target = (String) getField(10);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setToken(target);
      }
    }
    {
      // merge unnamed.UrlParts
      UrlParts target;
      UrlParts sourceValue = (UrlParts) source.getField(11);
      target = (UrlParts) getField(11);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          // UrlParts and RankedItem are combined through merge rather than mergeFrom, with this
          // request's value as receiver and the returned object stored.
          target = target.merge(sourceValue);
        }
      }
      if (target != null) {
        setSettings(target);
      }
    }
    {
      // merge unnamed.RankedItem
      RankedItem target;
      RankedItem sourceValue = (RankedItem) source.getField(12);
      target = (RankedItem) getField(12);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = target.merge(sourceValue);
        }
      }
      if (target != null) {
        setDevice(target);
      }
    }
    {
      // merge string
      String target;
      String sourceValue = (String) source.getField(13);
      target = (String) getField(13);
      if (sourceValue != null && target == null) {
        target = sourceValue;
      }
      if (target != null) {
        setUserAgent(target);
      }
    }
    {
      // merge unnamed.SessionInfo
      SessionInfo target;
      // The nested session is merged by SessionInfo.mergeFrom, so within it this request's session
      // keeps its own scalars and tags and takes only missing ones from the source's.
      SessionInfo sourceValue = (SessionInfo) source.getField(14);
      target = (SessionInfo) getField(14);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target = target.mergeFrom(sourceValue);
        }
      }
      if (target != null) {
        setSession(target);
      }
    }
    return this;
  }
  
  /**
   * Slots unset here leave the target's values in place, so copying into a non-empty request
   * overlays rather than replaces it.
   */
  public final SyncRequest copyTo(SyncRequest target) {
    Object obj;
    obj = getField(0);
    if (obj != null) { 
      target.setBoolean(0, -1, (Boolean) obj);
    }
    obj = getField(1);
    if (obj != null) { 
      // Each nested record is copied into a fresh instance through its own copyTo instead of
      // passing this request's object to the target.
      target.setHeader(((ThreeStringRecord) obj).copyTo(new ThreeStringRecord()));
    }
    obj = getField(2);
    if (obj != null) { 
      target.setBody(((FiveStringRecord) obj).copyTo(new FiveStringRecord()));
    }
    obj = getField(3);
    if (obj != null) { 
      // The labels get a new HashMap holding the same entries, while strings, the flag and the
      // connection type are passed as they are.
      target.setLabels(new HashMap<String, String>((Map<String, String>) obj));
    }
    obj = getField(4);
    if (obj != null) { 
      target.setTitle((String) obj);
    }
    obj = getField(5);
    if (obj != null) { 
      target.setSubtitle((String) obj);
    }
    obj = getField(6);
    if (obj != null) { 
      target.setDetails(((StringRecordFive) obj).copyTo(new StringRecordFive()));
    }
    obj = getField(7);
    if (obj != null) { 
      target.setPlatform((ConnectionType) obj);
    }
    obj = getField(8);
    if (obj != null) { 
      target.setVersion((String) obj);
    }
    obj = getField(9);
    if (obj != null) { 
      target.setLocale((String) obj);
    }
    obj = getField(10);
    if (obj != null) { 
      target.setToken((String) obj);
    }
    obj = getField(11);
    if (obj != null) { 
      target.setSettings(((UrlParts) obj).copyTo(new UrlParts()));
    }
    obj = getField(12);
    if (obj != null) { 
      target.setDevice(((RankedItem) obj).copyTo(new RankedItem()));
    }
    obj = getField(13);
    if (obj != null) { 
      target.setUserAgent((String) obj);
    }
    obj = getField(14);
    if (obj != null) { 
      // The session goes through SessionInfo.copyTo into a new SessionInfo, which itself passes
      // its tag list along as is.
      target.setSession(((SessionInfo) obj).copyTo(new SessionInfo()));
    }
    return target;
  }
  
}
