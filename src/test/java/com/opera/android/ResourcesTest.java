/*
 * Robolectric tests that inflate layouts and read strings, styles and styleable arrays by the raw
 * resource numbers the app uses, and check that each one resolves. themed wraps the application in
 * a theme so that theme attributes resolve. inflate lets layouts that name custom view classes
 * load. The plain Application in Config runs these tests without the app's own application class.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources apk that aapt builds: the ids the code uses as numbers resolve to working resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    /** Inflates the layout; a view class that is not in the build yet stands as a FrameLayout. */
    private View inflate(Context context, int layout) {
        // cloneInContext gives a separate inflater, so the factory set below leaves the context's
        // shared inflater untouched; an inflater accepts setFactory2 only once.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                return onCreateView(name, c, attrs);
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                try {
                    // A bare tag such as TextView is looked up in android.widget; returning null
                    // for a found class lets the inflater build it as usual.
                    Class.forName(name.contains(".") ? name : "android.widget." + name);
                    return null;
                } catch (ClassNotFoundException e) {
                    // Only a missing dotted class becomes a FrameLayout with the same attributes,
                    // so its children and their ids still inflate; a missing bare name is left to
                    // the inflater.
                    return name.contains(".") ? new FrameLayout(c, attrs) : null;
                }
            }
        });
        // The FrameLayout parent with attachToRoot false lets the root's layout params be read
        // without attaching the view.
        return inflater.inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void startScreenInflatesWithTheViewsIntroFragmentLooksUp() {
        Context context = themed(0x7f0a0250); // AppTheme_Classic, from OperaApplication.getDashboardTitleRes
        assertNotNull(inflate(context, 2130903078).findViewById(2131493112)); // activity_opera_start, EulaActivity
        View intro = inflate(context, 2130903486); // start_welcome_fragment, IntroFragment
        // Each failure names the missing id in hex as its message.
        for (int id : new int[] {0x7f0c001d, 0x7f0c001c, 0x7f0c038d, 0x7f0c038f, 0x7f0c0393, 0x7f0c0390, 0x7f0c0391, 0x7f0c001b}) {
            assertNotNull(Integer.toHexString(id), intro.findViewById(id));
        }
    }

    @Test
    public void mainBrowserScreenInflatesWithItsBars() {
        View main = inflate(themed(0x7f0a0251), 2130903420); // social_browser_activity_main, AppTheme_Social
        ViewStub stub = (ViewStub) main.findViewById(2131493672); // SocialBrowserActivity.inflateToolbarStub
        // The layout is set before inflate, so the toolbar ids checked below come from it inside
        // main's tree.
        stub.setLayoutResource(2130903422);
        stub.inflate();
        for (int id : new int[] {2131493735, 2131493042, 2131493387, 2131493872, 2131493673, 2131493877, 2131493876}) {
            assertNotNull(Integer.toHexString(id), main.findViewById(id)); // BaseToolbar, PhoneToolbar
        }
        // This is set visible before the lookup below; if the view is a ViewStub, that inflates
        // it.
        main.findViewById(2131493679).setVisibility(View.VISIBLE); // SocialBrowserActivity.setupLayout
        assertNotNull(main.findViewById(2131493680));
        // browser_activity_main's bars need the BrowserActivity itself: StartTest inflates it there.
    }

    @Test
    public void stringAndStyleResolveByTheNumbersTheCodeUses() {
        Context context = themed(0x7f0a0250);
        String name = context.getString(2131297298); // IntroFragment's no-space message names the app
        // The name is formatted into the message, so the check holds whatever the app name is.
        assertTrue(context.getString(2131296396, name).contains(name));
        TypedArray a = context.obtainStyledAttributes(new int[] {0x7f010075}); // actionBarSize
        // The default 0 comes back when the theme lacks the attribute, so a positive size shows
        // the theme defines it.
        assertTrue(a.getDimensionPixelSize(0, 0) > 0);
        a.recycle();
        assertEquals("actionBarSize", context.getResources().getResourceEntryName(0x7f010075));
    }

    @Test
    public void styleableSetsKeepTheIndicesTheViewsRead() {
        // The arrays are checked by index, so moving an attribute within its array makes these
        // fail, as it would make the views read the wrong entry.
        assertEquals(android.R.attr.minWidth, R.styleable.View[35]); // DynamicSpaceView
        assertEquals(android.R.attr.minHeight, R.styleable.View[36]);
        assertEquals(R.attr.drawable, R.styleable.Spinner[5]); // Spinner.loadAttributes
        assertEquals(R.attr.drawableStart, R.styleable.LayoutDirection[7]); // StylingTextView
    }
}
