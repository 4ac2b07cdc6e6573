/*
 * The Java side of a native per-tab helper that decides whether to show an info bar offering to
 * make a search engine the default. The constructor creates the native peer and a
 * YandexPromotionController and registers a bus subscriber. Native code then calls
 * canAskToSetAsDefault, askToSetAsDefault and finally destroy, which unregisters the subscriber
 * and clears both references. askToSetAsDefault answers each native request id through a
 * ReplyRunnable. It runs the runnable at once when no info bar may be shown; otherwise it passes
 * the runnable to the new info bar's listener.
 */
package com.opera.android.search;

import com.opera.android.R;
import android.content.Context;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.AcceptListener;
import unnamed.BusSubscriber;
import unnamed.DeclineListener;
import unnamed.EventBus;
import unnamed.InfoBar;
import unnamed.InfoBarContainerView;
import unnamed.ReplyRunnable;
import unnamed.YandexPromotionController;

public class YandexPromotionTabHelper {
    private long nativePtr;
    private YandexPromotionController promotionHelper;
    /**
     * Bound to this helper, registered in the constructor and unregistered in destroy.
     */
    private final Object observer = new BusSubscriber(this);

    public static YandexPromotionController getPromotionHelper(YandexPromotionTabHelper helper) {
        return helper.promotionHelper;
    }

    public static void replyAskToSetAsDefault(YandexPromotionTabHelper helper, long nativePtr, int requestId) {
        // Sends the reply for requestId to the given native pointer, which ReplyRunnable obtains
        // through the accessors above.
        helper.nativeAskToSetAsDefaultReply(nativePtr, requestId);
    }

    public static long getNativePtr(YandexPromotionTabHelper helper) {
        return helper.nativePtr;
    }

    public YandexPromotionTabHelper(WebContents webContents, InfoBarContainerView infoBarContainer, Context context) {
        nativePtr = nativeInit(webContents);
        promotionHelper = new YandexPromotionController(infoBarContainer, context);
        EventBus.register(observer);
    }

    @CalledByNative
    private void destroy() {
        EventBus.unregister(observer);
        promotionHelper = null;
        // Zeroing the pointer means no native object is referenced after destroy.
        nativePtr = 0;
    }

    @CalledByNative
    private boolean canAskToSetAsDefault(String hostName) {
        // The host name is ignored, so the answer depends only on the controller.
        return promotionHelper.canSetAsDefault();
    }

    @CalledByNative
    public void askToSetAsDefault(String hostName, int requestId) {
        YandexPromotionController promotionController = promotionHelper;
        Runnable replyRunnable = new ReplyRunnable(this, requestId);
        // If the engine cannot be set, or an info bar is already stored, the reply goes out at
        // once so the native request is not left waiting.
        if (!promotionController.canSetAsDefault() || promotionController.infoBar != null) {
            replyRunnable.run();
            return;
        }
        InfoBar infoBar;
        // While "infobar_shown_before" is false, the info bar shows the accept message with an
        // AcceptListener. Once it is true, the bar shows the decline message with a
        // DeclineListener.
        if (!promotionController.prefs.getBoolean("infobar_shown_before", false)) {
            infoBar = promotionController.createInfoBar(new AcceptListener(promotionController, replyRunnable), R.string.yandex_promo_infobar_message);
        } else {
            infoBar = promotionController.createInfoBar(new DeclineListener(promotionController, replyRunnable), R.string.yandex_promo_infobar_decline_message);
        }
        // Storing the info bar makes later requests reply immediately while it remains stored.
        promotionController.infoBar = infoBar;
        promotionController.infoBarContainer.addInfoBar(infoBar);
    }

    private native void nativeAskToSetAsDefaultReply(long nativeYandexPromotionTabHelper, int i);

    private native long nativeInit(WebContents webContents);
}
