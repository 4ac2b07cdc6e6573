/*
 * A category paired with whether it is selected, false at first.
 */
package unnamed;

final class SelectableCategory {
    final Category category;
    boolean selected;

    SelectableCategory(Category category) {
        this.category = category;
    }
}
