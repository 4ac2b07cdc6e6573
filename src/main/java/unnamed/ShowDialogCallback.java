/*
 * Whatever the result, shows a toast with the social follow thanks message, using the action bar
 * root's context.
 */
package unnamed;

import com.opera.android.R;
import rx.functions.Action1;

final class ShowDialogCallback implements Action1 {

    final SocialArticleActionBar owner;

    ShowDialogCallback(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object _result) {
        ToastWrapper.make(owner.root.getContext(), R.string.social_follow_thanks_message).toast.show();
    }
}
