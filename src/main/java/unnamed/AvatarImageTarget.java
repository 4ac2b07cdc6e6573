/*
 * Shows an account avatar in one ImageView. load either shows the default image, reapplies a
 * cached drawable, or starts a fetch whose Picasso Target callbacks put the bitmap or the error
 * image into the view. The last drawable and provider are kept between calls, so a repeat load for
 * an equal provider reuses the drawable without fetching. Subclasses decide how a bitmap becomes a
 * drawable and whether the view is still attached. Callbacks that arrive while detached change
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.support.v4.content.ContextCompat;

public abstract class AvatarImageTarget implements Target
{
    private final int defaultResId;
    private final int errorResId;
    private final ImageView imageView;
    private Drawable drawable;
    private AuthProvider provider;

    public AvatarImageTarget(ImageView imageView, int defaultRes, int errorRes)
    {
        this.imageView = imageView;
        defaultResId = defaultRes;
        errorResId = errorRes;
    }

    /**
     * A null provider clears the cache and shows the default image. A provider with a profile URI
     * is fetched through AccountManager.loadAvatar into this target. One without a URI goes
     * through a SignInListener passed to checkAccount. The provider is stored after the request
     * starts, but drawable stays null until a bitmap arrives, so a second call for the same
     * provider before then fetches again.
     */
    public final void load(AuthProvider provider)
    {
        if (provider == null) {
            drawable = null;
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), defaultResId));
            this.provider = null;
        } else {
            if ((drawable != null) && provider.equals(this.provider)) {
                applyDrawable();
            } else {
                AccountManager accountManager = AppServices.getAccountManager();
                if (provider.getProfileUri() != null) {
                    AccountManager.loadAvatar(provider).into(this);
                } else {
                    SignInListener listener = new SignInListener(accountManager, provider, this);
                    provider.checkAccount(listener);
                }
            }
            this.provider = provider;
        }
    }

    protected abstract Drawable toDrawable(Bitmap bitmap);

    protected abstract boolean isAttached();

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
    {
        if (isAttached()) {
            Drawable original = toDrawable(bitmap);
            drawable = original;
            applyDrawable();
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable)
    {

    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable)
    {
        if (isAttached()) {
            // Clearing the cache here makes the next load for the same provider fetch again
            // instead of reusing an older drawable.
            drawable = null;
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), errorResId));
        }
    }

    private void applyDrawable()
    {
        imageView.setImageDrawable(drawable);
    }
}
