/*
 * Resolves the device's country code on a single-thread executor. startLookup creates the lookup
 * once and caches its Future, so all callers share one result. getCountry waits briefly and maps
 * interruption, failure or timeout to an empty string. loadCountry reads the country from a
 * geolocation response and saves it to the "country-by-ip" preferences, which CountryLookupTask
 * checks first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CountryLookup {
  
  private static CountryLookup instance = new CountryLookup();
  private final ExecutorService executor = Executors.newFixedThreadPool( 1 );
  private Future<String> pendingLookup;
  private Object lock = new Object();
  
  public static CountryLookup getInstance() {
    return instance;
  }
  
  /**
   * Waits only one unit of the given TimeUnit, e.g. one second for SECONDS. After a timeout the
   * task keeps running, so a later call may get the finished value from the same Future.
   */
  public final String getCountry( Context context, TimeUnit unit ) {
    Future<String> future = startLookup( context );
    String result;
    try {
      result = future.get( 1, unit );
    } catch( InterruptedException exception ) {
      result = "";
    } catch( ExecutionException exception ) {
      result = "";
    } catch( TimeoutException exception ) {
      result = "";
    }
    return result;
  }

  public final Future<String> startLookup( Context context ) {
    // The lock makes check-and-submit atomic, so concurrent first callers create one task.
    // pendingLookup is never reset, so an empty result is reused as well.
    synchronized( lock ) {
      if( pendingLookup != null ) {
        return pendingLookup;
      }
      pendingLookup = executor.submit( new CountryLookupTask( this, context ) );
      return pendingLookup;
    }
  }

  static SharedPreferences getPrefs( Context context ) {
    return context.getSharedPreferences( "country-by-ip", Context.MODE_PRIVATE );
  }

  /**
   * Scans only top-level keys, skipping other values, and returns at the first "country" after
   * storing it with apply. An empty or null response, a missing key, or an IOException while
   * parsing gives an empty string, and nothing is stored.
   */
  static String loadCountry( Context context ) {
    String result;
    try {
      String json = fetchGeoResponse();
      if( !TextUtils.isEmpty( json ) ) {
        JsonReader reader = new JsonReader( new StringReader( json ) );
        reader.beginObject();
        while( reader.hasNext() ) {
          String name = reader.nextName();
          if( name.equals( "country" ) ) {
            result = reader.nextString();
            SharedPreferences prefs = context.getSharedPreferences( "country-by-ip", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString( "country", result );
            editor.apply();
            return result;
          }
          reader.skipValue();
        }
      }
      result = "";
    } catch( IOException exception ) {
      result = "";
    }
    return result;
  }

  /**
   * Sends a GET with two-second connect and read timeouts and returns only the first body line, so
   * the JSON must fit on one line. A non-200 status or an IOException gives an empty string.
   * readLine gives null for an empty body.
   */
  private static String fetchGeoResponse() {
    URL url;
    HttpURLConnection connection = null;
    try {
      url = new URL( System.getProperty("app.server", "https://autoupdate.geo.example/") + "geolocation/" );
      connection = ( HttpURLConnection )url.openConnection();
      connection.setAllowUserInteraction( false );
      connection.setConnectTimeout( 2000 );
      connection.setReadTimeout( 2000 );
      connection.setRequestMethod( "GET" );
      connection.connect();
      int code = connection.getResponseCode();
      if( code != HttpURLConnection.HTTP_OK ) {
        return "";
      }
      InputStream inputStream = connection.getInputStream();
      BufferedReader reader = new BufferedReader( new InputStreamReader( inputStream ) );
      try {
        return reader.readLine();
      } finally {
        AppInfo.closeQuietly( reader );
      }
    } catch( IOException exception ) {
      return "";
    } finally {
      if( connection != null ) {
        connection.disconnect();
      }
    }
  }

}
