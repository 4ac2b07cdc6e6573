/*
 * Entry activity that chooses between an exit-only dialog, the intro fragment, and forwarding the
 * collected intents to the main activity. On a first creation, if InitGate reports flag 64 as
 * ready, it shows a non-cancelable dialog whose only button ends the process. Otherwise, an intent
 * with cmd DISMISS_INTRO marks the EULA accepted. Without acceptance, IntroFragment is added and
 * later calls acceptEula. With acceptance, launching happens at once, or after the news feed loads
 * on a first run. onResume ends two startup timing phases and sets ready flag 4.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.opera.android.OperaApplication;

public class EulaActivity extends IntentCollectingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean waitForNewsFeed = false;
        this.setContentView(2130903078);
        // On recreation nothing is redone; the fragment manager restores any intro fragment that
        // was added earlier.
        if (savedInstanceState == null) {
            if (InitGate.isReady(64)) {
                Resources resources = this.getResources();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(17039380);
                String message = resources.getString(2131296396,
                        resources.getString(2131297298));
                builder.setMessage(message);
                builder.setCancelable(false);

                ExitOnClickListener exitListener = new ExitOnClickListener(this);
                builder.setPositiveButton(17039370, exitListener);
                builder.show();
            } else {
                Intent intent = this.getIntent();
                // The intent must pass isValidIntent and carry extras whose cmd string is exactly
                // DISMISS_INTRO; a missing extras bundle skips the check.
                if (HomescreenUtils.isValidIntent(intent) &&
                        intent.getExtras() != null && "DISMISS_INTRO".equals(intent.getExtras()
                        .getString("cmd")))
                    AppServices.getSettings().
                            putBoolean("eula_accepted", true);

                boolean accepted = AppServices.getSettings().getBoolean(
                        "eula_accepted");
                if (!accepted) {
                    FragmentTransaction transaction =
                            this.getFragmentManager().beginTransaction();
                    transaction.add(2131493112, new IntroFragment(
                            OperaApplication.getOperaApplication(
                                    this).serviceRegistry));
                    transaction.commit();
                } else {
                    NewsFeedManager newsFeedManager = NewsFeedManager.getInstance();
                    if (NewsFeedManager.isFirstRun()) {
                        waitForNewsFeed = true;
                    }

                    // Matches isFirstRun. On a first run, LaunchRunnable defers the launch until
                    // the news feed has loaded.
                    if (waitForNewsFeed) {
                        Runnable launch = new LaunchRunnable(this);
                        newsFeedManager.load(launch);
                    } else {
                        this.launchNextActivity();
                    }
                }
            }
        }

    }

    final void acceptEula() {
        AppServices.getSettings().putBoolean("eula_accepted", true);
        this.launchNextActivity();
    }

    final void launchNextActivity() {
        // Every intent collected by the superclass is retargeted to the main activity class and
        // started in order. With no collected intents, the activity just finishes.
        for (Intent intent : this.intents) {
            Class mainActivityClass = HomescreenUtils.getMainActivityClass();
            intent.setClass(this.getBaseContext(), mainActivityClass);
            // setFlags replaces any flags the intent already carried with NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }

        this.finish();
        // Called after finish so both sides of the transition use the same animation resource.
        this.overridePendingTransition(2131034118, 2131034118);
    }

    @Override
    public void onResume() {
        super.onResume();
        StartupTiming.endPhase(StartupPhase.UI_READY);
        StartupTiming.endPhase(StartupPhase.INIT_TOTAL);
        InitGate.addReadyFlags(4);
    }
}
