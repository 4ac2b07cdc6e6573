package unnamed;

/**
 * Callbacks for creating a loader and receiving its result.
 */
public interface LoaderCallbacks<D> {
  /**
   * Create a new loader for the given id.
   */
  DataLoader<D> createLoader(int id);

  /**
   * Called when a previously created loader has finished its load.
   */
  void deliverResult(DataLoader<D> loader, D data);
}
