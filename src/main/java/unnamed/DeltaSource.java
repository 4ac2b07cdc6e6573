package unnamed;

import android.database.DataSetObserver;

import java.util.Collection;

public interface DeltaSource<T> {
    /**
     * Called when we find items that need to be deleted.
     * @param target the items to extract
     * @return a delta consisting of what was extracted and from where
     */
    Delta<T> extract(Collection<T> target);

    /**
     * Receives deltas from extract, possibly merged when merging is enabled.
     */
    void restore(Delta<T> delta);

    void registerDataSetObserver(DataSetObserver observer);
}
