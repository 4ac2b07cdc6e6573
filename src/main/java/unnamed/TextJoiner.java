/*
 * Builds one string from each item's string form, putting the separator only between neighbours,
 * so the items a, b, c with "|" give "a|b|c".
 */
package unnamed;

/**
 * Joins the text of items with a separator: TextJoiner.withSeparator("|").join(items).
 */
public final class TextJoiner {
    private final String separator;

    private TextJoiner(String separator) {
        this.separator = separator;
    }

    public static TextJoiner withSeparator(String separator) {
        return new TextJoiner(separator);
    }

    public String join(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        // A null item appends "null", and an empty iterable returns an empty string.
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
