package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Drives the start and end of one collapse animation. At the end it clears the container's
 * animation so the next queued entry can run.
 */
final class InfoBarCollapseListener extends AnimatorListenerAdapter
{
	@Override
    public final void onAnimationStart(Animator animation)
	{
        InfoBarWrapper wrapper = owner.wrapper;
        // The new content was parked in the overlay for measuring. Here it moves into the wrapper.
        if (wrapper.currentView != null)
        {
            ((ViewGroup) wrapper.currentView.getParent()).removeView(wrapper.currentView);
            wrapper.addContent(wrapper.currentView);
            // When old content is still shown, the new content starts transparent and fades in
            // during the cross-fade.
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

        // Going back to WRAP_CONTENT lets the wrapper size itself to its new content.
        wrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wrapper.requestLayout();

        wrapper.previousView = wrapper.currentView = null;
        wrapper.infoBar.setButtonsEnabled(true);

        InfoBarContainerView infoBarView2 = owner.infoBarView;
        // Type 2 is the removal queued by dismiss. For a removal, the whole wrapper leaves the
        // container.
        if (infoBarView2.animation.index == 2)
        {
            InfoBarWrapper wrapper2 = infoBarView2.animation.wrapper;
            infoBarView2.container.removeView(wrapper2);
        }

        // Slide translations are cleared because the children now sit at their real positions.
        for (int i = 0; i < infoBarView2.container.getChildCount(); i++)
            infoBarView2.container.getChildAt(i).setTranslationY(0);

        infoBarView2.requestLayout();

        // When no wrappers remain, the container itself is taken down.
        if (infoBarView2.container.getChildCount() == 0)
            infoBarView2.removeFromParent();

        if (infoBarView2.overlay.getParent() != null)
            ((ViewGroup)infoBarView2.overlay.getParent()).removeView(infoBarView2.overlay);

        // This must be cleared before settle, because settle returns early while an animation is
        // set.
        infoBarView2.animation = null;
        infoBarView2.settle();
        // For types 0 and 1, the message text plus a string resource is announced for
        // accessibility.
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

	InfoBarCollapseListener(InfoBarCollapseAnimator paramInfoBarCollapseAnimator)
	{
		owner = paramInfoBarCollapseAnimator;
	}

	final InfoBarCollapseAnimator owner;
}
