/*
 * Stores all per-provider account state in the private "accounts" SharedPreferences. Keys are
 * built as a prefix plus providerId, so providers with different ids never share keys. Example:
 * the Opera provider, id 1, keeps its sign-in time under "pli_1". Check results add the task type,
 * as in "pdp_1_" followed by task.type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountPreferences {

    final SharedPreferences preferences = AppServices.getContext().getSharedPreferences("accounts", Context.MODE_PRIVATE);

    /**
     * Returns 0 for a provider that never stored a time, so it loses every comparison in
     * getActiveProvider.
     */
    public final long getLastSignedIn(final AuthProvider provider) {
        return this.preferences.getLong(signedInKey(provider), 0);
    }

    public final void saveCheckResult(final AuthProvider provider, final UploadTask task, final boolean success) {
        preferences.edit().putBoolean(AccountPreferences.checkKey(provider, task), success).apply();
    }

    static String checkKey(final AuthProvider provider, final UploadTask task) {
        return "pdp_" + provider.providerId + '_' + task.type;
    }

    static String signedInKey(final AuthProvider provider) {
        return "pli_" + provider.providerId;
    }

    static String nameKey(final AuthProvider provider) {
        return "pun_" + provider.providerId;
    }

    static String uriKey(final AuthProvider provider) {
        return "piu_" + provider.providerId;
    }
}
