package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Adds page info to a response whose content is a list of T.
 */
public class PagedResponse<T> extends BaseResponse<List<T>> {
    @SerializedName("page_info")
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
