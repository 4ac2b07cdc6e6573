package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;

/**
 * Feed card holder for a related article.
 */
public class PromotedHolder extends ArticleCardHolder {
    /**
     * Optional in the layout.
     */
    private final TextView subtitleView;

    public PromotedHolder(View itemView) {
        super(itemView);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }

    @Override
    public final void bindSection(final ImpressionTracker card) {
        super.bindSection(card);
        resetAlpha();
        RelatedArticleSection relatedSource = (RelatedArticleSection) card.source;
        // The header shows only when the source has a name. Its listener is cleared
        // otherwise, so a recycled holder keeps no old target.
        if (relatedSource.hasSourceName) {
            headerContainer.setVisibility(View.VISIBLE);
            headerContainer.setOnClickListener(new PromotedClickListener(this, relatedSource, card));
        } else {
            headerContainer.setVisibility(View.GONE);
            headerContainer.setOnClickListener(null);
        }
        // The subtitle, when present, always shows the fallback title.
        if (subtitleView != null) {
            subtitleView.setText(relatedSource.fallbackTitle);
        }
    }

    @Override
    protected final boolean shouldAnimate() {
        return false;
    }

    @Override
    public final ViewPropertyAnimatorCompat createAlphaAnimator() {
        View view = itemView;
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        ViewCompat.setTranslationX(view, (view.getWidth()) / 2f);
        animator.alpha(1.0f).translationX(0.0f);
        return animator;
    }

    @Override
    public final void resetAlpha() {
        ViewCompat.setAlpha(itemView, 1.0f);
        ViewCompat.setTranslationX(itemView, 0.0f);
    }
}
