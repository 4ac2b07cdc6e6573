/*
 * Completes an info bar animation at its start and end. At start the incoming view moves from the
 * container's overlay into the wrapper, hidden at zero alpha when it crossfades over an old view.
 * At end the old view is dropped, the wrapper returns to wrap-content height and leftover
 * translations are cleared. The container's animation slot is then freed so settle can run the
 * next pending change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

final class InfoBarCollapseListener extends AnimatorListenerAdapter
{
	@Override
    public final void onAnimationStart(Animator animation)
	{
        InfoBarWrapper wrapper = owner.wrapper;
        if (wrapper.currentView != null)
        {
            ((ViewGroup) wrapper.currentView.getParent()).removeView(wrapper.currentView);
            wrapper.addContent(wrapper.currentView);
            // Zero alpha matches the fade-in's start value, so the new view does not flash before
            // the crossfade.
            if (wrapper.previousView != null)
                wrapper.currentView.setAlpha(0f);
        }
    }

	@Override
    public final void onAnimationEnd(Animator animation)
	{
        InfoBarWrapper wrapper = owner.wrapper;
        if (wrapper.previousView != null)
            wrapper.removeView(wrapper.previousView);

        wrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wrapper.requestLayout();

        // Clearing both references leaves the wrapper ready for its next change.
        wrapper.previousView = wrapper.currentView = null;
        wrapper.infoBar.setButtonsEnabled(true);

        InfoBarContainerView infoBarView = owner.infoBarView;
        // Type 2 is a removal, so the now empty wrapper leaves the layout.
        if (infoBarView.animation.index == 2)
        {
            InfoBarWrapper removedWrapper = infoBarView.animation.wrapper;
            infoBarView.container.removeView(removedWrapper);
        }

        for (int i = 0; i < infoBarView.container.getChildCount(); i++)
            infoBarView.container.getChildAt(i).setTranslationY(0);

        infoBarView.requestLayout();

        // With no bars left removeFromParent is called; settle adds the container back when its
        // parent no longer holds it.
        if (infoBarView.container.getChildCount() == 0)
            infoBarView.removeFromParent();

        if (infoBarView.overlay.getParent() != null)
            ((ViewGroup)infoBarView.overlay.getParent()).removeView(infoBarView.overlay);

        // The slot must be cleared first, because settle returns at once while an animation is
        // set.
        infoBarView.animation = null;
        infoBarView.settle();
        // Only types 0 and 1 announce, reading out the message text followed by a string resource.
        if (owner.anchorView != null
                && (owner.index == 0 || owner.index == 1))
        {
            TextView message = (TextView) owner.anchorView.findViewById(2131493619);
            if (message != null)
            {
                Context anchorContext = owner.infoBar.context;
                CharSequence announcement = message.getText()
                        + anchorContext
                                .getString(2131296860);
                owner.anchorView.announceForAccessibility(announcement);
            }
        }

    }

	InfoBarCollapseListener(InfoBarCollapseAnimator owner)
	{
		this.owner = owner;
	}

	final InfoBarCollapseAnimator owner;
}
