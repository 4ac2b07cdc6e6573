/*
 * Callback for one setting name; implementations return how many rows or values they touched.
 */
package unnamed;

public interface SettingVisitor {
    int visit(String name);
}
