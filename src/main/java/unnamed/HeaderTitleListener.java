package unnamed;

/**
 * The view of a menu with a header, told the header's title.
 */
public interface HeaderTitleListener {
    void setHeaderTitle(CharSequence title);
}
