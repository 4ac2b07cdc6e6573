/*
 * Mutable holder for one BaseDialogFragment reference.
 */
package unnamed;

public class FragmentHolder {
    public BaseDialogFragment fragment;

    public FragmentHolder(final BaseDialogFragment fragment) {
        this.fragment = fragment;
    }
}
