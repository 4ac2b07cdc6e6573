/*
 * Opens the account login page at the auth base URL, with path account/login and query
 * service=ofa, in a full-screen web activity titled with the edit-account message. It does this by
 * replacing the activity's intent during onCreate.
 */
package com.opera.android.account.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.opera.android.FullscreenWebActivity;
import com.opera.android.R;

import unnamed.AuthUrls;

public class EditOperaAccountActivity extends FullscreenWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // encodedPath replaces any path already on the base URL rather than appending to it.
        Uri uri = Uri.parse(AuthUrls.getBaseUrl()).buildUpon()
                .encodedPath("account/login")
                .appendQueryParameter("service", "ofa")
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.edit_account_message));

        setIntent(intent);
    }

}
