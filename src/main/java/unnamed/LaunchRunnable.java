/*
 * Runnable that calls EulaActivity.launchNextActivity, used as the news feed load callback on a
 * first run.
 */
package unnamed;

final class LaunchRunnable implements Runnable {
    final EulaActivity activity;

    LaunchRunnable(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.launchNextActivity();
    }

}
