// Stand-in for Audience Network's native ad view styling.
package com.facebook.ads;

public class NativeAdViewAttributes {
}
