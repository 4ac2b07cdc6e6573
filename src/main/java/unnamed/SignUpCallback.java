/*
 * Final step of sign-up after the auth result has been submitted. Both callbacks clear loading and
 * pop the fragment. The message variant then shows a confirm dialog, and the plain one shows a
 * provider chooser. Nothing happens once the fragment is no longer added, since its views and
 * activity are needed.
 */
package unnamed;

final class SignUpCallback extends AuthListener
{
    final SignUpFragment fragment;

    SignUpCallback(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResultWithMessage(boolean result, String msg)
    {
        if (fragment.isAdded()) {
            fragment.setLoading(false);
            fragment.popFragment();
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(fragment.getActivity());
            dialog.show();
        }
    }

    @Override
    public final void onResult(boolean success)
    {
        if (fragment.isAdded()) {
            fragment.setLoading(false);
            fragment.popFragment();
            ProviderChooserDialog chooserDialog = new ProviderChooserDialog(
                    fragment.getActivity(), AccountType.OPERA);
            chooserDialog.show();
        }
    }
}
