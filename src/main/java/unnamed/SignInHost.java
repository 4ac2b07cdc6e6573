package unnamed;

import android.app.Activity;

/**
 * Lifecycle hooks for a sign-in screen; SignInHandlerBridge calls onSignInSucceeded.
 */
interface SignInHost {

    Activity getActivity();

    void onSignInStarted();

    void onSignInSucceeded();

    void onSignInCancelled();
}
