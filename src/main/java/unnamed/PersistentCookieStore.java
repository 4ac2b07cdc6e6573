/*
 * Implements java.net.CookieStore with cookies grouped under host-only http URIs and persisted as
 * JSON in a named SharedPreferences file. Every mutation calls scheduleSave. That call writes at
 * once when saveImmediately is set; otherwise it posts CookieSaveTask on the main looper. lock
 * guards the cookie map. A static weak map of add times lets writeCookies turn relative max-age
 * into an absolute expiry, which loadCookies converts back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PersistentCookieStore implements CookieStore {

  private static final Handler mainHandler = new Handler( Looper.getMainLooper() );
  /**
   * Weak keys let entries disappear once a cookie is unreferenced. The map is synchronized because
   * it is static and shared by every store.
   */
  private static final Map<HttpCookie, Long> creationTimes =
      Collections.synchronizedMap( new WeakHashMap<HttpCookie, Long>() );

  /**
   * A null key holds cookies added without a URI. They are saved under "any" and left out of
   * getURIs.
   */
  private final Map<URI, Set<HttpCookie>> cookies = new HashMap<URI, Set<HttpCookie>>();
  private final SharedPreferences prefs;
  /**
   * The one constructor sets this to true, so saves run synchronously on the calling thread.
   */
  private final boolean saveImmediately;
  private final Runnable saveTask = new CookieSaveTask( this );
  private final Object lock = new Object();

  public PersistentCookieStore( String name, Context context ) {
    prefs = context.getSharedPreferences( name, 0 );
    saveImmediately = true;
    // load restores cookies through add, which saves each time. Restoring therefore rewrites the
    // stored data without the entries that have since expired.
    load();
  }

  @Override
  public void add( URI uri, HttpCookie cookie ) {
    synchronized( lock ) {
      uri = normalizeUri( uri );
      Set<HttpCookie> set = cookies.get( uri );
      if( set == null ) {
        set = new HashSet<HttpCookie>();
        cookies.put( uri, set );
      } else {
        // HttpCookie equality compares name, domain and path, so this replaces an older cookie
        // with the same identity by the new instance and value.
        set.remove( cookie );
      }
      set.add( cookie );
      // Removing before put makes the new instance the weak key; a plain put would keep the old
      // key object. The time restarts at every add.
      creationTimes.remove( cookie );
      creationTimes.put( cookie, System.currentTimeMillis() );
    }
    scheduleSave();
  }

  /**
   * If the URI cannot be rebuilt, the original URI is used unchanged as the key.
   */
  private static URI normalizeUri( URI uri ) {
    if( uri != null ) {
      try {
        uri = new URI( "http", uri.getHost(), null, null );
      } catch( URISyntaxException exception ) {
        // ignore
      }
    }
    return uri;
  }

  @Override
  public List<HttpCookie> get( URI uri ) {
    synchronized( lock ) {
      Set<HttpCookie> result = new HashSet<HttpCookie>();
      boolean modified = false;
      for( Map.Entry<URI, Set<HttpCookie>> entry : cookies.entrySet() ) {
        boolean uriMatches = uri.equals( entry.getKey() );
        for( Iterator<HttpCookie> iterator = entry.getValue().iterator(); iterator.hasNext(); ) {
          HttpCookie cookie = iterator.next();
          if( uriMatches || HttpCookie.domainMatches( cookie.getDomain(), uri.getHost() ) ) {
            if( cookie.hasExpired() ) {
              iterator.remove();
              modified = true;
            } else if( !result.contains( cookie ) ) {
              result.add( cookie );
            }
          }
        }
      }
      // A save is scheduled only when pruning removed something.
      if( modified ) {
        scheduleSave();
      }
      // The set merges cookies found under several keys. The returned list has no defined order
      // and cannot be modified.
      return Collections.unmodifiableList( new ArrayList<HttpCookie>( result ) );
    }
  }

  @Override
  public List<HttpCookie> getCookies() {
    synchronized( lock ) {
      Set<HttpCookie> result = new HashSet<HttpCookie>();
      boolean modified = false;
      // Uses the same pruning as get, but over every stored cookie regardless of URI.
      for( Set<HttpCookie> set : cookies.values() ) {
        for( Iterator<HttpCookie> iterator = set.iterator(); iterator.hasNext(); ) {
          HttpCookie cookie = iterator.next();
          if( cookie.hasExpired() ) {
            iterator.remove();
            modified = true;
          } else if( !result.contains( cookie ) ) {
            result.add( cookie );
          }
        }
      }
      if( modified ) {
        scheduleSave();
      }
      return Collections.unmodifiableList( new ArrayList<HttpCookie>( result ) );
    }
  }

  @Override
  public List<URI> getURIs() {
    synchronized( lock ) {
      List<URI> result = new ArrayList<URI>( cookies.keySet() );
      // Drops the null key used for URI-less cookies.
      result.remove( null );
      return Collections.unmodifiableList( result );
    }
  }

  @Override
  public boolean remove( URI uri, HttpCookie cookie ) {
    boolean result;
    synchronized( lock ) {
      Set<HttpCookie> set = cookies.get( uri );
      if( set != null && set.remove( cookie ) ) {
        scheduleSave();
        result = true;
      } else {
        result = false;
      }
    }
    return result;
  }

  @Override
  public boolean removeAll() {
    synchronized( lock ) {
      if( cookies.isEmpty() ) {
        return false;
      }
      cookies.clear();
    }
    // The save runs outside the lock; saveNow takes the lock itself while reading the map.
    scheduleSave();
    return true;
  }

  private void scheduleSave() {
    if( saveImmediately ) {
      saveNow();
    } else {
      mainHandler.removeCallbacks( saveTask );
      // Removing the pending post first collapses bursts of changes into one save, 180000 ms after
      // the last one.
      mainHandler.postDelayed( saveTask, 3 * 60000 );
    }
  }

  /**
   * Builds {"uris": {uri: [...]}, "any": [...]} under the lock and stores it as "data" with apply.
   * A JSONException abandons the save and leaves the previous data in place.
   */
  final void saveNow() {
    JSONObject root = new JSONObject();
    JSONArray cookiesList;
    SharedPreferences.Editor editor = prefs.edit();
    try {
      JSONObject uris = new JSONObject();
      root.put( "uris", uris );
      synchronized( lock ) {
        for( Map.Entry<URI, Set<HttpCookie>> entry : cookies.entrySet() ) {
          cookiesList = new JSONArray();
          if( entry.getKey() == null ) {
            root.put( "any", cookiesList );
          } else {
            uris.put( entry.getKey().toString(), cookiesList );
          }
          writeCookies( entry.getValue(), cookiesList );
        }
      }
    } catch( JSONException e ) {
      return;
    }
    editor.putString( "data", root.toString() );
    editor.apply();
  }

  private static void writeCookies( Set<HttpCookie> cookies, JSONArray array ) throws JSONException {
    for( HttpCookie cookie : cookies ) {
      // Session cookies (max-age -1) and expired cookies are skipped, so they live only in memory.
      if( cookie.getMaxAge() != -1 && !cookie.hasExpired() ) {
        JSONObject jsonCookie = new JSONObject();
        jsonCookie.put( "name", cookie.getName() );
        jsonCookie.put( "value", cookie.getValue() );
        jsonCookie.put( "comment", cookie.getComment() );
        jsonCookie.put( "domain", cookie.getDomain() );
        jsonCookie.put( "path", cookie.getPath() );
        jsonCookie.put( "portlist", cookie.getPortlist() );
        jsonCookie.put( "discard", cookie.getDiscard() );
        jsonCookie.put( "secure", cookie.getSecure() );
        jsonCookie.put( "version", cookie.getVersion() );
        // Stored as an absolute time. Example: maxAge 3600 added at T gives T + 3600000 ms.
        Long created = creationTimes.get( cookie );
        // Without a recorded add time, the current time is the base, which counts the full max-age
        // from now.
        long base = created != null ? created : System.currentTimeMillis();
        jsonCookie.put( "expires", base + 1000L * cookie.getMaxAge() );
        array.put( jsonCookie );
      }
    }
  }

  /**
   * A missing or empty "data" leaves the store empty. "uris" is required, so its absence raises a
   * JSONException that is only logged. Cookies loaded before an error stay in the store.
   */
  private void load() {
    try {
      String stored = prefs.getString( "data", "" );
      if( !stored.isEmpty() ) {
        JSONObject object = new JSONObject( stored );
        JSONArray list = object.optJSONArray( "any" );
        if( list != null ) {
          loadCookies( list, null );
        }
        JSONObject uris = object.getJSONObject( "uris" );
        Iterator<String> iterator = uris.keys();
        while( iterator.hasNext() ) {
          String uriString = iterator.next();
          // Keys were written from already normalized URIs, and add normalizes them again.
          loadCookies( uris.getJSONArray( uriString ), new URI( uriString ) );
        }
      }
    } catch( JSONException e ) {
      Log.e( "PersistentCookieStore", "Error loading cookie store", e );
    } catch( URISyntaxException e ) {
      Log.e( "PersistentCookieStore", "Error loading cookie store", e );
    }
  }

  private void loadCookies( JSONArray cookies, URI uri ) throws JSONException {
    long now = System.currentTimeMillis();
    for( int i = 0; i < cookies.length(); i++ ) {
      JSONObject jsonCookie = cookies.getJSONObject( i );
      long expires = jsonCookie.getLong( "expires" );
      // Entries at or past their absolute expiry are dropped.
      if( expires > now ) {
        // JSONObject.put drops null values, so optString falls back to null for fields that were
        // null.
        HttpCookie cookie = new HttpCookie( jsonCookie.getString( "name" ), jsonCookie.optString( "value", null ) );
        cookie.setComment( jsonCookie.optString( "comment", null ) );
        cookie.setDomain( jsonCookie.optString( "domain", null ) );
        cookie.setPath( jsonCookie.optString( "path", null ) );
        cookie.setPortlist( jsonCookie.optString( "portlist", null ) );
        cookie.setDiscard( jsonCookie.getBoolean( "discard" ) );
        cookie.setSecure( jsonCookie.getBoolean( "secure" ) );
        cookie.setVersion( jsonCookie.getInt( "version" ) );
        // Converts the remaining time back to whole seconds, e.g. 90500 ms gives max-age 90. add
        // then records a fresh time, so the next save gives nearly the same expiry.
        cookie.setMaxAge( ( expires - now ) / 1000L );
        add( uri, cookie );
      }
    }
  }

}
