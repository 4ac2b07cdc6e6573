/*
 * Rx predicate that lets a manifest through only when its version differs from the stored manifest
 * version.
 */
package unnamed;

import android.text.TextUtils;
import rx.functions.Func1;

final class NonDefaultCategoryFilter implements Func1 {
    final CategoryManager owner;

    NonDefaultCategoryFilter(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object result) {
        CategoryList categoryList = (CategoryList) result;
        String newVersion = categoryList.getVersion();
        String oldVersion = NewsFeedStore.getCategoryManifestVersion();
        // TextUtils.equals treats two nulls as equal, so null versions on both sides drop the
        // manifest. A dropped manifest still lets the completion action run.
        return !TextUtils.equals(newVersion, oldVersion);
    }
}
