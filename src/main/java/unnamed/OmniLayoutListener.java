package unnamed;

/**
 * Layout callbacks for toggle, slide and tab-change events.
 */
public interface OmniLayoutListener {
    void onSlide(boolean z);

    void onTabChanged(ImeAction imeAction);

    void onToggle(boolean z);
}
