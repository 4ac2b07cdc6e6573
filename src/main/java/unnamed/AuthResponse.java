/*
 * Gson maps the auth service's JSON keys onto these fields. errorCode is a boxed Integer so that
 * an absent key stays null, which AuthClientCallback uses to tell errors from success.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the response data from the auth service.
 */
class AuthResponse {
    @SerializedName("error_code")
    Integer errorCode;

    @SerializedName("error_message")
    String errorMessage;

    @SerializedName("token")
    String token;

    @SerializedName("username")
    String username;

    @SerializedName("fullname")
    String fullName;

    @SerializedName("email")
    String email;

    @SerializedName("profile_image_url")
    String profileImageUrl;

    @SerializedName("action")
    String action;
}
