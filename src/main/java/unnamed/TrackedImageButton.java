/*
 * Image button that records the last visibility set through setVisibility; setVisibilityInternal
 * with tracked false changes the view without updating that record.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class TrackedImageButton extends ImageButton
{
	int visibilityState;

	public TrackedImageButton(Context context)
	{
		this(context, null);
	}

	public TrackedImageButton(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TrackedImageButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// Seeds the record from the initial visibility, such as one set by layout attributes.
		visibilityState = getVisibility();
	}

	@Override
	public void setVisibility(int visibility)
	{
		setVisibilityInternal(visibility, true);
	}

	final void setVisibilityInternal(int visibility, boolean tracked)
	{
		super.setVisibility(visibility);
		if (tracked)
		{
			visibilityState = visibility;
		}
	}
}
