/*
 * Wraps an authentication reply as Gson reads it: a status code, a text message, and an
 * AccountsResponse payload under the "data" key. Each is exposed through a getter and setter with
 * no further checks.
 */
package com.opera.android.dashboard.newsfeed.auth.data;

import unnamed.AccountsResponse;
import com.google.gson.annotations.SerializedName;

public class NewsFeedAuthResponse {
    @SerializedName("status")
    private StatusCode statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private AccountsResponse responseData;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public AccountsResponse getResponseData() {
        return responseData;
    }

    @SuppressWarnings("WeakerAccess")
    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @SuppressWarnings("WeakerAccess")
    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseData(AccountsResponse responseData) {
        this.responseData = responseData;
    }

    /**
     * The status arrives as the strings "0", "1" and "2", and Gson maps each to the constant
     * carrying that string. Only OK is named as success; the other two are error kinds.
     */
    public enum StatusCode {
        @SerializedName("0")
        SERVER_INTERNAL_ERROR,
        @SerializedName("1")
        OK,
        @SerializedName("2")
        LOGIC_ERROR
    }
}
