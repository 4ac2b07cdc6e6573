/*
 * Callback for one boxed Boolean result, so implementers may receive null.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(Boolean resolved);
}
