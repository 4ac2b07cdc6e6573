package unnamed;

import java.util.concurrent.TimeUnit;

final class RetryHandler implements iws<Throwable, ivo<Long>> {
  RetryHandler(RetryOperator operator) {
    this.operator = operator;
  }

  @Override public final ivo<Long> call(Throwable throwable) {
    operator.retries++;
    // The count goes up first. Errors 1 to 4 take the delay branch, and the fifth and later ones
    // take the throwable branch.
    return operator.retries < operator.maxRetries ?
        ivo.a(operator.delayMillis, TimeUnit.MILLISECONDS) : ivo.a(throwable);
  }

  private final RetryOperator operator;
}
