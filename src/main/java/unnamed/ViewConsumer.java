package unnamed;

/**
 * Receives each view that a tree walk such as ViewFinder.forEachOfType finds.
 */
public interface ViewConsumer {
    void accept(Object view);
}
