package unnamed;

/**
 * Told when the reading list changes.
 */
public interface ReadingListObserver {
    void onChanged();
}
