/*
 * Opens EditOperaAccountActivity when the profile's edit image is tapped. The fragment's context
 * builds the intent, and the fragment starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.opera.android.account.auth.EditOperaAccountActivity;

final class ProfileEditClickListener implements View.OnClickListener {
    final SocialProfileFragment profile;

    ProfileEditClickListener(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        profile.startActivity(new Intent(profile.getContext(), EditOperaAccountActivity.class));
    }
}
