/*
 * Feed card asking the user to rate the app, with its state kept in the RateUsManager singleton.
 * Binding the card counts as showing it: the pending flag is cleared and the show time is stored
 * in preferences. Either button removes the card from the adapter. The primary button then opens a
 * dialog. The secondary button opens the store listing, stores the rated flag, and on a successful
 * open posts a toast runnable to the main thread.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

/**
 * Feed card for launching "Rate App" store page.
 */
public final class RatePromptHolder extends BaseCardHolder implements View.OnClickListener {
    private final FeedCardAdapter adapter;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final RateUsManager rateState = RateUsManager.getInstance();

    public RatePromptHolder(View itemView, FeedCardAdapter feedAdapter) {
        super(itemView);
        adapter = feedAdapter;
        primaryButton = (Button) ViewFinder.findView(itemView, R.id.primary_button);
        primaryButton.setOnClickListener(this);
        secondaryButton = (Button) ViewFinder.findView(itemView, R.id.secondary_button);
        secondaryButton.setOnClickListener(this);
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        RateUsManager manager = this.rateState;
        // lastShown stores System.currentTimeMillis, which is wall-clock milliseconds, and apply
        // writes it asynchronously.
        manager.pendingShow = false;
        manager.preferences.edit().putLong("lastShown", System.currentTimeMillis()).apply();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.primary_button: // Dismiss
                // The card is removed first in both cases, so the prompt leaves the feed whatever
                // the next step does.
                adapter.removeItem(section);
                RateUsManager.showDialog();
                break;
            case R.id.secondary_button: // Rate app
                adapter.removeItem(section);
                RateUsManager manager = this.rateState;
                Context context = AppServices.getContext();
                if (AppInfo.openStoreListing(context, context.getPackageName(), null, 0, null)) {
                    // The toast runnable runs 1000 ms later on the main looper, and only when
                    // openStoreListing reports success.
                    new Handler(Looper.getMainLooper()).postDelayed(new RatingToastRunnable(manager, context), 1000L);
                }
                // The rated flag is stored whether or not the store listing opened.
                manager.preferences.edit().putBoolean("rated", true).apply();
                break;
        }
    }
}
