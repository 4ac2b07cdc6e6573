/*
 * Builds a single-choice menu dialog for one integer setting. newInstance stores the key and title
 * as arguments. onCreate reads them back, gets the option list for the key from optionsFor, and
 * adds one checkable item per option, using the option's index as the item id. It checks the item
 * that matches the stored value. A pick reaches the activity as onIndexSelected through
 * OptionMenuClickListener; closing without a pick reports onKeySelected. Whichever comes first
 * clears resultListener, so only one callback is made. The hosting activity must implement
 * OptionSelectionCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OptionsDialogFragment extends MenuDialogFragment {
    /**
     * Stays empty until onCreate reads the arguments.
     */
    String key = "";
    private List<? extends FeedOptionMenuItem> options = Collections.emptyList();
    /**
     * Set from the activity in onAttach; set to null after the first callback or in onDetach.
     */
    OptionSelectionCallback resultListener;
    private String title = "";

    /**
     * Key and title travel in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static OptionsDialogFragment newInstance(String key, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("title", title);
        OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();
        optionsDialogFragment.setArguments(bundle);
        return optionsDialogFragment;
    }

    /**
     * Maps a setting key to the choices it offers, in enum order, so a stored int is a position in
     * this list. An unknown key yields an empty list and so an empty menu.
     */
    public static List<? extends FeedOptionMenuItem> optionsFor(String key) {
        List asList;
        switch (key) {
            case "tab_disposition":
                asList = Arrays.asList(TabDisposition.values());
                break;
            case "app_layout":
                asList = Arrays.asList(LayoutMode.values());
                break;
            case "enable_reading_mode_as_default":
                asList = Arrays.asList(ReadingMode.values());
                break;
            case "user_agent":
                // Exactly these two, in this order, so index 0 means MOBILE and index 1 means
                // DESKTOP.
                asList = Arrays.asList(new UserAgentMode[]{UserAgentMode.MOBILE, UserAgentMode.DESKTOP});
                break;
            case "accept_cookies":
                asList = Arrays.asList(CookieMode.values());
                break;
            case "default_feeds_page_tab":
                asList = Arrays.asList(FeedsPage.values());
                break;
            default:
                asList = Collections.emptyList();
                break;
        }
        return asList;
    }

    /**
     * Callers use the returned int as an index into optionsFor(key).
     */
    public static int currentSettingValue(String key) {
        return AppServices.getSettings().getInt(key);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement OptionSelectionCallback.
        this.resultListener = (OptionSelectionCallback) activity;
    }

    @Override
    public final void onDetach() {
        // Prevents callbacks into an activity the fragment has already left.
        this.resultListener = null;
        super.onDetach();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        String currentKey = this.key;
        // After a pick this is already null, so the pick is not also reported as a dismissal.
        if (this.resultListener != null) {
            this.resultListener.onKeySelected(currentKey);
            this.resultListener = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Defaults to empty when the argument is missing; optionsFor then returns no options.
        this.key = arguments.getString("key", "");
        this.options = optionsFor(this.key);
        this.title = arguments.getString("title", "");
        HeaderContextMenu headerContextMenu = new HeaderContextMenu(getActivity());
        headerContextMenu.callback = this;
        headerContextMenu.owner = this;
        // Only the item whose index equals this value is checked; a value outside the list's range
        // leaves every item unchecked.
        int selectedIndex = AppServices.getSettings().getInt(this.key);
        for (int i = 0; i < this.options.size(); i++) {
            FeedOptionMenuItem feedOptionMenuItem = this.options.get(i);
            CharSequence text;
            // A summary id of 0 means no summary, so the item shows only its title.
            if (feedOptionMenuItem.getSummaryRes() == 0) {
                text = getString(feedOptionMenuItem.getTitleRes());
            } else {
                // Title on the first line, summary styled below it
                Context activity = getActivity();
                String itemTitle = getString(feedOptionMenuItem.getTitleRes());
                String summary = getString(feedOptionMenuItem.getSummaryRes());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                text = spannableStringBuilder;
                spannableStringBuilder.append(itemTitle);
                spannableStringBuilder.append("\n");
                // Offset where the summary starts. Both spans run from here to the end, leaving
                // the title unstyled.
                int summaryStart = spannableStringBuilder.length();
                // For example, with title "Fast" and summary "Less data", the summary starts at
                // offset 5 after "Fast\n", and both spans cover offsets 5 to 14.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading onto text inserted at
                // either end.
                spannableStringBuilder.append(summary);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(activity, 2131362203), summaryStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131558540)), summaryStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Group 1 holds every option; the item id i is the option's index, which
            // OptionMenuClickListener reports back.
            MenuItem menuItem = headerContextMenu.add(1, i, 0, text);
            menuItem.setChecked(i == selectedIndex);
            int iconRes = feedOptionMenuItem.getIconRes();
            // An icon id of 0 means the option has no icon.
            if (iconRes != 0) {
                menuItem.setIcon(ResourceDrawables.getDrawable(getActivity(), iconRes));
            }
        }
        headerContextMenu.setHeaderTitle(this.title);
        // Marks group 1 as checkable and exclusive, so the items behave as one radio-style choice.
        headerContextMenu.setGroupCheckable(1, true, true);
        // Assigns the inherited menu and itemClickListener fields with the built menu and its
        // click handler.
        this.menu = headerContextMenu;
        this.itemClickListener = new OptionMenuClickListener(this);
    }
}
