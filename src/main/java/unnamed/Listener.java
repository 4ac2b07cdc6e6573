/*
 * Generic single-method callback that receives one value of type A.
 */
package unnamed;

public interface Listener<A> {
    void onEvent(A value);
}
