/*
 * Holds a parsed accounts reply: one main user and a list of linked social accounts, which can be
 * merged into one list when needed.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AccountsResponse {
    @SerializedName("sns_user_list")
    private List<NewsFeedAccount> snsUserList;
    @SerializedName("user")
    private NewsFeedAccount user;

    public List<NewsFeedAccount> getSnsUserList() {
        return this.snsUserList;
    }

    public void setSnsUserList(List<NewsFeedAccount> snsUserList) {
        this.snsUserList = snsUserList;
    }

    public NewsFeedAccount getUser() {
        return this.user;
    }

    public void setUser(NewsFeedAccount newsFeedAccount) {
        this.user = newsFeedAccount;
    }

    /**
     * Builds a new list with the main user first, marked NEWS_FEED, followed by every linked
     * account. Either part is skipped when null, so the result can be empty but is never null. The
     * type is set on the stored user object itself.
     */
    public List<NewsFeedAccount> getAllAccounts() {
        List<NewsFeedAccount> accounts = new ArrayList();
        if (this.user != null) {
            this.user.setAccountType(NewsFeedAccount.AccountType.NEWS_FEED);
            accounts.add(this.user);
        }
        if (this.snsUserList != null) {
            accounts.addAll(this.snsUserList);
        }
        return accounts;
    }
}
