/*
 * Serves the tab's dialog requests by building dialog requests that are shown through the
 * container's JsDialogHost. Permission and multiple-choice requests are wrapped with callbacks
 * that pass the user's answer back to the requesting delegate. The JavaScript dialog delegate is
 * created lazily and kept on the container.
 */
package unnamed;

import android.content.res.Resources;

import com.opera.android.op.MultipleChoiceDialogDelegate;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OpMultipleChoiceEntry;
import com.opera.android.op.PermissionDialogDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Performs all dialog operations for the container's Tab.
 */
public final class TabDialogDelegate implements TabDialogHost
{
    final TabContainerView owner;

    private TabDialogDelegate(TabContainerView owner)
    {
        this.owner = owner;
    }

    public TabDialogDelegate(TabContainerView owner, byte unused)
    {
        this(owner);
    }

    @Override
    public final NativeJavaScriptDialogManagerDelegate getJsDialogDelegate()
    {
        // Built once, with whatever dialog host exists at that moment, and reused on later calls.
        if (this.owner.dialogDelegate == null)
            this.owner.dialogDelegate = new JsDialogDelegate(this.owner.getDialogHost());
        return this.owner.dialogDelegate;
    }

    @Override
    public final void hideDialog()
    {
        this.owner.selectionController.bringToFront();
    }

    @Override
    public final boolean hasActiveDialog()
    {
        return this.owner.selectionController.chromiumTab.active;
    }

    @Override
    public final void showPermissionDialog(NativeChromiumTabDelegate.PermissionDialogType type, String origin, PermissionDialogDelegate delegate)
    {
        int message = 0;
        PermissionRequestCallback callback = new PermissionRequestCallback(this, type, delegate);
        // A selection controller must be set, since the dialog host it supplies is used below
        // without a null check.
        JsDialogHost dialogHost = this.owner.getDialogHost();
        int kind;
        switch (type)
        {
            case QuotaPermission:
                kind = PermissionDialogKind.QUOTA;
                break;
            default:
                kind = 0;
                break;
        }
        int title;
        // The kind is decremented before indexing the switch map. A map value of 1 selects the
        // title and message string resources, and any other value leaves title at 0 and message at
        // its initial 0.
        switch (PermissionDialogKindSwitchMap.kinds[--kind])
        {
            case 1:
                title = 2131296530;
                message = 2131296531;
                break;
            default:
                title = 0;
                break;
        }
        dialogHost.showDialog(new PermissionDialogRequest(title, message, origin, callback));
    }

    @Override
    public final void showMultipleChoiceDialog(NativeChromiumTabDelegate.MultipleChoiceDialogType type, MultipleChoiceDialogDelegate delegate)
    {
        ChoiceDialogCallback callback = new ChoiceDialogCallback(this, delegate);

        List<ChooserItem> options = new ArrayList<>();

        // Entries are copied in the delegate's order, and each keeps its id so
        // ChoiceDialogCallback can report the one chosen.
        for (OpMultipleChoiceEntry e : delegate.values())
            options.add(new ChooserItem(e.getId(), e.getText()));

        String title = "";

        Resources res = this.owner.getContext().getResources();
        // AudioSource and VideoSource get their own title strings; any other type keeps the empty
        // title.
        switch (type)
        {
            case AudioSource:
                title = res.getString(2131296645);
                break;

            case VideoSource:
                title = res.getString(2131296646);
                break;
        }

        owner.getDialogHost().showDialog(new ChoiceDialogRequest(title, options, callback));
    }
}
