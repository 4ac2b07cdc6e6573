/*
 * Fits the handler shape used by RxJava's retryWhen: each error is mapped through a RetryHandler
 * that shares this object's counter, the fixed limit of 5 and the delay given to the constructor.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

public final class RetryOperator implements Func1<Observable<? extends Throwable>, Observable<?>> {
  public RetryOperator(long delayInMs) {
    retries = 0;
    maxRetries = 5;
    delayMillis = delayInMs;
  }

  @Override public final Observable<?> call(Observable<? extends Throwable> observable) {
    return observable.flatMap(new RetryHandler(this));
  }

  /**
   * The counter is never reset here, so it covers every error seen through this one instance.
   */
  int retries;
  final int maxRetries;
  final long delayMillis;
}
