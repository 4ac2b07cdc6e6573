// Stand-in for Audience Network's AdError, under the name the app uses: an error code (1001 no
// fill, 1002 loads too frequent) and its message.
package unnamed;

public final class ResponseEvent {
    public static final int NO_FILL = 1001;

    public final int code;
    public final String message;

    public ResponseEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
