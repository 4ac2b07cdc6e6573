/*
 * Parses the key=value pairs of an auth redirect's URL fragment, such as "err_code=3&x=1", with
 * the normal Uri query accessors.
 */
package unnamed;

import android.net.Uri;

public final class RedirectResult {

    // Constants

    public final Uri uri;

    // Init

    RedirectResult(String fragment) {
        // Uses the fragment as an already-encoded query, so getQueryParameter can decode its
        // values.
        uri = new Uri.Builder().encodedQuery(fragment).build();
    }

    // Public methods

    public final int getErrorCode() {
        String codeStr = uri.getQueryParameter("err_code");
        int result;
        // An absent err_code means no error and gives 0. "err_code=abc" gives -1, and "err_code=7"
        // gives 7.
        if (codeStr == null) {
            result = 0;
        } else {
            result = -1;
            try {
                result = Integer.parseInt(codeStr);
            } catch (NumberFormatException e) {
                // Unparseable codes stay -1
            }
        }
        return result;
    }
}
