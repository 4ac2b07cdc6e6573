package unnamed;

/**
 * Where a search URL template holds its "%s" placeholder: as the value of one query parameter,
 * in the path, or neither. Values start at 1.
 */
public final class TemplateType {
    public static final int QUERY_KEY = 1;
    public static final int PATH = 2;
    public static final int UNKNOWN = 3;

    private TemplateType() {
    }
}
