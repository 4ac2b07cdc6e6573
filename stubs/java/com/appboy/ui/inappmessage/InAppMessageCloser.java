// Stand-in for the Appboy SDK's handle that closes a shown in-app message.
package com.appboy.ui.inappmessage;

import com.appboy.models.IInAppMessage;

public class InAppMessageCloser {
    private final AppboyInAppMessageManager manager;
    private final IInAppMessage message;

    InAppMessageCloser(AppboyInAppMessageManager manager, IInAppMessage message) {
        this.manager = manager;
        this.message = message;
    }

    public void close(boolean animate) {
        manager.close(message);
    }
}
