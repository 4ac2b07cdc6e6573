package unnamed;

import com.opera.android.op.Favorite;

/**
 * Favorite item that adds nothing to FavoriteItem2 except its typed constructor.
 */
public final class FavoriteItem3 extends FavoriteItem2 {
    public FavoriteItem3(Favorite favorite) {
        super(favorite);
    }
}
