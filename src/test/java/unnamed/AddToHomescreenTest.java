package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.opera.android.BrowserActivity;
import com.opera.android.R;

/** Adding the current page to the home screen: the menu's event asks for a title and sends the shortcut. */
@RunWith(RobolectricTestRunner.class)
public class AddToHomescreenTest {
    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void addedPageSendsItsShortcut() throws Exception {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/home")));
        EventBus.post(new AddToHomeScreenEvent());
        OmniBarSearchTest.settle();
        Thread.sleep(500);
        OmniBarSearchTest.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_button).performClick();
        Thread.sleep(500);
        OmniBarSearchTest.settle();

        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("http://example.com/home", shortcut.getDataString());
    }
}
