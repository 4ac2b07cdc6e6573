package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import com.opera.android.BrowserActivity;
import com.opera.android.R;

/** Sharing a page: the share dialog lists the apps that take text and sends them the address. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void sharedPageGoesToTheChosenTarget() throws Exception {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/shared")));
        ComponentName target = new ComponentName("org.example.notes", "org.example.notes.Share");
        ShadowPackageManager packages = Shadows.shadowOf(browser.getPackageManager());
        packages.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(target, filter);

        browser.sharePage();
        OmniBarSearchTest.settle();
        ShareDialogFragment dialog = null;
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) {
                dialog = (ShareDialogFragment) fragment;
            }
        }
        RecyclerView targets = (RecyclerView) dialog.getDialog().findViewById(R.id.targets);
        assertEquals(1, targets.getAdapter().getItemCount());
        targets.getChildAt(0).performClick();

        Intent sent = Shadows.shadowOf(browser).getNextStartedActivity();
        assertEquals(target, sent.getComponent());
        assertEquals("http://example.com/shared", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
