/*
 * Applies a reloaded Twitter profile to the provider. It sets or clears the profile image Uri and
 * reports success to an optional listener. It posts an AuthProviderHolder event only when the Uri
 * actually changed.
 */
package unnamed;

import android.net.Uri;

final class TwitterRefreshCallback extends TwitterCallback<UserProfile> {
    final TwitterAccountProvider session;
    final AuthListener callback;

    TwitterRefreshCallback(TwitterAccountProvider session, AuthListener callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(UserProfile result) {
        boolean changed = false;
        Uri old = session.getProfileUri();
        if (result.defaultImage) {
            session.setProfileUri(null);
            // Clearing counts as a change only if a Uri was set before.
            changed = old != null;
        } else {
            ImageSize size = ImageSize.REASONABLY_SMALL;
            String url = result == null || result.profileImageUrl == null
                    ? null
                    : result.profileImageUrl;
            if (size != null && url != null) {
                switch (size) {
                    case ORIGINAL:
                    case REASONABLY_SMALL:
                    case BIGGER:
                    case NORMAL:
                    case MINI:
                        // Swaps the NORMAL size suffix in the URL for the REASONABLY_SMALL suffix.
                        // A URL without that suffix is kept as it is.
                        url = url.replace(ImageSize.NORMAL.suffix, size.suffix);
                }
            }
            Uri uri = url == null ? null : Uri.parse(url);
            session.setProfileUri(uri);
            // Changed when going from no Uri to a Uri, or when an old Uri differs from the new
            // one, including a new null. Null to null is not a change.
            changed = old == null && uri != null || old != null && !old.equals(uri);
        }
        if (callback != null) {
            callback.onResult(true);
        }
        // The listener hears success before any change event is posted.
        if (changed) {
            EventBus.post(new AuthProviderHolder(session));
        }
    }

    @Override
    public final void onFailure() {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
