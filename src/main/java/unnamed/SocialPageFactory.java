package unnamed;

import android.net.Uri;

import com.opera.android.SocialBrowserActivity;

/**
 * Builds a SocialUriPage for a URI. The whole URI becomes the query, its title parameter becomes
 * the title, and ShareUriCodec supplies the feed key.
 */
public final class SocialPageFactory extends SubscribablePageFactory {
	final SocialBrowserActivity activity;

	@Override
	public final Page getPage(Uri uri) {
		// If the URI has no title parameter, getQueryParameter returns null and the page gets a
		// null title.
		return new SocialUriPage(this, context, uri.toString(), uri.getQueryParameter("title"), pageProvider, ShareUriCodec.fromUri(uri));
	}

	public SocialPageFactory(SocialBrowserActivity activity, BaseBrowserActivity context, BaseToolbar browser) {
		super(context, browser);
		this.activity = activity;
	}
}
