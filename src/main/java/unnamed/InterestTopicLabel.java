/*
 * Interest topic kinds, each holding the string resource used as its display name.
 */
package unnamed;

enum InterestTopicLabel {
    TOPIC(2131297140),
    PUBLISHER(2131297141),
    PEOPLE(2131297151),
    TWITTER_FEEDS(2131297152);

    final int stringRes;
    InterestTopicLabel(int stringRes) {
        this.stringRes = stringRes;
    }
}
