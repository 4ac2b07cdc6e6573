package unnamed;

import android.view.animation.Interpolator;

final class PulseInterpolator implements Interpolator {

    // Rises quickly over the first 14% of the cycle, then fades back linearly
    @Override
    public final float getInterpolation(float input) {
        // Example: input 0.07 gives 0.5, input 0.57 gives about 0.49, and input 1.0 gives 0.
        float peak = 0.14F;
        float value;
        if (input < peak) {
            value = input / 0.14F;
        } else {
            value = 1.0F - (1.14F * input - 0.14F);
        }

        return value;
    }

}
