package unnamed;

import com.opera.android.search.YandexPromotionTabHelper;

/** Answers the native side's request to become the default engine, unless the helper is gone. */
public final class ReplyRunnable implements Runnable {
    private final YandexPromotionTabHelper helper;
    private final int requestId;

    public ReplyRunnable(YandexPromotionTabHelper helper, int requestId) {
        this.helper = helper;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        long nativePtr = YandexPromotionTabHelper.getNativePtr(helper);
        if (nativePtr != 0) {
            YandexPromotionTabHelper.replyAskToSetAsDefault(helper, nativePtr, requestId);
        }
    }
}
