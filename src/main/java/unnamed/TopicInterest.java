/*
 * One topic kind paired with a count that starts at zero.
 */
package unnamed;

public final class TopicInterest {
    final InterestTopicLabel topic;
    int count;

    public TopicInterest(InterestTopicLabel topic) {
        this.topic = topic;
        this.count = 0;
    }
}
