/*
 * Holds shared AnimationConstants, picks an ApiLevelVariant by platform level at class load, and
 * builds AnimationHelper instances.
 */
package unnamed;

import android.os.Build;

public final class DataStoreFactory {

    static final AnimationConstants constants;
    private static ApiLevelVariant callback;

    static {
        constants = new AnimationConstants();
        // Lollipop and later get Unconstructible, older releases ConstantsHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DataStoreFactory.callback = new Unconstructible((byte)0);
        }
        else {
            DataStoreFactory.callback = new ConstantsHolder((byte)0);
        }
    }

    public static AnimationHelper createAnimation() {
        // Honeycomb MR1 and later use NativeAnimator, older releases FrameAnimator.
        return new AnimationHelper(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? new NativeAnimator() : new FrameAnimator());
    }
}
