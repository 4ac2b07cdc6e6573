/*
 * Receives whether the push's article was already viewed. If not, it loads the icon and shows the
 * notification, which clears the id from pending later; if so, it clears the id at once without
 * showing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import rx.functions.Action1;

final class PushClickCallback implements Action1<Boolean> {
    final Context context;
    final Intent intent;
    final String pushId;

    PushClickCallback(final Context context, final Intent intent, final String pushId) {
        this.context = context;
        this.intent = intent;
        this.pushId = pushId;
    }

    @Override
    public final void call(final Boolean viewed) {
        if (!viewed) {
            NewsPushNotifications.loadLargeIconAndShow(this.context, this.intent.getExtras());
        } else  {
            NewsPushNotifications.removeFromPending(this.context, this.pushId);
        }
    }
}
