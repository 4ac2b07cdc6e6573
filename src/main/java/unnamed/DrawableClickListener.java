package unnamed;

/**
 * Told when a touch on a compound drawable that DrawableTouchHelper tracks ends; the result says
 * whether the click was handled.
 */
public interface DrawableClickListener {
    boolean onDrawableClick();
}
