/*
 * Callback that receives a newly selected index, such as a navigation category.
 */
package unnamed;

public interface IndexCallback {
    void onIndexChanged(int i);
}
