package unnamed;

import android.content.SharedPreferences;

final class NewsServerUpdateTask implements Runnable{
    final StatsTracker owner;

    NewsServerUpdateTask(StatsTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor prefsEditor = owner.prefs.edit();
        String newsServer = NewsFeedStore.getNewsFeedHost();
        // Saves and reports the host only when it differs from the stored one, so onTextEvent runs
        // once per change.
        if (!owner.prefs.getString("News Server", "")
                .equals(newsServer)) {
            prefsEditor.putString("News Server", newsServer);
            prefsEditor.apply();
            owner.onTextEvent(newsServer);
        }
    }
}
