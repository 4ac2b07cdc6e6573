/*
 * Measures the default display once in init and keeps the results in static fields. These cover
 * metrics, a DPI pair, physical width, height and diagonal in inches, a tablet threshold from
 * resources, and the configuration's screen size bucket. The getters and form-factor checks only
 * read those fields, so init must run first; display and displayMetrics are null until then.
 * isLargeScreen combines the size bucket with the diagonal to decide tablet layouts.
 */
package com.opera.android.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import org.chromium.base.annotations.CalledByNative;

import unnamed.MainThread;

public class DisplayUtil {
    private static Display display;
    private static DisplayMetrics displayMetrics;

    private static float dpiX;
    private static float dpiY;
    private static int referenceDensity;
    private static float densityScale;

    private static float diagonalInches;

    private static float widthInches;
    private static float heightInches;
    private static float tabletThreshold;
    private static int screenSizeLayout;
    /**
     * Written last in init. Because it is volatile, a thread that reads true also sees every field
     * set before it.
     */
    private static volatile boolean initialized;

    public static void init(Context context) {
        MainThread.init();

        DisplayUtil.display =
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayUtil.displayMetrics = new DisplayMetrics();
        DisplayUtil.display.getMetrics(displayMetrics);

        // A few device models, matched by Build.DEVICE or Build.MODEL, get fixed DPI values
        // instead of the reported ones.
        if (Build.DEVICE.equals("qsd8250_surf") || Build.MODEL.equals("Dell Streak")) {
            dpiX = 190;
            dpiY = 190;
        } else if (Build.MODEL.equals("VTAB1008")) {
            dpiX = 160;
            dpiY = 160;
        } else if (Build.MODEL.equals("Dell Streak 7")) {
            dpiX = 150;
            dpiY = 150;
        } else if (Build.MODEL.equals("A1_07")) {
            dpiX = 127.5f;
            dpiY = 100f;
        } else if (Build.MODEL.equals("N12GPS") ||
                Build.MODEL.equals("MID_Serials")) {
            dpiX = 133;
            dpiY = 133;
        } else if (Build.MODEL.startsWith("GT-N710") ||
                Build.MODEL.equalsIgnoreCase("SCH-N719") ||
                Build.MODEL.startsWith("SHV-E250")) {
            dpiX = 267;
            dpiY = 267;
        } else if (displayMetrics.densityDpi - displayMetrics.xdpi >= 79.0 ||
                displayMetrics.densityDpi - displayMetrics.ydpi >= 79.0 ||
                Math.abs(displayMetrics.ydpi - displayMetrics.xdpi) > 40) {
            /* Sanity check, if either dpi differs significantly from density dpi, they're wrong. */
            dpiX = DisplayUtil.displayMetrics.densityDpi;
            dpiY = DisplayUtil.displayMetrics.densityDpi;
        } else {
            // Reached only when neither reported value falls 79 or more below densityDpi and the
            // two differ by at most 40. Example: densityDpi 320 with xdpi 240 differs by 80, so
            // the branch above gives both axes 320.
            dpiX = DisplayUtil.displayMetrics.xdpi;
            dpiY = DisplayUtil.displayMetrics.ydpi;
        }
        referenceDensity = context.getResources().getInteger(2131689508);
        densityScale = DisplayUtil.displayMetrics.densityDpi / ((float) referenceDensity);

        // Current pixel size divided by DPI gives inches. Example: 1080x1920 at 420 dpi is about
        // 2.57 by 4.57 inches, a diagonal of about 5.24.
        float w = DisplayUtil.display.getWidth() / DisplayUtil.dpiX;
        float h = DisplayUtil.display.getHeight() / DisplayUtil.dpiY;
        widthInches = w;
        heightInches = h;
        diagonalInches = (float) Math.sqrt(w * w + h * h);

        TypedValue tablet = new TypedValue();
        context.getResources().getValue(2131427605, tablet, true);
        tabletThreshold = tablet.getFloat();
        // Keeps only the size bucket bits of screenLayout, which isLargeScreen compares against
        // the SCREENLAYOUT_SIZE constants.
        screenSizeLayout = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the live display size, so the result follows rotation.
     */
    public static boolean isPortrait() {
        return display.getWidth() < display.getHeight();
    }

    public static int getWidthPixels() {
        return display.getWidth();
    }

    public static int getHeightPixels() {
        return display.getHeight();
    }

    public static int getDensityDpi() {
        return displayMetrics.densityDpi;
    }

    public static float getDensity() {
        return displayMetrics.density;
    }

    public static float getDpiX() {
        return dpiX;
    }

    public static float getDpiY() {
        return dpiY;
    }

    /**
     * SMALL and NORMAL never count and XLARGE always does. LARGE needs the diagonal to reach the
     * threshold, and any other value needs that plus a shorter side of at least 600 pixels.
     * Example: a LARGE screen with a 5.24 inch diagonal fails the fixed 5.8 used by
     * isTabletFormFactor.
     */
    private static boolean isLargeScreen(float tabletThreshold) {
        boolean isLargeLayout;
        switch (screenSizeLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                isLargeLayout = false;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                isLargeLayout = diagonalInches >= tabletThreshold;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                isLargeLayout = true;
                break;
            default:
                boolean isLargeScreen = diagonalInches >= tabletThreshold;
                boolean isLargeLayoutTop = Math.min(display.getWidth(), display.getHeight()) >= 600;
                isLargeLayout = isLargeScreen && isLargeLayoutTop;
        }
        return isLargeLayout;
    }

    public static boolean isSmallScreen() {
        // Compares the diagonal computed in init against 3.5 inches.
        return diagonalInches < 3.5f;
    }

    public static boolean isTablet() {
        return isLargeScreen(tabletThreshold);
    }

    /**
     * Same test as isTablet.
     */
    public static boolean isTabletSized() {
        return isLargeScreen(tabletThreshold);
    }

    @CalledByNative
    public static boolean isTabletFormFactor() {
        // Uses a fixed 5.8 inch threshold in place of the resource value.
        return isLargeScreen(5.8f);
    }
}
