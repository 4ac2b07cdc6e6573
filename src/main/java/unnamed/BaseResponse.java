package unnamed;

public class BaseResponse<T> {
    @cld(a = "result")
    private ApiStatus result;

    @cld(a = "content")
    private T content;

    /**
     * Null when the response carried no content; check getResult first.
     */
    public T getContent() {
        return content;
    }

    public ApiStatus getResult() {
        return result;
    }
}
