package unnamed;

import android.telephony.SignalStrength;

/** The last signal reading of the phone network, as a level from 0 (none) to 4 (great). */
final class SignalStrengthCache {
    static volatile int current;

    private SignalStrengthCache() {
    }

    static int convert(SignalStrength signalStrength) {
        return signalStrength.getLevel();
    }
}
