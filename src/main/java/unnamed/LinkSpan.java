/*
 * A clickable text span that opens its URL in FullscreenWebActivity through the sign-up fragment.
 * It draws the link in a fixed colour without an underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.opera.android.FullscreenWebActivity;

final class LinkSpan extends ClickableSpan
{
    private final String url;
    private final int color;

    final SignUpFragment fragment;

    public LinkSpan(SignUpFragment fragment, int color, String url)
    {
        super();
        this.fragment = fragment;
        this.color = color;
        this.url = url;
    }

    @Override
    public final void onClick(View widget)
    {
        // The intent names the activity class, so Android delivers it to that activity; the VIEW
        // action and URI go along only as data.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url),
                fragment.getContext().getApplicationContext(), FullscreenWebActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds)
    {
        // super applies the default link styling first, and the next two lines then override the
        // underline and the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
}
