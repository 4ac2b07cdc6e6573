package unnamed;

/**
 * Told of each key event that a HardwareKeyDetectRelativeLayout dispatches; its answer becomes the
 * result of the dispatch.
 */
public interface HardwareKeyListener {
    boolean onKeyEvent();
}
