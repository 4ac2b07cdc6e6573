/*
 * Find-in-page bar with a query field, previous, next and close buttons, and a match counter,
 * searching the selected tab through its PageActionListener. The listener objects created in the
 * constructors and the event handler registered in onFinishInflate are built with this bar, and
 * the static helpers let such code read and update its private state. search stores the query and
 * the searching flag and forwards the query to the finder; updateButtons redraws the buttons and
 * counter from matchCount and currentMatch. close releases the finder, hides the keyboard and asks
 * the callback to hide the bar.
 */
package com.opera.android.bar;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.PrivateLinearLayout;
import com.opera.android.custom_views.StylingImageView;

import unnamed.EventBus;
import unnamed.EventScope;
import unnamed.FindInPageCallbacks;
import unnamed.FindInPageClickListener;
import unnamed.FindInPageEditorListener;
import unnamed.FindInPageEventHandler;
import unnamed.FindInPageFocusListener;
import unnamed.FindInPageTextWatcher;
import unnamed.PageActionListener;
import unnamed.ResourceDrawables;
import unnamed.Tab2;
import unnamed.ViewFinder;

public class FindInPage extends LayoutDirectionLinearLayout {

    /**
     * Written only through the static setters in this class and shown by updateButtons.
     */
    int matchCount;
    int currentMatch;
    int activeColor;
    /**
     * Set by search and cleared by clearSearching.
     */
    boolean searching;
    public Tab2 pageState;
    StylingImageView closeButton;
    StylingImageView previousButton;
    StylingImageView nextButton;
    TextView matchCountView;
    ObservableEditText queryInput;
    PrivateLinearLayout container;
    /**
     * Optional; close hides the bar through it only when it is non-null.
     */
    public FindInPageCallbacks callback;
    /**
     * Taken from the selected tab in setPageState and set to null by close, so search and
     * clearFinder need setPageState to run again after a close.
     */
    PageActionListener finder;
    /**
     * Starts empty and holds the last query passed to search.
     */
    private String query;
    private final OnClickListener clickListener;
    private final TextWatcher textWatcher;
    private final TextView.OnEditorActionListener editorActionListener;
    private final OnFocusChangeListener focusListener;

    public static void search(FindInPage page, String query, boolean searching) {
        page.query = query;
        page.searching = searching;
        page.finder.find(page.query);
    }

    public static PageActionListener getFinder(FindInPage page) {
        return page.finder;
    }

    public static void hideKeyboard(FindInPage page) {
        page.hideKeyboard();
    }

    public static int getMatchCount(FindInPage page) {
        return page.matchCount;
    }

    /**
     * Stores the count and returns it, so a caller can use the new value in the same expression.
     */
    public static int setMatchCount(FindInPage page, int count) {
        return page.matchCount = count;
    }

    public static void setCurrentMatch(FindInPage page, int index) {
        page.currentMatch = index;
    }

    public static String getQuery(FindInPage page) {
        return page.query;
    }

    public static boolean isSearchActive(FindInPage page) {
        return page.searching;
    }

    public static void clearSearching(FindInPage page) {
        page.searching = false;
    }

    public static void refresh(FindInPage page) {
        page.updateButtons();
    }

    public static PrivateLinearLayout getContainer(FindInPage page) {
        return page.container;
    }

    public static ObservableEditText getQueryInput(FindInPage page) {
        return page.queryInput;
    }

    /** The bar searches in the selected tab. */
    public static void setPageState(FindInPage page, Tab2 tab) {
        page.finder = tab.getPageActionListener();
    }

    public static void clearFinder(FindInPage page) {
        page.finder.onClose();
    }

    /**
     * The listeners are created here so they already exist when onFinishInflate attaches them; the
     * three-argument constructor delegates to the two-argument one.
     */
    public FindInPage(Context context) {
        super(context);

        this.query = "";
        this.clickListener = new FindInPageClickListener(this);
        this.textWatcher = new FindInPageTextWatcher(this);
        this.editorActionListener = new FindInPageEditorListener(this);
        this.focusListener = new FindInPageFocusListener(this);
    }

    public FindInPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.query = "";
        this.clickListener = new FindInPageClickListener(this);
        this.textWatcher = new FindInPageTextWatcher(this);
        this.editorActionListener = new FindInPageEditorListener(this);
        this.focusListener = new FindInPageFocusListener(this);
    }

    public FindInPage(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.closeButton = (StylingImageView)this.findViewById(2131493537);
        this.previousButton = (StylingImageView)this.findViewById(2131493535);
        this.nextButton = (StylingImageView)this.findViewById(2131493536);
        this.matchCountView = (TextView)this.findViewById(2131493534);
        this.queryInput = (ObservableEditText)this.findViewById(2131493533);
        this.container = (PrivateLinearLayout)this.findViewById(2131493532);
        this.closeButton.setOnClickListener(this.clickListener);
        this.previousButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);
        this.queryInput.addTextChangedListener(this.textWatcher);
        this.queryInput.setOnEditorActionListener(this.editorActionListener);
        this.queryInput.setOnFocusChangeListener(this.focusListener);
        // Registers a FindInPageEventHandler built with this bar on the Main event scope once the
        // views are bound.
        EventBus.registerScoped(new FindInPageEventHandler(this, (byte) 0), EventScope.Main);
    }

    /**
     * onClose must run before finder is set to null, since the null finder cannot be told to stop
     * afterwards.
     */
    public final void close() {
        this.finder.onClose();
        this.finder = null;
        this.hideKeyboard();
        if(this.callback != null) {
            this.callback.hide();
        }

    }

    final void updateButtons() {
        // Previous and next need at least two matches; with one match there is nowhere to move.
        this.previousButton.setEnabled(this.matchCount > 1);
        this.nextButton.setEnabled(this.matchCount > 1);
        // The counter shows only while the query field has text.
        this.matchCountView.setVisibility(this.queryInput.getText().length() > 0?View.VISIBLE:View.GONE);
        Resources res = this.getResources();
        // The format string receives currentMatch and then matchCount, for example 2 and 5.
        String countDisplay = res.getString(2131296660, this.currentMatch, this.matchCount);
        this.matchCountView.setText(countDisplay);
        // With zero matches the counter uses a fixed color resource instead of activeColor; either
        // value is passed through ResourceDrawables.getColor.
        int textColor = this.matchCount > 0?this.activeColor:2131558531;
        textColor = ResourceDrawables.getColor(this.getContext(), textColor);
        this.matchCountView.setTextColor(textColor);
    }

    private void hideKeyboard() {
        // Looks the query field up again by its id rather than using the queryInput field.
        ViewFinder.hideKeyboard(this.findViewById(2131493533));
    }
}
