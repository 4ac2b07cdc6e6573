/*
 * Receives the items whose deletion became final when the snackbar was dismissed.
 */
package unnamed;

import java.util.List;

public interface DeletionListener<T> {
    void onDeleted(List<T> items);
}
