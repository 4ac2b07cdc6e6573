/*
 * Sets the URL field's hint each time the search-engine manager calls back through the listener
 * BaseToolbar registers. It uses a generic hint unless the current engine is named Google in any
 * letter case.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.opera.android.widget.UrlFieldEditText;

final class UrlHintUpdater
implements SearchEngineListener {
    final BaseToolbar toolbar;

    UrlHintUpdater(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void clearSuggestions() {
        UrlFieldEditText urlFieldEditText = this.getUrlField();
        TextView textView = this.getUrlField();
        SearchEngine searchEngine = SearchEngineManager.instance.currentEngine;
        CharSequence hint = textView.getResources().getString(2131296399);
        // For that engine, the hint is built from a formatted string that contains the engine's
        // name.
        if (searchEngine.name.equalsIgnoreCase("Google")) {
            String engineName = searchEngine.name;
            String hintText = textView.getResources().getString(2131296400, new Object[]{engineName});
            int index = hintText.indexOf(engineName);
            // If the formatted text does not contain the name, the generic hint is kept.
            if (index >= 0) {
                // Show the engine name in bold
                StyleSpan styleSpan = new StyleSpan(1);
                SpannableString spannableString = new SpannableString(hintText);
                hint = spannableString;
                // The span covers exactly the name: a name of length 6 found at index 7 is bolded
                // from 7 to 13.
                spannableString.setSpan(styleSpan, index, index + engineName.length(), 0);
            }
        }
        urlFieldEditText.setHintText(hint);
    }

    private UrlFieldEditText getUrlField() {
        return (UrlFieldEditText)ViewFinder.find(this.toolbar.omniBar, 2131493739);
    }
}
