package unnamed;

import android.view.View;

/**
 * Shows or hides the tab render views. tabContainer must be set before either call.
 */
public final class TabVisibilityController
{
	private final TabModel browserHost;
	public int visibilityCounter;
	public ContentViewContainer tabContainer;

	public TabVisibilityController(TabModel tabModel)
	{
		browserHost = tabModel;
	}

	/** Shows the tab views unless visibility changes are currently held back. */
	public final void show()
	{
		// While visibilityCounter is positive the call is dropped, not deferred.
		if (visibilityCounter <= 0)
		{
			if (browserHost.currentTab != null)
			{
				browserHost.currentTab.setActive(true);
			}
			if (tabContainer.renderView.nativeContentViewRenderView != 0L)
			{
				tabContainer.renderView.requestRender();
			}
			// The parent is shown before the render view. hide reverses this order.
			tabContainer.renderView.parentView.setVisibility(View.VISIBLE);
			tabContainer.renderView.setVisibility(View.VISIBLE);
		}
	}

	/** Hides the tab views unless visibility changes are currently held back. */
	public final void hide()
	{
		if (visibilityCounter <= 0)
		{
			if (browserHost.currentTab != null)
			{
				browserHost.currentTab.setActive(false);
			}

			tabContainer.renderView.setVisibility(View.GONE);
			tabContainer.renderView.parentView.setVisibility(View.GONE);
		}
	}
}
