// Stand-in for Audience Network's native ads manager: ads load none, so it holds no ads.
package com.facebook.ads;

public class NativeAdsManager {
    public int getUniqueNativeAdCount() {
        return 0;
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
