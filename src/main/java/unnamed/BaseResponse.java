package unnamed;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("result")
    private ApiStatus result;

    @SerializedName("content")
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
