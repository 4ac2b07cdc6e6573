/*
 * Single-method callback through which a NewMessageState value is delivered.
 */
package unnamed;

public interface MessageStatusListener {
    void onMessageState(NewMessageState newMessageState);
}
