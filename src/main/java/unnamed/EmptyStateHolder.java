/*
 * Card for an empty state: after the base bind it replaces the thumbnail with a fixed error image
 * from resources and hides the action view.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

public final class EmptyStateHolder extends ArticleCardHolder {

    public EmptyStateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        thumbnail.setImage(null, ResourceDrawables.getDrawable(itemView.getContext(), R.drawable.error_message_img), true);
        actionView.setVisibility(View.GONE);
    }
}
