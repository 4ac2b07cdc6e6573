/*
 * Receives either a parsed result or an error signal from UrlFetchTask.
 */
package unnamed;

public interface ResultCallback<T> {
    void onError();

    void onResult(T t);
}
