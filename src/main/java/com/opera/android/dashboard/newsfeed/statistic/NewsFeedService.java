/*
 * A background service that starts a news-feed load when it is started with the push-data action.
 * onCreate runs before any onStartCommand, so the library manager and Platform are set up before
 * the FeedTrackerLoadTask is handed to the shared NewsFeedManager.
 */
package com.opera.android.dashboard.newsfeed.statistic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.opera.android.browser.obml.Platform;
import com.opera.android.library_manager.LibraryManager;

import unnamed.FeedTrackerLoadTask;
import unnamed.NewsFeedManager;

public class NewsFeedService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        LibraryManager.ensureLoaded();
        Platform.initWithContext(this.getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Other actions and null intents start nothing.
        if(intent != null && "com.opera.android.dashboard.newsfeed.PUSH_DATA".equals(intent.getAction())) {
            NewsFeedManager.getInstance().load(new FeedTrackerLoadTask(this));
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
