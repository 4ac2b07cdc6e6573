package unnamed;

/**
 * Pairs a category with its checked state; starts unchecked.
 */
final class SelectableItem {
    final Category category;
    boolean selected;

    SelectableItem(Category category) {
        this.category = category;
    }
}
