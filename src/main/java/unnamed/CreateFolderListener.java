/*
 * On the positive button, adds a user search engine titled with the input text and built with the
 * stored name string, running AddSearchEngineTask on the search engine manager's executor with the
 * manager's icon resolver; any button closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class CreateFolderListener implements DialogInterface.OnClickListener {
    final BaseBrowserActivity host;

    final String name;
    final EditText input;

    CreateFolderListener(BaseBrowserActivity host, String name, EditText input) {
        this.host = host;
        this.name = name;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SearchEngineManager manager = SearchEngineManager.instance;
            String title = input.getText().toString();
            new AddSearchEngineTask(manager, (byte) 0).executeOnExecutor(manager.executor,
                    new SearchEngineBuilder[]{new SearchEngineBuilder(title, name, null, null, SearchEngineType.USER).setIconResolver(manager.iconResolver)});
        }
        dialog.dismiss();
    }
}
