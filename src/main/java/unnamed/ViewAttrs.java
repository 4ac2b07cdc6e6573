/*
 * Holds the platform name, id and tag attribute ids in one array.
 */
package unnamed;

final class ViewAttrs {
    public static final int[] viewAttrs = { android.R.attr.name, android.R.attr.id, android.R.attr.tag };
}
