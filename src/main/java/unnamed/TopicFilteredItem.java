/*
 * Feed item tagged with a slot kind; two such items match when their kinds are the same constant.
 */
package unnamed;

public final class TopicFilteredItem extends FeedItemBase {
    public final FeedItemSlot kind;

    public TopicFilteredItem(BaseFeedProvider section, FeedItemSlot kind) {
        super(section);
        this.kind = kind;
    }

    @Override
    public final boolean isSameItem(FeedItemBase item) {
        return super.isSameItem(item) && kind == ((TopicFilteredItem) item).kind;
    }
}
