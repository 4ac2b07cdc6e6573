/*
 * Callback for one UploadTask check. It stores that task's pass or fail under its preference key,
 * then reports to the provider.
 */
package unnamed;

final class ProviderCheckCallback implements UploadListener {

    final AuthProvider provider;

    final UploadTask account;

    /**
     * Holds the round's starting pending count, not a position; onCheckFinished compares it with
     * pendingChecks to spot the first answer.
     */
    final int index;

    @Override
    public final void onResult(boolean passed) {
        // Saved first so a passed task is skipped in later rounds, even if the provider's round
        // state is reset.
        this.provider.preferences.saveCheckResult(this.provider, this.account, passed);
        this.provider.onCheckFinished(passed, this.index);
    }

    ProviderCheckCallback(final AuthProvider provider, final UploadTask account, final int pendingCount) {
        this.provider = provider;
        this.account = account;
        this.index = pendingCount;
    }
}
