/*
 * When the viewed-article query fails, drops the push from the pending list without showing it, so
 * the service can still stop.
 */
package unnamed;

import android.content.Context;
import rx.functions.Action1;

final class PushErrorCallback implements Action1<Throwable> {
    final Context context;
    final String pushId;

    PushErrorCallback(final Context context, final String pushId) {
        this.context = context;
        this.pushId = pushId;
    }

    @Override
    public final void call(final Throwable o) {
            NewsPushNotifications.removeFromPending(this.context, this.pushId);
    }
}
