package unnamed;

/** A failed Twitter sign-in: how it was tried and how it failed. */
public final class TwitterLoginException extends ContextualRuntimeException {
    public final String authType;
    public final Integer failureType;
    public final int actionCount;

    public TwitterLoginException(String message, String authType, Integer failureType, int actionCount) {
        super(message);
        this.authType = authType;
        this.failureType = failureType;
        this.actionCount = actionCount;
    }
}
