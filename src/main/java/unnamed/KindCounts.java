package unnamed;

/**
 * Per-kind counts. The annotation names match the type strings used in FollowCounts.
 */
class KindCounts {
    @cld(a = "influencer")
    int influencerCount;
    @cld(a = "source")
    int sourceCount;
    @cld(a = "topic")
    int topicCount;
    @cld(a = "user")
    int userCount;
}
