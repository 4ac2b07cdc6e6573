/*
 * Unwraps a response's data as a UserPoint, or fails when the data is null.
 */
package unnamed;

import rx.functions.Func1;

public final class ExtractResultFunc implements Func1 {
    public ExtractResultFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        if (response.getData() != null) {
            return (UserPoint) response.getData();
        }
        // Thrown inside an Rx map, this ends the stream through onError instead of emitting null.
        throw new RuntimeException("Request failed");
    }
}
