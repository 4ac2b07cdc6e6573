/*
 * Page provider named "circle" that builds one SocialFeedCard on the first getPage call and
 * returns that same card afterwards; the first URI becomes the card's tag and later URIs are
 * ignored.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.support.v4.app.FragmentManager;

public final class SocialFeedCardFactory implements PageProvider
{
	private LayoutInflater layoutInflater;
	private String title;
	private FragmentManager fragmentManager;
	private SocialFeedCard card;

	public SocialFeedCardFactory(FragmentManager fragmentManager, Context context)
	{
		layoutInflater = LayoutInflater.from(context);
		this.fragmentManager = fragmentManager;
		title = context.getString(R.string.feed_title);
	}

	@Override
	public final Page getPage(Uri uri)
	{
		if (card == null)
		{
			card = new SocialFeedCard(layoutInflater, uri.toString(), title, fragmentManager);
		}

		return card;
	}

	@Override
	public final String getName()
	{
		return "circle";
	}
}
