package unnamed;

/**
 * The toolbar's reactions to the URL field and the current tab: show the keyboard for the field,
 * and re-apply the highlighted state of the omni bar and toolbar.
 */
public interface FocusCallbacks {
    void clearFocus();

    void updateNavigationState();
}
