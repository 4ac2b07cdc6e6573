/*
 * Fixed set of feedback categories, each with a label string resource and a numeric code. The code
 * alone decides equality and hashing, and toString returns it. getAll gives the six categories in
 * a fixed order, ending with categoryAll (code 0), as a read-only list.
 */
package unnamed;

import com.opera.android.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Category {
    final int labelRes;
    private final int code;
    private static final Category categoryOne = new Category(R.string.np_feedback_dialog_one, 1);
    private static final Category categoryTwo = new Category(R.string.np_feedback_dialog_two, 2);
    private static final Category categoryThree = new Category(R.string.np_feedback_dialog_three, 3);
    private static final Category categoryFour = new Category(R.string.np_feedback_dialog_four, 4);
    private static final Category categoryFive = new Category(R.string.np_feedback_dialog_five, 5);
    public static final Category categoryAll = new Category(R.string.np_feedback_dialog_Others, 0);
    /**
     * The order of additions below sets the order of the checkbox rows in the feedback dialog,
     * because CommentSelectAdapter walks getAll in order.
     */
    private static final List<Category> allCategories = new ArrayList<>();

    private Category(int labelRes, int code) {
        this.labelRes = labelRes;
        this.code = code;
    }

    static {
        allCategories.add(categoryOne);
        allCategories.add(categoryTwo);
        allCategories.add(categoryThree);
        allCategories.add(categoryFour);
        allCategories.add(categoryFive);
        allCategories.add(categoryAll);
    }

    @Override
    public String toString() {
        return Integer.toString(this.code);
    }

    public static List<Category> getAll() {
        // The wrapper stops callers from changing the shared static list.
        return Collections.unmodifiableList(allCategories);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        return code == category.code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
