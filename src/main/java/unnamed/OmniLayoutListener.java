package unnamed;

/**
 * Events from the omni layout: a slide, a toggle, and a tab change carrying an ImeAction.
 */
public interface OmniLayoutListener {
    void onSlide(boolean toBottom);

    void onTabChanged(ImeAction imeAction);

    void onToggle(boolean show);
}
