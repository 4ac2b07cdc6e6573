/*
 * Auth API whose every call fails with the message "API is down.".
 */
package unnamed;

public final class ApiDownAuthApi extends FailingAuthApi {

    public ApiDownAuthApi() {
        super("API is down.");
    }
}
