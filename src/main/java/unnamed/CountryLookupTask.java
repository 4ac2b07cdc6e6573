/*
 * Callable run on the lookup executor. It returns the country cached in preferences and calls
 * loadCountry only when that cache is empty, so after one success no request is made.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.Callable;

final class CountryLookupTask implements Callable {

  final CountryLookup owner;
  final Context context;

  CountryLookupTask( CountryLookup owner, Context context ) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final Object call() throws Exception {
    Context context = this.context;
    SharedPreferences prefs = CountryLookup.getPrefs( context );
    String country = prefs.getString( "country", "" );
    if( TextUtils.isEmpty( country ) ) {
      country = CountryLookup.loadCountry( context );
    }
    return country;
  }

}
