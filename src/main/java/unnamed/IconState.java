package unnamed;

/**
 * What a SyncedIconView draws: a short text in one color.
 */
public final class IconState {
    public String text = "";
    public int color;
}
