/*
 * Callback contract for an access-token fetch, which either delivers an OperaAccessToken to
 * onToken or reports failure through onFailure.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessToken;

public interface AccessTokenListener {
    void onFailure();

    void onToken(OperaAccessToken operaAccessToken);
}
