/*
 * Lists the drawer panel contents; resolveMode picks ACCOUNTS when the OPERA provider is signed
 * in, else LOGIN_METHOD_CHOICE.
 */
package unnamed;

public enum AccountPanelMode
{
    DEFAULT, LOGIN_METHOD_CHOICE, ACCOUNTS;

    public static AccountPanelMode resolveMode(AccountManager accountmanager)
    {
        return accountmanager.getProvider(AccountType.OPERA).isSignedIn() ? ACCOUNTS : LOGIN_METHOD_CHOICE;
    }
}
