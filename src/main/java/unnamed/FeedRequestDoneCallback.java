/*
 * Single-method callback that receives a selected index.
 */
package unnamed;

interface FeedRequestDoneCallback {
    void onIndexSelected(int index);
}
