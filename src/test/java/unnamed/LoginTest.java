package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.browser.CompressionReceiversTest;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Services;

/** Sign-in with e-mail and password (21.2) and sign-out (21.7) on the accounts screen, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Services services;
    private AccountsFragment login;

    @Before
    public void start() throws Exception {
        services = Services.start();
        System.setProperty("app.server", services.server.url());
        // The user signs up on the account service's web page, which posts this form.
        new OkHttpClient().newCall(new Request.Builder().url(services.server.url() + "account/signup")
                .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret1")
                        .add("fullname", "Ann").build()).build()).execute().close();
        BrowserActivity browser = CompressionReceiversTest.startBrowser();
        login = new AccountsFragment();
        EventBus.post(new FragmentNavigation(login));
        CompressionReceiversTest.settle();
    }

    @After
    public void stop() {
        services.server.stop();
        System.clearProperty("app.server");
    }

    private void submit(String email, String password) throws InterruptedException {
        ((EditText) login.getView().findViewById(R.id.email_login)).setText(email);
        ((EditText) login.getView().findViewById(R.id.password_login)).setText(password);
        if (!login.submitButton.isEnabled()) {
            return;
        }
        login.submitButton.performClick();
        for (int i = 0; i < 100 && login.getView().findViewById(R.id.progress_spinner).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signUpThenSignInShowsTheSignedInAccount() throws Exception {
        submit("ann@mail.example", "secret1");
        assertTrue(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.logged_in_container).getVisibility());

        // Signing out (21.7): the signed-in e-mail opens the account's dialog, whose log-out ends it.
        login.getView().findViewById(R.id.logged_in_email).performClick();
        ((ProviderSignInDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CompressionReceiversTest.settle();
        assertFalse(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.logged_out_container).getVisibility());
    }

    @Test
    public void wrongPasswordAndEmptyEmailAreRefused() throws Exception {
        submit("ann@mail.example", "wrong-pass");
        assertFalse(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertEquals(login.getText(OperaAuthProvider.errorMessageId(login.primaryAccount.getLastError(), true)),
                ((TextView) login.errorText).getText());
        submit("", "secret1");
        assertFalse(login.submitButton.isEnabled());
    }
}
