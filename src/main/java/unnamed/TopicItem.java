/*
 * List item wrapping a TopicInterest, reported as view type 103.
 */
package unnamed;

public final class TopicItem extends ValueListItem<TopicInterest> {
    public TopicItem(TopicInterest topicInterest) {
        super(topicInterest);
    }

    @Override
    public final int getViewType() {
        return 103;
    }
}
