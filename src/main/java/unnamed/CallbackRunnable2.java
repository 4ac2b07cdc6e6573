package unnamed;

public final class CallbackRunnable2 implements Runnable {
    private final Callback3 callback;

    private CallbackRunnable2(Callback3 callback) {
        this.callback = callback;
    }

    /**
     * A null callback gives null, not a runnable that does nothing.
     */
    public static CallbackRunnable2 of(Callback3 callback) {
        return callback == null ? null : new CallbackRunnable2(callback);
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }

    /**
     * Equality and hash follow the wrapped callback, so wrappers of equal callbacks compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CallbackRunnable2 the = (CallbackRunnable2) o;
        if (this.callback != null) {
            return this.callback.equals(the.callback);
        }
        return the.callback == null;
    }

    @Override
    public final int hashCode() {
        return this.callback != null ? this.callback.hashCode() : 0;
    }
}
