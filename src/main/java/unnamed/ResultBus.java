package unnamed;

/**
 * Passes FetchState values from post to the stream returned by observe.
 */
public final class ResultBus {
    private final jgo<FetchState> subject = jgo.e();

    public final ivo<FetchState> observe() {
        return subject.b(izm.a);
    }

    public final void post(FetchState fetchState) {
        subject.onNext(fetchState);
    }
}
