/*
 * Adapts an OnCompleteCallback to Runnable, with equality and hash code taken from the wrapped
 * callback, so two wrappers around equal callbacks compare equal and share a hash code.
 */
package unnamed;

public final class OnCompleteRunnable implements Runnable {
    private final OnCompleteCallback callback;

    private OnCompleteRunnable(OnCompleteCallback callback) {
        this.callback = callback;
    }

    /**
     * A null callback gives null rather than a wrapper, so every instance built here holds a
     * callback.
     */
    public static OnCompleteRunnable of(OnCompleteCallback callback) {
        return callback == null ? null : new OnCompleteRunnable(callback);
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OnCompleteRunnable the = (OnCompleteRunnable) o;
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
