package unnamed;

import android.view.View;

/**
 * Opens the whole list behind a social sources card: posts the card's feed key with its title, as
 * other card headers do.
 */
final class HeaderClickListener implements View.OnClickListener {
    final SocialSourcesViewHolder owner;

    HeaderClickListener(SocialSourcesViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ItemSection section = (ItemSection) owner.section.source;
        EventBus.post(new ClickEvent(section.getSection().getSection(), section.getTitle()));
    }
}
