/*
 * Runs when the follow-all dialog is answered. For Facebook or Twitter it starts a source load and
 * stores it as interestList, which InterestActionListener matches to finish following all.
 */
package unnamed;

final class InterestDialogCallback implements DialogButtonCallback {
    final InterestCardClickListener owner;

    InterestDialogCallback(InterestCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(int which) {
        switch (owner.owner.sourceType) {
            case INTEREST_SOURCE_FACEBOOK:
                owner.owner.interestList = owner.owner.model.loadSourcesWithoutCount("facebook");
                break;
            case INTEREST_SOURCE_TWITTER:
                owner.owner.interestList = owner.owner.model.loadSourcesWithoutCount("twitter");
                break;
            default:
                break;
        }
    }
}
