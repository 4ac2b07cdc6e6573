package unnamed;

/**
 * The owner of a layer of the dimmer, told when the dimmed area is clicked.
 */
public interface DimOwner {
    void onDimmerClick();

    /** Popups that own a layer keep their anchor as it is by default. */
    default void updateAnchorRect() {
    }
}
