package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to tell the renderer whether private tabs are shown. */
public final class SetPrivateModeEvent implements Runnable {
  public SetPrivateModeEvent(TabSelector selector, boolean privateMode) {
    this.selector = selector;
    this.privateMode = privateMode;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).renderer.onSetPrivateMode(privateMode);
  }

  final TabSelector selector;
  final boolean privateMode;
}
