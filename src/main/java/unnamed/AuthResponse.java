package unnamed;

/**
 * Holds the response data from the auth service.
 */
class AuthResponse {
    /**
     * A null error_code marks success, and the action value confirmation sets
     * confirmationRequired.
     */
    @JsonName(value = "error_code")
    Integer errorCode;

    @JsonName(value = "error_message")
    String errorMessage;

    @JsonName(value = "token")
    String token;

    @JsonName(value = "username")
    String username;

    @JsonName(value = "fullname")
    String fullName;

    @JsonName(value = "email")
    String email;

    @JsonName(value = "profile_image_url")
    String profileImageUrl;

    @JsonName(value = "action")
    String action;
}
