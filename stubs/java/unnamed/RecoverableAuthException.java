// Stand-in for Google Play services' UserRecoverableAuthException, under the name the app uses:
// intent is the screen that lets the user recover, if any.
package unnamed;

import android.content.Intent;

public class RecoverableAuthException extends GoogleAuthFailure {
    public final Intent intent;

    public RecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }
}
