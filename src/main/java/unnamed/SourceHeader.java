package unnamed;

/** The header row over a network's sources: its icon, how many there are and whether all are followed. */
public final class SourceHeader {
    public final AccountType accountType;
    public final int iconRes;
    public int count;
    public boolean allFollowed;

    public SourceHeader(AccountType accountType, int iconRes, int count, boolean allFollowed) {
        this.accountType = accountType;
        this.iconRes = iconRes;
        this.count = count;
        this.allFollowed = allFollowed;
    }
}
