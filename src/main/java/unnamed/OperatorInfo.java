/*
 * Splits the network operator code: the first three characters form the MCC and the rest the MNC.
 * An instance must be constructed to set the shared TelephonyManager. Before that, or when the
 * code is too short, both getters return an empty string.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class OperatorInfo {
  
  static TelephonyManager telephonyManager;

  public OperatorInfo() {
    telephonyManager = ( TelephonyManager )AppServices.getContext().getSystemService( Context.TELEPHONY_SERVICE );
  }
  
  public static String getMcc() {
    String result;
    try {
      result = telephonyManager.getNetworkOperator().substring(0, 3);
    } catch( Throwable exception ) {
      result = "";
    }
    return result;
  }

  public static String getMnc() {
    String result;
    try {
      result = telephonyManager.getNetworkOperator().substring(3);
    } catch( Throwable exception ) {
      result = "";
    }
    return result;
  }

}
