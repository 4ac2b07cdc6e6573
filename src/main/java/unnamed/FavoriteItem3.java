package unnamed;

import com.opera.android.op.Favorite;

/**
 * Favorite item that adds nothing to NativeFavoriteItem except its typed constructor.
 */
public final class FavoriteItem3 extends NativeFavoriteItem {
    public FavoriteItem3(Favorite favorite) {
        super(favorite);
    }
}
