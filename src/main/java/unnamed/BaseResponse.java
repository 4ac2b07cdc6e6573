package unnamed;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("result")
    private ApiStatus result;

    @SerializedName("content")
    private T content;

    /**
     * Null when the response carried no content; check getOpenType first.
     */
    public T getData() {
        return content;
    }

    public ApiStatus getOpenType() {
        return result;
    }
}
