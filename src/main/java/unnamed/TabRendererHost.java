package unnamed;

import android.opengl.GLSurfaceView;
import android.graphics.Bitmap;
import android.os.Handler;

import com.opera.android.op.TabSelectorRenderer;
import com.opera.android.tabs.tabmenu.TabSelector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 *  Host of the OpenGL tab renderer, responsible for handling events from the GL thread.
 */
public class TabRendererHost implements GLSurfaceView.Renderer {
  public TabRendererHost(TabSelector selector, byte i) {
    this.selector = selector;
    // selector must be assigned before this line, because the renderer's constructor reads
    // host.selector.
    this.renderer = new HostedTabRenderer(this, AppInfo.isHighEndDevice(selector.getContext()));
    // handler starts out null and must be set before the renderer dispatches a private-mode
    // message.
    this.handler = null;
  }

  //캡처된 탭 그리기
  @Override
  public void onDrawFrame(GL10 gl) {
    // The queue advances exactly once per drawn frame, before the draw, so its counter follows
    // frames.
    TabSelector.getEventQueue(selector).advance();
    renderer.onDrawFrame();
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    renderer.onSurfaceChanged(width, height);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    renderer.onSurfaceCreated();
  }

  /**
   * Remove a tab from the renderer. Should run on the GL thread.
   */
  public final void removeTab(int tabIndex) {
    renderer.onTabRemoved(tabIndex);
  }

  /**
   * Set a tab as the currently active tab.
   */
  public final void setActiveTab(int tabIndex) {
    renderer.onActiveTabChanged(tabIndex);
  }

  final TabSelector selector;
  TabSelectorRenderer renderer;
  /**
   * The handler to use when dispatching messages from the GL thread.
   */
  public Handler handler;

  /** Values handed over from the UI thread by the selector's event tasks. */
  public int touchSlop, bottomOffset;
  public Bitmap labelBitmap;
}
