/*
 * Holds the status block of a server reply: a numeric code and a message, read by Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiStatus {

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_SUCCESS_ALT = 200;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Either 0 or 200 counts as success. Any other code, for example 404 or -1, gives false.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS || code == CODE_SUCCESS_ALT;
    }
}
