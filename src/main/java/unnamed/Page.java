package unnamed;

import android.view.View;

/**
 * A page that a PageProvider hands out for an internal URI: its view, its labels and the calls
 * that follow it through being shown, paused, selected, navigated back and destroyed.
 */
public interface Page {
    void onShow();

    void onHide();

    View getView();

    String getTitle();

    String getTag();

    String getSubtitle();

    void onResume();

    void onPause();

    boolean isClosable();

    boolean canGoBack();

    void onBack();

    boolean isSelected();

    void onSelect();

    void onDestroy();
}
