package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class NfcMessageCallback implements NfcAdapter.CreateNdefMessageCallback {
    final BaseBrowserActivity activity;

    NfcMessageCallback(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final NdefMessage createNdefMessage(NfcEvent event) {
        // TNF_ABSOLUTE_URI: the record carries the page URL
        byte tnf = NdefRecord.TNF_ABSOLUTE_URI;
        Tab2 tab = activity.tabManager.currentTab;
        String url = tab.getUrl();
        NdefMessage ndefMessage;
        // Returning null for a missing URL or an internal page means no NDEF message is pushed.
        if (url == null || tab.hasInternalPage()) {
            ndefMessage = null;
        } else {
            // An absolute-URI record carries the URL, in the platform default charset, as its type;
            // it has no id or payload.
            ndefMessage =
                    new NdefMessage(new NdefRecord[]{
                            new NdefRecord(tnf, url.getBytes(), null, null)
                    });
        }
        return ndefMessage;
    }
}
