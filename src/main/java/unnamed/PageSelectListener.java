package unnamed;

/**
 * Reloads whichever feed page becomes selected.
 */
final class PageSelectListener extends PageChangeListener2 {
final SocialSourceFragment fragment;

PageSelectListener(SocialSourceFragment fragment) {
    super();
    this.fragment = fragment;
}

@Override
public final void onPageSelected(int position) {
    this.fragment.pagerAdapter.reloadPage(position);
}
}
