/*
 * The constructor builds and shows the dialog, so creating the object opens it. A click records
 * the choice, sets the default engine and dismisses the dialog. Every dismissal, with or without a
 * choice, reaches onDismiss, which hands the flag to the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * Lists the search engines; picking one makes it the default. The listener hears when the
 * dialog closes.
 */
public final class SearchEngineDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public SearchEngineDialogListener listener;
    private final SearchEngineManager manager;
    private final List<SearchEngine> engines;
    private final AlertDialog dialog;
    /**
     * Stays false unless onClick ran, so a back press or a dismiss(boolean) call reports that no
     * engine was chosen.
     */
    private boolean engineChosen;

    public SearchEngineDialog(SuggestionHost host, SearchEngineManager manager) {
        this.manager = manager;
        this.engines = manager.engines;
        String[] names = new String[engines.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = engines.get(i).name;
        }
        // The checked row is the index of the current engine. indexOf gives -1 when that engine is
        // not in the list, and then no row starts checked.
        dialog = new AlertDialog.Builder(host.activity)
                .setSingleChoiceItems(names, engines.indexOf(manager.getCurrentEngine()), this)
                .create();
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        engineChosen = true;
        manager.setDefaultEngine(engines.get(which));
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (listener != null) {
            listener.onDialogClosed(engineChosen);
        }
    }

    /** Closes the dialog; without instant the dialog's exit animation plays. */
    public void dismiss(boolean instant) {
        if (instant && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.dismiss();
    }
}
