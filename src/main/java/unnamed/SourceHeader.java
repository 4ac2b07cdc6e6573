package unnamed;

/** The header row over a network's sources: how many there are and whether all are followed. */
public final class SourceHeader {
    public final AccountType accountType;
    public final int followed;
    public final int count;
    public boolean allFollowed;

    public SourceHeader(AccountType accountType, int followed, int count, boolean allFollowed) {
        this.accountType = accountType;
        this.followed = followed;
        this.count = count;
        this.allFollowed = allFollowed;
    }
}
