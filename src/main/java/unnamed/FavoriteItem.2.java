package unnamed;

import com.opera.android.op.Favorite;

/**
 * Favorite item that adds nothing to BaseFavoriteItem except its typed constructor.
 */
public final class FavoriteItem extends BaseFavoriteItem {
    public FavoriteItem(Favorite favorite) {
        super(favorite);
    }
}
