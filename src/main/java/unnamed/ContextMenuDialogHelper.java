/*
 * Turns the native side's context-menu request into a dialog menu anchored to a view.
 * showContextMenu builds a Referrer from the frame URL and policy, bundles everything into
 * ContextMenuParams, and asks the ContextMenuCallback whether to show a menu. If so, the callback
 * fills a MenuDialogFragment that the activity displays. Item clicks return through
 * onMenuItemClick, which hands the stored params and item id to the same callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.opera.android.browser.Referrer;
import com.opera.android.op.NativeContextMenuHelper;
import com.opera.android.op.WebContextMenuData;
import com.opera.android.op.WebReferrerPolicy;

import org.chromium.content_public.browser.WebContents;

public final class ContextMenuDialogHelper extends NativeContextMenuHelper implements MenuItem.OnMenuItemClickListener {

    private final ContextMenuCallback menuCallbacks;
    /**
     * Params of the menu last shown; a click always applies to the most recent showContextMenu
     * that got as far as displaying.
     */
    private ContextMenuParams pendingParams;
    private final View anchorView;

    public ContextMenuDialogHelper(WebContents webContents, View view, ContextMenuCallback menuCallbacks) {
        super(webContents);
        this.menuCallbacks = menuCallbacks;
        anchorView = view;
    }

    @Override
    public void showContextMenu(
            WebContextMenuData.MediaType mediaType,
            String linkUrl,
            String linkText,
            String unfilteredLinkUrl,
            String srcUrl,
            String titleText,
            String altText,
            boolean isEditable,
            String frameUrl,
            WebReferrerPolicy referrerPolicy,
            int x,
            int y,
            String extraData) {
        // Stays null when frameUrl is null or empty, so the params then carry no referrer at all.
        Referrer referrer = null;
        if (!TextUtils.isEmpty(frameUrl)) {
            ReferrerPolicy policy;
            // Each native policy maps one to one onto ReferrerPolicy; any other value yields a
            // Referrer with a null policy.
            switch (referrerPolicy) {
                case WebReferrerPolicyAlways:
                    policy = ReferrerPolicy.ALWAYS;
                    break;
                case WebReferrerPolicyDefault:
                    policy = ReferrerPolicy.DEFAULT;
                    break;
                case WebReferrerPolicyNever:
                    policy = ReferrerPolicy.NEVER;
                    break;
                case WebReferrerPolicyOrigin:
                    policy = ReferrerPolicy.ORIGIN;
                    break;
                case WebReferrerPolicyNoReferrerWhenDowngrade:
                    policy = ReferrerPolicy.NO_REFERRER_WHEN_DOWNGRADE;
                    break;
                case WebReferrerPolicyOriginWhenCrossOrigin:
                    policy = ReferrerPolicy.ORIGIN_WHEN_CROSSORIGIN;
                    break;
                default:
                    policy = null;
                    break;
            }
            referrer = new Referrer(frameUrl, policy);
        }
        ContextMenuParams params = new ContextMenuParams(mediaType,
                linkUrl,
                linkText,
                unfilteredLinkUrl,
                srcUrl,
                titleText,
                altText,
                isEditable,
                referrer,
                x,
                y,
                extraData);
        // A missing callback counts as a refusal to show the menu.
        boolean showMenu = menuCallbacks != null && menuCallbacks.shouldShowMenu(params);
        // The menu is dropped unless the anchor is visible and attached to a parent, which keeps a
        // dialog from appearing for a view that is gone.
        if (!showMenu || anchorView == null || anchorView.getVisibility() != View.VISIBLE
                || anchorView.getParent() == null) {
            return;
        }
        // Stored before the menu is filled, so onMenuItemClick sees these params.
        pendingParams = params;
        Context ctx = anchorView.getContext();
        MenuDialogFragment m = new MenuDialogFragment(ctx);
        m.itemClickListener = this;
        menuCallbacks.showMenu(m.menu, anchorView.getContext(), pendingParams);
        // Assumes the anchor view's context is a BaseActivity; any other context would throw
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) anchorView.getContext();
        activity.showDialog(m);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Uses pendingParams from the last shown menu; before any menu is shown it is null.
        return menuCallbacks.onMenuItemSelected(pendingParams, item.getItemId());
    }
}
