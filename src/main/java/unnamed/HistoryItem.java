/*
 * Common contract for history rows: id, view type, grouping key, regroup reset and deletion.
 */
package unnamed;

public interface HistoryItem {

    int getId();

    int getViewType();

    String getKey();

    void reset();

    void delete();

}
