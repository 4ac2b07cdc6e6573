/*
 * Shows an about screen whose body is HTML read from a raw resource and, when a target fragment is
 * set, offers two buttons that send an answer back to it. onCreateView inflates the layout, wires
 * or hides the answer views and fills the text; onClick reports through the target's
 * onActivityResult with the target request code. Click listeners are set only when a target
 * exists, so onClick is only reached with one.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public final class AboutFragment extends Fragment
    implements android.view.View.OnClickListener
{

    public AboutFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(2130903362, viewgroup, false);
        boolean flag;
        // A target fragment means the caller expects an answer; without one, view 2131493770 is
        // hidden and no click listener is set.
        if (getTargetFragment() != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if (flag)
        {
            view.findViewById(2131493772).setOnClickListener(this);
            view.findViewById(2131493771).setOnClickListener(this);
        } else
        {
            view.findViewById(2131493770).setVisibility(View.GONE);
        }
        TextView textview = (TextView)view.findViewById(2131493769);
        InputStream inputstream = null;
        try
        {
            // An IOException while reading is swallowed, so the text view keeps whatever the
            // layout gave it; the finally block still closes the stream.
            inputstream = getResources().openRawResource(2131230734);
            // available() is taken as the full resource length and read in one call; new String
            // uses the platform default charset.
            byte abyte0[] = new byte[inputstream.available()];
            inputstream.read(abyte0);
            // Null image getter and tag handler mean images and unknown tags get no special
            // handling; LinkMovementMethod makes the rendered links clickable.
            textview.setText(Html.fromHtml(new String(abyte0), null, null));
            textview.setMovementMethod(LinkMovementMethod.getInstance());
        }
        catch (IOException ioexception) { }
        finally
        {
            // The stream is null only if openRawResource failed; a failure while closing is
            // ignored.
            if (inputstream != null)
            {
                try
                {
                    inputstream.close();
                }
                catch (IOException ioexception) { }
            }
        }
        return view;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        // Button 2131493771 pops this fragment off the back stack and then reports result 1;
        // button 2131493772 leaves it on screen and reports 0.
        if (id == 2131493771)
        {
            getFragmentManager().popBackStack();
            getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
        } else
        if (id == 2131493772)
        {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
        }
    }
}
