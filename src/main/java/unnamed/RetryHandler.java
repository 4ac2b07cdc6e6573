/*
 * For each error, decides whether the stream retries. It increments the counter stored on its
 * RetryOperator, then emits a single timer tick after the delay while the count stays below the
 * limit, or passes the error on otherwise.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.functions.Func1;

final class RetryHandler implements Func1<Throwable, Observable<Long>> {
  RetryHandler(RetryOperator operator) {
    this.operator = operator;
  }

  @Override public final Observable<Long> call(Throwable throwable) {
    // The counter is incremented before the check, so with maxRetries 5, counts 1 to 4 retry and
    // count 5 fails.
    operator.retries++;
    return operator.retries < operator.maxRetries ?
        Observable.timer(operator.delayMillis, TimeUnit.MILLISECONDS) : Observable.error(throwable);
  }

  private final RetryOperator operator;
}
