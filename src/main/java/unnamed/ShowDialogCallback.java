package unnamed;

import com.opera.android.R;
final class ShowDialogCallback implements ResultCallback2 {

    final SocialArticleActionBar owner;

    ShowDialogCallback(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    /**
     * Ignores the result and only shows the follow-thanks toast.
     */
    @Override
    public final void call(Object _result) {
        ToastWrapper.make(owner.rootView.getContext(), R.string.social_follow_thanks_message).toast.show();
    }
}
