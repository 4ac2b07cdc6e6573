/*
 * Auth API whose every call fails with "API is not initialized.".
 */
package unnamed;

public final class UninitializedAuthApi extends FailingAuthApi {

    public UninitializedAuthApi() {
        super("API is not initialized.");
    }
}
