package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewFinderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void linkTextBetweenMarkersBecomesTheLink() {
        TextView text = new TextView(context);
        text.setText("I accept the _EULA_LINK_terms of use_EULA_LINK_.");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        ViewFinder.applyLinkSpan(text, span, "_EULA_LINK_");

        Spanned shown = (Spanned) text.getText();
        assertEquals("I accept the terms of use.", shown.toString());
        assertEquals("terms of use", shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString());

        text.setText("No link here _EULA_LINK_");
        ViewFinder.applyLinkSpan(text, span, "_EULA_LINK_");
        assertEquals("No link here _EULA_LINK_", text.getText().toString());
    }
}
