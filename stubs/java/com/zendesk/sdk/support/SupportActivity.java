// Stand-in for Zendesk's help center screen (com.zendesk.sdk.support.SupportActivity), which no
// registry serves: an empty screen that keeps the options it was opened with. No help center is
// fetched.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class SupportActivity extends Activity {
    public static final String EXTRA_SHOW_CONTACT_US = "extra_show_contact_us_button";
    public static final String EXTRA_LABEL_NAMES = "extra_label_names";

    /**
     * Unlike Zendesk's help center screen, this stub shows an empty frame and ignores the extras
     * it was opened with.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public static class Builder {
        private boolean showContactUsButton = true;
        private String[] labelNames = new String[0];

        public Builder showContactUsButton(boolean show) {
            showContactUsButton = show;
            return this;
        }

        public Builder withLabelNames(String... labels) {
            labelNames = labels;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, SupportActivity.class)
                    .putExtra(EXTRA_SHOW_CONTACT_US, showContactUsButton)
                    .putExtra(EXTRA_LABEL_NAMES, labelNames);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
