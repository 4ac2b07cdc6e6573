/*
 * One-method contract for things that can be closed; NavigationDrawerController implements it by
 * closing its drawer.
 */
package unnamed;

public interface Dismissable
{
    public abstract void dismiss();
}
