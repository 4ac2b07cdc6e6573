package unnamed;

/**
 * Listens for when a suggestion text click occurs.
 */
public interface TextSelectListener {
    /**
     * Called when the user taps on the suggestion's text.
     */
    public void onTextSelected(String url);
}
