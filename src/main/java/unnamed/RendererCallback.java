package unnamed;

import android.os.Handler;
import android.os.Message;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Handles the messages the tab renderer sends: what 3 sets private mode from arg1. */
public final class RendererCallback extends Handler {
  public RendererCallback(TabSelector selector) {
    this.selector = selector;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 3) {
      TabSelector.getSceneManager(selector).setVisible(msg.arg1 == 1);
    }
  }

  final TabSelector selector;
}
