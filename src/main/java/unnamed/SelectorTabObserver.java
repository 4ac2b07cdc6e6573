package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Observes the current tab and redraws its label when its title or appearance changes. */
public final class SelectorTabObserver extends NoOpTabObserver {
  public SelectorTabObserver(TabSelector selector) {
    this.selector = selector;
  }

  @Override
  public final void onUrlChanged(Tab2 tab, String title) {
    TabSelector.feedThumbnail(selector, tab);
  }

  @Override
  public final void onAppearanceChanged(Tab2 tab) {
    TabSelector.feedThumbnail(selector, tab);
  }

  final TabSelector selector;
}
