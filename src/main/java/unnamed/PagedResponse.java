package unnamed;

import java.util.List;

/**
 * content holds the page's items; pageInfo tells whether another page follows.
 */
public class PagedResponse<T> extends BaseResponse<List<T>> {
    @cld(a = "page_info")
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
