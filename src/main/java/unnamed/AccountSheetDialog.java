/*
 * Presents the account panel as a bottom sheet dialog whose middle part is a child fragment chosen
 * by setState, while the header and footer stay in place. Clicks, account events and lifecycle
 * calls all lead to setState, either directly or through requestState, which holds a mode back
 * while the dialog is paused and applies it in onResume. Each content swap goes on the child back
 * stack, and ContentSizeListener reacts by animating the content frame to a height taken from
 * mDefaultHeight, mAccountsHeight or a fresh measurement. SheetShowListener stores the sheet's
 * behavior in mBottomSheetBehavior once the dialog is first shown.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

import de.hdodenhof.circleimageview.CircleImageView;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;

/**
 * Bottom sheet whose content changes with the current {@link AccountPanelMode}.
 */
public final class AccountSheetDialog extends BaseDialogFragment implements View.OnClickListener,
        Dismissable, AccountObserver {

    /**
     * When true, the next setState rebuilds the content even if the mode is unchanged; it is saved
     * under the key "1" and cleared by each rebuild.
     */
    private boolean mStateRestored;
    /**
     * Set between onPause and onResume; while true, requestState stores the mode in mPendingState
     * instead of committing a fragment transaction.
     */
    private boolean mPaused;

    /**
     * Current mode, read by ContentSizeListener and SheetStateCallback; setState assigns it before
     * choosing the fragment.
     */
    AccountPanelMode mState;
    private AccountPanelMode mPendingState;

    /**
     * The constructor puts this flag into the arguments so onAttach can read it back after the
     * framework recreates the dialog through the no-arg constructor.
     */
    private boolean mIsPrivate;
    /**
     * Height in pixels for DEFAULT mode, chosen in setState by sign-in status and applied by
     * ContentSizeListener.
     */
    int mDefaultHeight;
    /**
     * Cached measured height of the ACCOUNTS content; zero or less makes ContentSizeListener
     * measure again, and resetHeight stores -1 for that purpose.
     */
    int mAccountsHeight;

    private LinearLayout mPanel;
    private LinearLayout mFooter;
    private StylingTextView mTitle;
    private View mDarkening;
    BottomSheetBehavior mBottomSheetBehavior;

    private AvatarImageTarget mAvatarTarget;

    private AccountManager mAccountManager;

    /**
     * Created on the first showFragment call and registered once with the child fragment manager.
     */
    private FragmentManager.OnBackStackChangedListener mContentSizeListener;

    public AccountSheetDialog() {
    }

    public AccountSheetDialog(boolean isPrivate) {
        mIsPrivate = isPrivate;
        Bundle args = new Bundle(1);
        args.putBoolean("private_mode", isPrivate);
        setArguments(args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setOnShowListener(new SheetShowListener(this, dialog));
        return dialog;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Falls back to the field value when the flag is absent, so an instance with no arguments
        // keeps false.
        if (getArguments() != null) {
            mIsPrivate = getArguments().getBoolean("private_mode", mIsPrivate);
        }
        mAccountManager = AppServices.getAccountManager();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frame = inflater.inflate(R.layout.account_fragment, container, false);
        ViewFinder.findView(frame, R.id.bottom_sheet_facebook_button).setOnClickListener(this);
        ViewFinder.findView(frame, R.id.bottom_sheet_sync_button).setOnClickListener(this);
        ViewFinder.findView(frame, R.id.bottom_sheet_user_profile_button).setOnClickListener(this);
        ViewFinder.findView(frame, R.id.bottom_sheet_close_button).setOnClickListener(this);
        ViewFinder.findView(frame, R.id.bottom_sheet_header_user_icon).setOnClickListener(this);
        mDarkening = ViewFinder.findView(frame, R.id.bottom_sheet_header_darkening_view);
        mDarkening.setOnClickListener(this);
        mDarkening.setBackgroundResource(mIsPrivate ? R.drawable.account_button_round_selector_incognito : R.drawable.account_button_round_selector_normal);

        mTitle = (StylingTextView) ViewFinder.findView(frame, R.id.bottom_sheet_header_text);
        mTitle.setPrivateText(mIsPrivate);

        // Private mode uses the incognito avatar as both placeholder and error image; normal mode
        // uses distinct ones.
        mAvatarTarget = new AvatarLoader(this, (ImageView) ViewFinder.findView(frame, R.id.bottom_sheet_header_user_icon),
                mIsPrivate ? R.drawable.avatar_incognito : R.drawable.avatar,
                mIsPrivate ? R.drawable.avatar_incognito : R.drawable.avatar_error);
        CircleImageView avatar = (CircleImageView) ViewFinder.findView(frame, R.id.bottom_sheet_header_user_icon);
        if (mIsPrivate) {
            avatar.setColorFilter(Color.WHITE);
            avatar.setBorderColor(ResourceDrawables.getColor(getContext(), R.color.blue_selected_text));
            avatar.setFillColor(ResourceDrawables.getColor(getContext(), R.color.blue_selected_text));
        }

        mPanel = (LinearLayout) ViewFinder.findView(frame, R.id.bottom_sheet_content);
        mFooter = (LinearLayout) ViewFinder.findView(frame, R.id.bottom_sheet_footer);
        StylingImageButton[] buttons = {
                (StylingImageButton) ViewFinder.findView(frame, R.id.bottom_sheet_facebook_button),
                (StylingImageButton) ViewFinder.findView(frame, R.id.bottom_sheet_sync_button),
                (StylingImageButton) ViewFinder.findView(frame, R.id.bottom_sheet_user_profile_button)
        };
        for (StylingImageButton btn : buttons) {
            btn.setPrivateMode(mIsPrivate);
        }
        mFooter.setBackgroundColor(getResources().getColor(mIsPrivate ? R.color.sheet_background_incognito : R.color.sheet_background_normal));
        mPanel.setBackgroundResource(mIsPrivate ? R.drawable.bottom_sheet_round_bg_private : R.drawable.bottom_sheet_round_bg);
        Drawable selectorDrawable = new ColorDrawable(getResources().getColor(mIsPrivate ? R.color.button_background_focused_private : R.color.button_background_focused_normal));
        int[] selectors = {R.id.bottom_sheet_header_separator, R.id.bottom_sheet_footer_separator };
        for (int selector : selectors) {
            ViewFinder.findView(frame, selector).setBackground(selectorDrawable);
        }

        // Paired with removeObserver in onDestroyView, so the account callbacks below arrive only
        // while the view exists.
        mAccountManager.addObserver(this);

        // Restores the force-rebuild flag written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mStateRestored = savedInstanceState.getBoolean("1", false);
        }
        return frame;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a first creation sets the mode here; when a saved state exists, no mode is set and
        // no fragment is added.
        if (savedInstanceState == null) {
            setState(AccountPanelMode.DEFAULT);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog's start collapses the sheet, which on a landscape tablet hid its menu rows below the screen: it opens whole.
        BottomSheetBehavior.from(getDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mPaused = false;

        // Only the latest request made while paused is applied, since requestState overwrites
        // mPendingState.
        if (mPendingState != null) {
            setState(mPendingState);
            mPendingState = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("1", mStateRestored);
    }

    @Override
    public final void onDestroyView() {
        mAccountManager.removeObserver(this);
        mAvatarTarget = null;
        super.onDestroyView();
    }

    private void setState(AccountPanelMode accountState) {
        // Rebuilds when the mode changes or a rebuild is forced; for example, onSignedIn while
        // already in ACCOUNTS still replaces the fragment because it sets mStateRestored first.
        if ((mState != accountState) || mStateRestored) {
            mState = accountState;
            mStateRestored = false;

            Fragment f;
            switch (mState) {
                case DEFAULT:
                    DashboardService.getInstance();
                    // The logged-in or logged-out dimension becomes the target height that
                    // ContentSizeListener animates to.
                    mDefaultHeight = DashboardService.isSignedIn()
                            ? getResources().getDimensionPixelSize(R.dimen.bottom_sheet_default_height_logged_in)
                            : getResources().getDimensionPixelSize(R.dimen.bottom_sheet_default_height_logged_out);
                    f = new NavigationMenuFragment();
                    Bundle menuArgs = new Bundle();
                    // NavigationMenuFragment reads its private flag under the key "1", while the
                    // accounts fragment gets "private_mode".
                    menuArgs.putBoolean("1", mIsPrivate);
                    f.setArguments(menuArgs);
                    break;
                case ACCOUNTS:
                    f = new AccountsFragment();
                    Bundle args = new Bundle(1);
                    args.putBoolean("private_mode", mIsPrivate);
                    f.setArguments(args);
                    break;
                case LOGIN_METHOD_CHOICE:
                    ConnectedAccountsFragment connectedAccountsFragment = ConnectedAccountsFragment.newInstance(mIsPrivate);
                    // Lets the connected-accounts content close this sheet through the Dismissable
                    // interface.
                    connectedAccountsFragment.listener = this;
                    f = connectedAccountsFragment;
                    break;
                // Any other mode returns after mState and mStateRestored were already updated, so
                // content and header stay as they were.
                default:
                    return;
            }

            showFragment(f);
            updateHeader();
        }
    }

    /**
     * Callbacks that can arrive while paused use this; setState commits a fragment transaction at
     * once.
     */
    private void requestState(AccountPanelMode state) {
        if (mPaused) {
            mPendingState = state;
        } else {
            setState(state);
        }
    }

    private void updateHeader() {
        String title;
        // The title shows the active provider's account name, or a login prompt when none is
        // active; the same provider, possibly null, drives the avatar.
        AuthProvider provider = mAccountManager.getActiveProvider();
        title = provider != null ? provider.getAccountName() : getString(R.string.login_maxi_title);
        mTitle.setText(title);

        // Modes other than DEFAULT get a back icon, since tapping the header then returns to
        // DEFAULT; DEFAULT gets a close icon.
        boolean active = mState != AccountPanelMode.DEFAULT;
        Drawable drawable = ResourceDrawables.getDrawable(getContext(),
                active ? R.drawable.bottom_sheet_back_drawable : R.drawable.bottom_sheet_close_drawable);
        mTitle.setDrawables(null, drawable, true);

        mAvatarTarget.load(provider);
    }

    private void showFragment(Fragment f) {
        FragmentManager fm = getChildFragmentManager();
        if (mContentSizeListener == null) {
            mContentSizeListener = new ContentSizeListener(this);
            fm.addOnBackStackChangedListener(mContentSizeListener);
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.bottom_sheet_content_frame, f, "fnord");
        // Adding to the back stack is what fires onBackStackChanged, and so the height animation,
        // after each commit.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public final void onClick(View v) {
        // Close and profile only dismiss; the header toggles between DEFAULT and the mode
        // resolveMode derives from the account manager; Facebook and sync dismiss first and then
        // hand off.
        switch (v.getId()) {
            case R.id.bottom_sheet_close_button:
            case R.id.bottom_sheet_user_profile_button:
                dismiss();
                break;
            case R.id.bottom_sheet_header_user_icon:
            case R.id.bottom_sheet_header_darkening_view:
                setState(mState == AccountPanelMode.DEFAULT ? AccountPanelMode.resolveMode(mAccountManager) : AccountPanelMode.DEFAULT);
                break;
            case R.id.bottom_sheet_facebook_button:
                dismiss();
                EventBus.post(new FacebookShortcutEvent());
                break;
            case R.id.bottom_sheet_sync_button:
                dismiss();
                ((BaseBrowserActivity) getActivity()).onLayoutReady();
                break;
        }
    }

    @Override
    public final void onSignedIn(AuthProvider provider) {
        // Clearing the height lets the new content size itself, and the forced rebuild replaces
        // the content even when the resolved mode equals the current one.
        resetHeight();
        mStateRestored = true;
        requestState(AccountPanelMode.resolveMode(mAccountManager));
    }

    @Override
    public final void onSignInStarted() {
        // No forced rebuild here, so when the sheet is already in DEFAULT only the height and
        // header are reset.
        resetHeight();
        requestState(AccountPanelMode.DEFAULT);
    }

    @Override
    public final void onSignOut() { }

    @Override
    public final void onSignInFailed() {
        dismiss();
    }

    private void resetHeight() {
        // Needs the view to exist; the frame goes back to WRAP_CONTENT, and -1 in mAccountsHeight
        // makes the next ACCOUNTS swap measure again.
        ViewFinder.findView(getView(), R.id.bottom_sheet_content_frame).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAccountsHeight = -1;
        updateHeader();
    }

    /**
     * Plain delegate to dismiss().
     */
    public final void dismiss2() {
        dismiss();
    }
}
