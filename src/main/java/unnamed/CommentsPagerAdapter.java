/*
 * Pager adapter that builds one CommentFragment per entry of the static tab list, passing the
 * tab's sort code and the article in the arguments and giving the owner's bottom bar to the new
 * page.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

final class CommentsPagerAdapter extends FragmentStatePagerAdapter {
    final ArticleCommentsFragment owner;

    CommentsPagerAdapter(ArticleCommentsFragment articleCommentsFragment, FragmentManager fm) {
        super(fm);
        this.owner = articleCommentsFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_value", ArticleCommentsFragment.tabs.get(position).type.code);
        bundle.putParcelable("article", this.owner.article);
        Fragment fragment = Fragment.instantiate(AppServices.getContext(), CommentFragment.class.getName(), bundle);
        ((CommentFragment) fragment).navigationBar = this.owner.navigationBar;
        return fragment;
    }

    @Override
    public final int getCount() {
        // Count and titles follow the static list, so it must be filled before the adapter is
        // attached.
        return ArticleCommentsFragment.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ArticleCommentsFragment.tabs.get(position).title;
    }
}
