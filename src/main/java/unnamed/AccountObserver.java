/*
 * Callbacks that ForwardingAuthListener and LoginHostImpl send to every registered observer.
 */
package unnamed;

public interface AccountObserver {

    void onSignInStarted();

    void onSignedIn(AuthProvider provider);

    void onSignOut();

    void onSignInFailed();
}
