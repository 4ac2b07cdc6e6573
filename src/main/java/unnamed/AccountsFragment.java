/*
 * Adds nothing to LoginFragment; the account sheet uses it as its ACCOUNTS content.
 */
package unnamed;

public final class AccountsFragment extends LoginFragment {
}
