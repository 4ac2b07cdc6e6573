package unnamed;

import android.view.View;

/**
 * Delegates clicks to the cache's clickHandler, read at click time so it can be replaced later;
 * clicks are ignored while it is null.
 */
final class ForwardingClickListener
    implements android.view.View.OnClickListener
{
    final CardViewCache holder;

    ForwardingClickListener(CardViewCache cardViewCache)
    {
        holder = cardViewCache;
    }

    public final void onClick(View view)
    {
        if (holder.clickHandler != null)
        {
            holder.clickHandler.onClick(view);
        }
    }
}
