package unnamed;

import android.content.res.Resources;

/**
 * The title colours of a TreeAdapter's rows: rows that can be chosen and rows that can't.
 */
final class EntryStyle {
    final int textColor;
    final int disabledTextColor;

    private EntryStyle(int textColor, int disabledTextColor) {
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }

    static EntryStyle create(Resources resources) {
        return new EntryStyle(resources.getColor(android.R.color.primary_text_light),
                resources.getColor(android.R.color.tertiary_text_light));
    }
}
