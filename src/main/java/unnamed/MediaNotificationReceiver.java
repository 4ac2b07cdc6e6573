/*
 * Shows one media notification per tab and turns taps on it back into suspend and resume calls.
 * The constructor registers this receiver on the activity for the suspend, resume and
 * audio-becoming-noisy broadcasts and attaches a tab observer that calls updateTab. updateTab
 * decides per tab whether to show or cancel; showNotification builds a content intent that either
 * opens the tab or broadcasts suspend or resume back to onReceive, which forwards it to the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.opera.Opera;
import com.opera.android.webapps.WebappActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import android.support.v4.app.NotificationCompat;

public final class MediaNotificationReceiver extends BroadcastReceiver {
    public final TabModel tabs;
    public final Activity activity;
    public final TabModelObserver cancelNotification;
    /**
     * updateTab shows a notification only for tabs in this set; the observer removes closed tabs
     * from it.
     */
    public final HashSet<Tab2> notifiedTabs;
    private final MediaListener listener;
    private final NotificationManager notificationManager;
    public boolean suspended = false;

    public MediaNotificationReceiver(TabModel tabs, MediaListener listener, Activity activity) {
        IntentFilter notificationFilter = new IntentFilter();
        notificationFilter.addAction("com.opera.android.intent.action.SUSPEND_MEDIA");
        notificationFilter.addAction("com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA");
        notificationFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        activity.registerReceiver(this, notificationFilter);
        this.tabs = tabs;
        this.activity = activity;
        this.listener = listener;
        notificationManager = (NotificationManager) activity.getSystemService("notification");
        cancelNotification = new MediaTabObserver(this, (byte)0);
        notifiedTabs = new HashSet<>();
        this.tabs.addObserver(cancelNotification);
    }

    public final void updateTab(Tab2 tab2) {
        // Example: an inactive tab in notifiedTabs is shown; the active tab is shown only while
        // suspended is true; a tab outside the set is always cancelled.
        if (!tab2.isActive() || suspended) {
            if (notifiedTabs.contains(tab2)) {
                showNotification(tab2);
                return;
            }
        }

        cancelNotification(tab2);
    }

    public final void showNotification(Tab2 tab2) {
        // The state is created once per tab, so its creation time, used as the notification's
        // when, stays fixed across updates.
        MediaNotificationState mediaNotificationState = (MediaNotificationState) tab2.getUserData();
        if (mediaNotificationState == null) {
            mediaNotificationState = new MediaNotificationState();
            tab2.setUserData(mediaNotificationState);
        }

        // When hasActiveMedia is true a tap opens the tab; otherwise it broadcasts suspend if
        // audio is playing and resume if not.
        boolean muted = tab2.hasActiveMedia();
        boolean playing;
        playing = tab2.getAudioState() == AudioState.PLAYING;

        // The tab id is both the notification id and the PendingIntent request code, so each tab
        // gets its own intent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        int identityHashCode =  tab2.getId();
        Intent intent;
        PendingIntent pendingIntent;
        if (muted) {
            // A web app activity reuses its own launch intent; otherwise a new intent targets the
            // main activity with the ACTIVATE_TAB action and the tab id.
            if (activity instanceof WebappActivity) {
                intent = activity.getIntent();
            } else {
                intent = new Intent(activity, Opera.class);
                intent.setAction("com.opera.android.action.ACTIVATE_TAB");
                intent.putExtra("tabId", identityHashCode);
            }

            pendingIntent = PendingIntent.getActivity(activity, identityHashCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Example: a tab whose audio state is PLAYING gets a SUSPEND_MEDIA broadcast and any
            // other state a RESUME_SUSPENDED_MEDIA one.
            intent = new Intent(playing ? "com.opera.android.intent.action.SUSPEND_MEDIA" : "com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA");
            intent.putExtra("tabId", identityHashCode);
            pendingIntent = PendingIntent.getBroadcast(activity, identityHashCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        int icon = muted ? android.R.drawable.ic_menu_camera : playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause;
        String appName = activity.getResources().getString(2131297298);
        String zone = tab2.getTitle();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setContentText(zone);
        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setWhen(mediaNotificationState.createdAt);
        Notification notification = notificationBuilder.build();
        // Tag plus tab id identify the notification, so a later call for the same tab replaces it
        // and cancelNotification removes it.
        notificationManager.notify("MediaNotifier", identityHashCode, notification);
    }

    public final void cancelNotification(Tab2 tab) {
        notificationManager.cancel("MediaNotifier", tab.getId());
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            List<Tab2> tabList = Collections.unmodifiableList(tabs.tabs);
            for (Tab2 tab: tabList) {
                if (tab.getAudioState() == AudioState.PLAYING) {
                    listener.onSuspend(tab);
                }
            }

        } else {
            // A missing extra reads as -1; a null result from the lookup ends handling without
            // calling the listener.
            int tabExtra = intent.getIntExtra("tabId", -1);
            Tab2 tab = tabs.getTabById(tabExtra);
            if (tab == null) {
                return;
            }

            if ("com.opera.android.intent.action.SUSPEND_MEDIA".equals(intent.getAction())) {
                listener.onSuspend(tab);
            } else if ("com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA".equals(intent.getAction())) {
                listener.onResume(tab);
            }
        }
    }
}
