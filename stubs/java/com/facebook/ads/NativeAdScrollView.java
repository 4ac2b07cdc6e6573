// Stand-in for Audience Network's horizontally scrolling native ads (com.facebook.ads), which no
// registry serves. Fields keep the names the SDK's pager adapter reads: a context, b ads manager,
// c view provider, d template type (or null), e most ads to show, g template attributes.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public interface AdViewProvider {
        View createView(NativeAd ad, int position);

        void destroyView(NativeAd ad, View view);
    }

    final Context a;
    final NativeAdsManager b;
    final AdViewProvider c;
    final NativeAdView.Type d;
    final int e;
    final NativeAdViewAttributes g;

    public NativeAdScrollView(Context context, NativeAdsManager manager, AdViewProvider provider, int maxAds) {
        super(context);
        a = context;
        b = manager;
        c = provider;
        d = null;
        e = maxAds;
        g = null;
    }
}
