/*
 * Intro screen shown until the EULA is accepted; it drives a wave progress view while the browser
 * starts. When the wave reports 0 percent, the background fades in and ShowIntroRunnable is posted
 * after 500 ms. That runnable sets the creep target to 0.98 and requests startup, whose listener
 * loads the news feed, and the feed's completion animates the wave to 1.0. At 100 percent the
 * fragment either accepts the EULA itself or shows a ready message. Progress and the failure flag
 * survive recreation through the saved state, and after a failure the action button exits instead
 * of accepting.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.CenteredPercentTextView;
import com.opera.android.custom_views.WaveView;

import org.chromium.base.CommandLine;

public final class IntroFragment extends Fragment implements View.OnClickListener, IndexConsumer {
    WaveView waveView;
    private TextView actionButton;
    private CenteredPercentTextView percentView;
    /**
     * Set only by showDecompressFailed and never reset. It stops timeout scheduling and turns the
     * action button into an exit button.
     */
    private boolean finishing;
    /**
     * Wave level as a fraction from 0 to 1, taken from saved state or from the wave in
     * onDestroyView. Zero marks a first showing and 1 or more a finished load; accept checks both
     * cases.
     */
    private float progress;
    private int animationDuration;

    /**
     * Set by IntroFlowListener.onFailed and saved, so a recreated view shows the error again
     * instead of the progress wave.
     */
    boolean decompressFailed;

    /**
     * Scheduled while the fragment is shown and not finishing. It is cancelled with false on pause
     * and failure, and with true when progress reaches 100.
     */
    private final LoadingTimeoutMonitor visibilityController =
            LoadingTimeoutMonitor.getInstance();

    /**
     * Subscribed to news feed manager
     */
    final OnCompleteCallback progressListener = new WaveProgressListener(this);
    final StartupListener waveListener = new IntroFlowListener(this);
    final Handler handler = new Handler();

    final ProgressAnimator progressAnimator =
            new ProgressAnimator(this);
    /**
     * Posted from accept(0) and removed in releaseListeners, so a torn-down view never starts
     * startup later.
     */
    private final Runnable delayedProgressRunnable = new ShowIntroRunnable(this);

    final CompressionStats settingsStore;
    CommandLine commandLine;

    public IntroFragment(CompressionStats settingsStore) {
        this.settingsStore = settingsStore;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            this.progress = savedInstanceState.getFloat("initialProgress");
            this.decompressFailed = savedInstanceState.getBoolean("decompressFailed");
        } else {
            this.progress = 0.0F;
        }

        OperaApplication application = (OperaApplication) AppServices.getContext();
        // Kept for ShowIntroRunnable, which hands it to AppInfo.initCommandLine before requesting
        // startup.
        this.commandLine = application.commandLine;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.animationDuration = this.getResources().getInteger(2131689505);
        // Skipped once the failure screen is up.
        if (!this.finishing) {
            this.visibilityController.schedule();
        }

        return inflater.inflate(2130903486, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View button = view.findViewById(2131492893);
        button.setOnClickListener(this);
        this.waveView = (WaveView) view.findViewById(2131493773);
        // Same view id as the button that received the click listener; onClick relies on this
        // identity to recognise the button.
        this.actionButton = (TextView) view.findViewById(2131492893);
        this.percentView = (CenteredPercentTextView) view.findViewById(2131493775);
        // For example, a progress of 0.37 shows 37; the cast truncates, so 0.999 shows 99.
        int percent = (int) (this.progress * 100.0F);
        this.percentView.setPercent(percent);
        view.findViewById(2131493778).setVisibility(View.GONE);
        view.findViewById(2131493779).setVisibility(View.GONE);
        TextView eulaText = (TextView) view.findViewById(2131492892);

        int normalColor = ResourceDrawables.getColor(
                this.getActivity(), 2131558545);
        int highlightColor = ResourceDrawables.getColor(
                this.getActivity(), 2131558544);

        EulaLinkClickListener linkListener =
                new EulaLinkClickListener(this, normalColor, highlightColor);
        ViewFinder.applyLinkSpan(eulaText, linkListener, "_EULA_LINK_");
        // After a failure the error message is restored instead of rebuilding the wave and its
        // level callbacks.
        if (this.decompressFailed) {
            this.showDecompressFailed(view);
        } else {
            if (this.progress > 0.0F) {
                this.waveView.setLevel(this.progress);
            } else {
                this.waveView.setLevel(0.0F);
            }

            // Report every percent from 0 to 100
            int[] levels = new int[101];
            for (int level = 0; level <= 100; level++) {
                levels[level] = level;
            }
            // Registers this fragment as the consumer, so accept receives each listed percent as
            // the wave passes it.
            this.waveView.setLevels(this, levels);
        }

        this.updateMargins();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.finishing) {
            this.visibilityController.schedule();
        }
    }

    @Override
    public final void onPause() {
        this.visibilityController.cancelTimeout(false);
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // The animated level is read before listeners are released, so a recreated view resumes
        // from where the wave visibly was.
        this.progress = this.waveView.getAnimatedLevel();
        this.releaseListeners();
        super.onDestroyView();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.updateMargins();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        float level;
        // The view may never have been created, in which case the stored progress is saved
        // instead.
        if (this.waveView != null) {
            level = this.waveView.getAnimatedLevel();
        } else {
            level = this.progress;
        }

        outState.putFloat("initialProgress", level);
        outState.putBoolean("decompressFailed", this.decompressFailed);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one EulaLinkClickListener sets on the about screen; only that
        // request with result code 0 accepts the EULA.
        if (requestCode == 0 && resultCode == 0) {
            Activity activity = this.getActivity();
            EulaActivity eulaActivity = (EulaActivity) activity;
            eulaActivity.acceptEula();
        }

    }

    @Override
    public final void onClick(View view) {
        if (view == this.actionButton) {
            // After a failure the button text has changed and pressing it ends the process.
            if (this.finishing) {
                System.exit(0);
            } else {
                Activity activity = this.getActivity();
                EulaActivity eulaActivity = (EulaActivity) activity;
                eulaActivity.acceptEula();
            }
        }

    }

    @Override
    public final void accept(final int percent) {
        this.percentView.setPercent(percent);
        switch (percent) {
        case 0:
            View background = this.getView().findViewById(2131493776);
            background.setVisibility(View.VISIBLE);
            this.percentView.setVisibility(View.VISIBLE);
            // A zero progress means a first showing, so the background and percent fade in. A view
            // recreated with saved progress skips the fade.
            if (this.progress == 0.0F) {
                Animator animator = AnimatorInflater.loadAnimator(background.getContext(), 2131034121);
                animator.setTarget(background);
                animator.start();
                this.percentView.setAlpha(0.0F);
                this.percentView.animate().alpha(1.0F).setDuration(500L).start();
            }

            // A load already complete before recreation does not start the browser again.
            if (this.progress < 1.0F) {
                this.handler.postDelayed(this.delayedProgressRunnable, 500L);
            }
            break;
        case 100:
            this.visibilityController.cancelTimeout(true);
            // isDebug is always false, so in practice this depends only on isAutoAcceptEnabled.
            if (!BuildFlags.isDebug.booleanValue() && HomescreenUtils.isAutoAcceptEnabled()) {
                Activity activity = this.getActivity();
                EulaActivity eulaActivity = (EulaActivity) activity;
                eulaActivity.acceptEula();
            } else {
                View root = this.getView();
                boolean immediate;
                // True only when the view was recreated after the wave had already finished; the
                // message then appears without a cross-fade.
                if (this.progress >= 1.0F) {
                    immediate = true;
                } else {
                    immediate = false;
                }

                String message = this.getResources().getString(2131296386,
                        this.getResources().getString(2131297298));
                this.showMessage(root, immediate, message);
            }
            break;
        }

    }

    /**
     * Detaches everything that could call back into this fragment: the news feed callback, the
     * startup listener and the pending 500 ms runnable. setTargetProgress(0) removes any queued
     * creep step and, since no level is below 0, schedules none. The wave is first cleared of its
     * consumer and levels, then given this fragment back with no levels.
     */
    private void releaseListeners() {
        NewsFeedManager newsFeedManager = NewsFeedManager.getInstance();
        OnCompleteRunnable callback = OnCompleteRunnable.of(this.progressListener);
        newsFeedManager.callbacks.unqueue(callback);
        BrowserStartupManager.removeStartupListener(this.waveListener);
        this.handler.removeCallbacks(this.delayedProgressRunnable);
        this.waveView.setLevels(null, null);
        this.progressAnimator.setTargetProgress(0.0F);
        this.waveView.setLevels(this, null);
    }

    /**
     * When immediate, the message and progress containers swap visibility at once. Otherwise the
     * progress fades out over one duration and is then hidden by HideOnAnimationEnd, while the
     * message fades in after a delay of one duration. With a 300 ms duration, progress fades from
     * 0 to 300 ms and the message from 300 to 600 ms.
     */
    private void showMessage(View root, boolean immediate, String message) {
        View progressContainer = root.findViewById(2131493774);
        View messageContainer = root.findViewById(2131493777);
        TextView messageText = (TextView) messageContainer.findViewById(2131492891);
        messageText.setText(message);
        if (immediate) {
            messageContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.INVISIBLE);
        } else {
            fadeView(messageContainer, 0.0F, 1.0F, this.animationDuration, this.animationDuration);
            ViewPropertyAnimator fadeOut = fadeView(progressContainer, 1.0F, 0.0F, this.animationDuration, 0);
            fadeOut.setListener(new HideOnAnimationEnd(this, progressContainer));
        }

    }

    /**
     * The start alpha and VISIBLE are set before the animation begins, so the view never flashes
     * at its old alpha. ViewPropertyAnimator starts on its own, so the returned animator is only
     * needed to add a listener.
     */
    private static ViewPropertyAnimator fadeView(View view, float fromAlpha, float toAlpha, int duration, int startDelay) {
        view.setAlpha(fromAlpha);
        ViewPropertyAnimator animator = view.animate();
        animator.setDuration((long) duration).setStartDelay((long) startDelay).alpha(toAlpha);
        view.setVisibility(View.VISIBLE);
        return animator;
    }

    final void showDecompressFailed(View root) {
        // The guard makes the failure screen run at most once, even though both onViewCreated and
        // IntroFlowListener can call it.
        if (!this.finishing) {
            this.finishing = true;
            this.releaseListeners();
            this.visibilityController.cancelTimeout(false);
            // The action button gets new text, and with finishing now set, onClick ends the
            // process instead of accepting.
            this.actionButton.setText(this.getResources().getString(2131296397));
            root.findViewById(2131492892).setVisibility(View.INVISIBLE);
            String message = this.getString(2131296396, this.getString(2131297298));
            this.showMessage(root, false, message);
        }

    }

    /**
     * Uses one margin dimension in portrait and another in every other orientation, applied to
     * both the top and bottom of the action button. It needs actionButton, so it only works once
     * onViewCreated has run.
     */
    private void updateMargins() {
        Configuration configuration = this.getResources().getConfiguration();
        boolean portrait;
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        } else {
            portrait = false;
        }

        int marginRes;
        if (portrait) {
            marginRes = 2131427688;
        } else {
            marginRes = 2131427689;
        }

        int margin = this.getResources().getDimensionPixelSize(marginRes);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) this.actionButton.getLayoutParams();
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        this.actionButton.setLayoutParams(layoutParams);
    }
}
