/*
 * Twitter provider used when NewsFeedStore reports social features unsupported. It has id -1, is
 * never signed in, has no accounts, and ignores checkAccount.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class DisabledTwitterProvider extends AuthProvider {
    @Override
    public final void checkAccount(AuthListener callback) {
    }

    @Override
    public final List<UploadTask> getAccounts() {
        return Collections.emptyList();
    }

    public DisabledTwitterProvider(AccountPreferences preferences) {
        super(-1, preferences);
    }

    @Override
    public final boolean isSignedIn() {
        return false;
    }
}
