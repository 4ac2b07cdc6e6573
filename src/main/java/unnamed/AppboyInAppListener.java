/*
 * Hooks Appboy in-app message events. It decides per message what to report on receipt, shows
 * accepted messages at once, turns URI clicks into browser navigation, and turns button clicks
 * into deep-link routing.
 */
package unnamed;

import com.appboy.enums.inappmessage.ClickAction;
import com.appboy.models.IInAppMessage;
import com.appboy.models.InAppMessageHtmlBase;
import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public final class AppboyInAppListener implements IInAppMessageManagerListener {
    final AppboyManager manager;

    public AppboyInAppListener(AppboyManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onInAppMessageReceived(IInAppMessage inAppMessage) {
        if (inAppMessage instanceof InAppMessageHtmlBase) {
            return true;
        } else {
            // Non-HTML messages depend on the show_rateus extra: "true" in any letter case yields
            // true, while a missing or other value yields false.
            return Boolean.parseBoolean(inAppMessage.getExtras().get("show_rateus"));
        }
    }

    @Override
    public final InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        return InAppMessageOperation.DISPLAY_NOW;
    }

    @Override
    public final boolean onInAppMessageClicked(IInAppMessage message, InAppMessageCloser closer) {
        if (message.getClickAction() == ClickAction.URI) {
            // Opens the URI as an externally sourced tab placed right after the active one, then
            // closes the message.
            NavigationParamsBuilder builder = NavigationRequest.builder();
            builder.url = message.getUri().toString();
            builder.ownerState = TabOpenSource.External;
            builder.postDataPolicy = BrowserFlag.YES;
            builder.tabPosition = TabPlacement.AFTER_ACTIVE_TAB;
            builder.open();
            closer.close(true);
            return true;
        }
        // Other click actions return false without closing the message.
        return false;
    }

    @Override
    public final void onInAppMessageDismissed(IInAppMessage message) {
    }

    @Override
    public final boolean onInAppMessageButtonClicked(MessageButton button, InAppMessageCloser closer) {
        if (button.getUri() != null) {
            DeepLinkRouter.route(button.getUri().toString());
        }
        // The message closes whether or not the button had a URI.
        closer.close(false);
        return true;
    }
}
