package unnamed;

public final class RetryOperator implements iws<ivo<? extends Throwable>, ivo<?>> {
  public RetryOperator(long delayInMs) {
    retries = 0;
    // One budget of five shared by every error this operator instance sees.
    maxRetries = 5;
    delayMillis = delayInMs;
  }

  @Override public final ivo<?> call(ivo<? extends Throwable> observable) {
    return observable.c(new RetryHandler(this));
  }

  int retries;
  final int maxRetries;
  final long delayMillis;
}
