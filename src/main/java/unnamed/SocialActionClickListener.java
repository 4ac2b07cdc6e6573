/*
 * Handles clicks on the profile tiles by view id. One tile pops the profile fragment and clears
 * the navigation bar selection. Five post FragmentNavigation events for bookmarks, reading list,
 * interest sources, history and downloads, and one opens the user's SocialSourceFragment.
 */
package unnamed;

import android.view.View;

import com.opera.android.SocialBrowserActivity;

final class SocialActionClickListener implements View.OnClickListener {
    final SocialProfileFragment profile;

    private SocialActionClickListener(SocialProfileFragment profile) {
        this.profile = profile;
    }

    SocialActionClickListener(SocialProfileFragment profile, byte b) {
        this(profile);
    }

    @Override
    public final void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case 2131493956:
                profile.popFragment();
                // The selection is cleared only when the host is a SocialBrowserActivity whose
                // feedController is set.
                if (profile.getActivity() instanceof SocialBrowserActivity) {
                    SocialBrowserActivity instance = (SocialBrowserActivity) profile.getActivity();
                    if (instance.feedController != null) {
                        instance.feedController.navigationBar.updateSelection(NavigationCategory.NONE);
                    }
                }
                break;
            case 2131493957:
                EventBus.post(new FragmentNavigation(new BookmarksFragment(), FragmentMode.DEFAULT));
                break;
            case 2131493958:
                EventBus.post(new FragmentNavigation(new ReadingListFragment(), FragmentMode.DEFAULT));
                break;
            case 2131493959:
                EventBus.post(new FragmentNavigation(new InterestSourcesFragment(), FragmentMode.DEFAULT));
                break;
            case 2131493960:
                EventBus.post(new FragmentNavigation(new HistoryFragment(), FragmentMode.DEFAULT));
                break;
            case 2131493961:
                EventBus.post(new FragmentNavigation(new DownloadsFragment(), FragmentMode.DEFAULT));
                break;
            case 2131493962:
                // socialSource is filled by the fragment's constructor fetch; before it arrives,
                // or if that fetch failed, this click does nothing.
                if (profile.socialSource != null) {
                    EventBus.post(new FragmentNavigation(SocialSourceFragment.newInstance(profile.socialSource, null), FragmentMode.DEFAULT));
                    break;
                }
                break;
        }
    }
}
