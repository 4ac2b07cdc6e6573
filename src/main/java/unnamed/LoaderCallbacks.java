package unnamed;

import android.support.v4.content.Loader;

/**
 * Callbacks for creating a loader and receiving its result.
 */
public interface LoaderCallbacks<D> {
  /**
   * Create a new loader for the given id.
   */
  Loader<D> createLoader(int id);

  /**
   * Called when a previously created loader has finished its load.
   */
  void deliverResult(Loader<D> loader, D data);
}
