/*
 * Footer card that shows a section label. The click listener is set once in the constructor, and
 * each tap reads the bound FooterTitleSection and posts a KeyedFeedItem for its source.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

public final class TextLinkHolder extends BaseCardHolder implements View.OnClickListener {
    protected final TextView titleText;

    public TextLinkHolder(View itemView) {
        super(itemView);
        titleText = (TextView) ViewFinder.findView(itemView, R.id.footer_title);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        FooterTitleSection item = (FooterTitleSection) card.source;
        titleText.setText(item.getLabel());
    }

    @Override
    public final void onClick(View v) {
        // The section is read at click time rather than captured, so a recycled holder posts for
        // the section it is bound to now.
        FooterTitleSection item = (FooterTitleSection) section.source;
        EventBus.post(new KeyedFeedItem(item.getSource()));
    }
}
