// Stand-in for the web engine's InputMethodManagerWrapper, under the name the app uses: holds the
// system input method manager.
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ImeManagerWrapper {
    public final InputMethodManager manager;

    public ImeManagerWrapper(Context context) {
        manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
