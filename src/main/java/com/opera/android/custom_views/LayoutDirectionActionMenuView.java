/*
 * Reports its layout direction from AppInfo.isRtl instead of the framework's value.
 */
package com.opera.android.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import unnamed.AppInfo;
import android.support.v7.widget.ActionMenuView;

public class LayoutDirectionActionMenuView extends ActionMenuView {

	public LayoutDirectionActionMenuView(Context context) {
		super(context);	
	}

	public LayoutDirectionActionMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public int getLayoutDirection() {

		// Evaluated on every call rather than stored, so the answer follows the direction AppInfo
		// gives at that moment.
		return AppInfo.isRtl(this) ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
	}
}
