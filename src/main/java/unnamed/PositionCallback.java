/*
 * Callback that is told the adapter position of a changed item.
 */
package unnamed;

interface PositionCallback {
    void onItemChanged(int position);
}
