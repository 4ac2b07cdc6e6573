/*
 * Shows a bottom-sheet dialog listing the apps that can take a share intent, previously used ones
 * first, and logs open, success and cancel analytics. onAttach fetches the app-wide
 * ShareTargetComponents, creating it on first use, and onCreate, which Android runs after
 * onAttach, starts a background ShareTargetsQuery whose result TargetsLoadCallback puts into the
 * adapter. Each query task is registered in the task runner under this fragment so onDestroy can
 * detach and cancel the ones still pending. A tap, handled by ShareTargetViewHolder, launches the
 * target, records its use and dismisses the dialog.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.opera.android.OperaApplication;

import java.util.HashSet;
import java.util.Set;

public final class ShareDialogFragment extends BaseDialogFragment {
    ShareTargetComponents components;
    /**
     * Shared with the view holders and TargetsLoadCallback, which read and fill its list.
     */
    final ShareTargetAdapter adapter = new ShareTargetAdapter(this, (byte) 0);
    ShareAnalytics analytics;
    private TrackingListener tracker;

    /**
     * Same as the three-argument form with an empty news entry id.
     */
    public static ShareDialogFragment newInstance(Intent intent, String origin) {
        return newInstance(intent, origin, "");
    }

    public static ShareDialogFragment newInstance(Intent intent, String origin, String newsEntryId) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent", intent);
        arguments.putString("origin", origin);
        // Everything travels in the arguments bundle so it survives the fragment being recreated.
        arguments.putString("news-entry-id", newsEntryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Intent createShareIntent(String text, String title) {
        // The text also becomes the intent's data URI, besides being sent as EXTRA_TEXT with the
        // title as EXTRA_SUBJECT.
        Intent intent = new Intent("android.intent.action.SEND", Uri.parse(text));
        intent.putExtra("android.intent.extra.SUBJECT", title);
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        return intent;
    }

    public static Intent createShareIntent(String text) {
        return createShareIntent(text, "");
    }

    public static Intent createTextIntent(String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Plain text only, with no subject and no data URI.
        return intent.putExtra("android.intent.extra.TEXT", text).setType("text/plain");
    }

    public static Intent createImageIntent(Uri uri, String extraTitle) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Shares the content at uri as an image of any subtype, with extraTitle as its title.
        return intent.setType("image/*")
                .putExtra("android.intent.extra.STREAM", uri)
                .putExtra("android.intent.extra.TITLE", extraTitle);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        OperaApplication application = OperaApplication.getOperaApplication(activity);
        MainThread.init();
        // Created once and cached on the application object, so later dialogs reuse the same task
        // runner and database.
        if (application.tracker == null) {
            application.tracker = new ShareTargetComponents(application);
        }
        this.components = application.tracker;
        // Kept for onCreate, which builds ShareAnalytics from it.
        this.tracker = AppServices.getAnalytics();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String origin = arguments.getString("origin", "");
        String newsEntryId = arguments.getString("news-entry-id", "");
        this.analytics = new ShareAnalytics(this.tracker, origin, newsEntryId);
        ShareAnalytics analytics = this.analytics;
        // The open event is logged only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            analytics.tracker.onCustomEvent(analytics.createEvent("open").build());
        }

        Intent intent = arguments.getParcelable("intent");
        ShareTargetComponents components = this.components;
        TargetsLoadCallback callback = new TargetsLoadCallback(this);
        TaskRunner taskRunner = components.taskRunner;
        ShareTargetsQuery task = new ShareTargetsQuery(components, intent);

        MainThread.init();
        // Each fragment gets its own task set, created on first use.
        Set<QueryTask> tasks = taskRunner.registry.tasks.get(this);
        if (tasks == null) {
            tasks = new HashSet<>();
            taskRunner.registry.tasks.put(this, tasks);
        }
        QueryCallback wrappedCallback = new QueryCallback(taskRunner.registry, tasks, task, callback);
        QueryTask queryTask = new QueryTask<>(task, wrappedCallback);
        // Registering an equal task twice for the same fragment is treated as an error.
        if (tasks.contains(queryTask)) {
            throw new IllegalStateException("Same task is already in the queue");
        }
        tasks.add(queryTask);
        // The query runs on the task runner's executor, and its result reaches TargetsLoadCallback
        // through QueryCallback.
        queryTask.executeOnExecutor(taskRunner.executor, new Void[0]);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        android.support.design.widget.BottomSheetDialog bottomSheet = new android.support.design.widget.BottomSheetDialog(activity);
        bottomSheet.setContentView(R.layout.m_share_dialog);
        RecyclerView recyclerView = (RecyclerView) bottomSheet.findViewById(R.id.targets);
        recyclerView.setAdapter(this.adapter);
        // The integer resource supplies the direction passed to the list's layout manager.
        int direction = activity.getResources().getInteger(R.integer.column_direction);
        recyclerView.setLayoutManager(new BaseDirectionSetting(direction));
        return bottomSheet;
    }

    @Override
    public final void onDestroy() {
        ShareAnalytics analytics = this.analytics;
        // No target was chosen, so closing the dialog counts as a cancel.
        if (!analytics.shared) {
            analytics.tracker.onCustomEvent(analytics.createEvent("cancel").build());
        }
        TaskRunner taskRunner = this.components.taskRunner;
        MainThread.init();
        Set<QueryTask> tasks = taskRunner.registry.tasks.remove(this);
        if (tasks != null) {
            for (QueryTask queryTask : tasks) {
                // Clearing the callback first detaches any query that still finishes from this
                // destroyed fragment.
                queryTask.callback = null;
                // Passing false asks for cancellation without interrupting a query that is already
                // running.
                queryTask.cancel(false);
            }
            tasks.clear();
        }
        super.onDestroy();
    }
}
