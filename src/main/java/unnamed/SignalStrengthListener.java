/*
 * Takes one signal strength reading: the constructor registers for signal strength updates, and
 * the first callback stores the converted value in SignalStrengthCache.current and then
 * unregisters.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public final class SignalStrengthListener extends PhoneStateListener {
    private final TelephonyManager telephony;

    public SignalStrengthListener(Context context) {
        this.telephony = (TelephonyManager) context.getSystemService("phone");
        this.telephony.listen(this, 256);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        SignalStrengthCache.current = SignalStrengthCache.convert(signalStrength);
        // Listening with 0 stops further updates after this first reading.
        this.telephony.listen(this, 0);
    }
}
