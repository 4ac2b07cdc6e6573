/*
 * Callbacks for showing, hiding and releasing the tab menu, and for selecting a tab.
 */
package unnamed;

public interface TabMenuListener {
  void setVisible(boolean active);

  void selectTab(Tab2 tab);

  void release();
  
  void hide();
}
