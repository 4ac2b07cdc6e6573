/*
 * When AppInfo.isRtl holds at construction, reads two private TabLayout fields by reflection and
 * sets the tab strip's gravity to END if the first field holds 0.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import unnamed.AppInfo;

public class LayoutDirectionTabLayout extends TabLayout {

	public LayoutDirectionTabLayout(Context context) {
        super(context);
        applyStartGravity();
    }

    public LayoutDirectionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStartGravity();
    }

    public LayoutDirectionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStartGravity();
    }
    
    private void applyStartGravity() {
        // Checked only in the constructors, so later direction changes are not applied here.
        if (AppInfo.isRtl(this)) {
            try {
                // These names must match the private fields of the TabLayout on the classpath; if
                // either field is missing or not accessible, the exception is printed and the
                // strip keeps its gravity.
                Field tabGravityField = TabLayout.class.getDeclaredField("b");
                tabGravityField.setAccessible(true);
                int tabGravity = tabGravityField.getInt(this);
                
                Field tabStripField = TabLayout.class.getDeclaredField("a");
                tabStripField.setAccessible(true);
                LinearLayout tabStrip = (LinearLayout) tabStripField.get(this);
                
                switch (tabGravity) {
                case 0:
                    tabStrip.setGravity(Gravity.END);
                    break;
                // Any other value leaves the strip untouched.
                default:
                    break;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
