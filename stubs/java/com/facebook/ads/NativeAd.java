// Stand-in for Audience Network's native ad (com.facebook.ads.NativeAd), which no registry serves.
// No ads load, so none is ever made; these are the members the SDK's pager adapter calls.
package com.facebook.ads;

public class NativeAd {
    // Stand-in for NativeAd.MediaCacheFlag: which of an ad's media are fetched with it.
    public enum MediaCacheFlag {
        NONE
    }

    boolean inScrollView;

    /** Marks the ad as shown inside a scroll view. */
    public void setInScrollView(boolean inScrollView) {
        this.inScrollView = inScrollView;
    }

    public void unregisterView() {
    }
}
