/*
 * Binds one feed slot's item into an article card and drives the card through a lifecycle state
 * machine. Adapter and visibility callbacks (bindSection, onVisible, onHidden, onIdle, onRefresh)
 * and the slot's onLoaded each dispatch a CardLifecycleState, and the transition table built in
 * the constructor picks the handler class that does the work. The handlers share this holder's
 * package-private fields: binding holds the current FeedItemSlot, the view fields receive item
 * text and images, and stateMachine lets some handlers dispatch further states themselves. A card
 * starts hidden in RECYCLED and becomes visible only once a non-null item is loaded.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.Picasso;

public final class ArticleCardViewHolder extends BaseCardHolder implements ItemLoadedListener {
    /**
     * Layout variant of this card; 25 makes the main image load the item's image URL, and any
     * other value loads its avatar URL.
     */
    final int layoutType;
    final StateMachine<CardLifecycleState> stateMachine;
    /**
     * Slot set by OnInitHandler on INITIALIZED and cleared by OnRecycledAction; it is null between
     * a recycle and the next bind, which is why every handler checks it.
     */
    FeedItemSlot binding;
    final Picasso imageLoader;
    final TextView titleView;
    final ImageView imageView;
    final ImageView secondaryImageView;
    final Button actionButton;
    final TextView sourceView;
    final TextView dateView;

    public ArticleCardViewHolder(final View itemView,
                                 int itemLayoutType) {
        // Takes the image loader from AppInfo; the private constructor receives it as a parameter.
        this(itemView, itemLayoutType, AppInfo.getImageLoader());
    }

    private ArticleCardViewHolder(final View itemView,
                                 int itemLayoutType,
                                 Picasso loader) {
        super(itemView);
        imageLoader = loader;
        layoutType = itemLayoutType;
        titleView = (TextView) ViewFinder.findView(this.itemView, 2131493130);
        imageView = (ImageView) ViewFinder.findView(this.itemView, 2131493128);
        actionButton = (Button) ViewFinder.findView(this.itemView, 2131493129);
        sourceView = (TextView) ViewFinder.findView(this.itemView, 2131493131);
        // secondaryImageView, sourceView and dateView are optional in the layout: every handler
        // null-checks them, while titleView, imageView and actionButton are used unchecked and
        // must exist.
        secondaryImageView = (ImageView) ViewFinder.findView(itemView, 2131493018);
        dateView = (TextView) ViewFinder.findView(itemView, 2131493126);
        // Hidden from the start so an unbound card takes no space; a handler shows it once a
        // non-null item arrives.
        setCardVisible(false);
        final StateMachineBuilder<CardLifecycleState> stateMachineBuilder = new StateMachineBuilder();
        // RECYCLED is the starting state because the first dispatch, from bindSection, is
        // INITIALIZED, and RECYCLED→INITIALIZED is a registered transition.
        stateMachineBuilder.machine.currentState = CardLifecycleState.RECYCLED;
        // Each addTransition(s) call registers the from-state(s), the target state and the handler
        // run on that move. Example: an item arriving while ACTIVATED goes ACTIVATED→LOADED
        // through OnActivatedHandler, which then dispatches ACTIVATED again. SHOWN→SHOWN has no
        // handler, so a repeated onIdle on a shown card does nothing.
        final StateMachineBuilder<CardLifecycleState> builder = stateMachineBuilder
                .addTransitions(
                        new CardLifecycleState[]{CardLifecycleState.RECYCLED, CardLifecycleState.LOADED},
                        CardLifecycleState.INITIALIZED,
                        new OnInitHandler(this)
                )
                .addTransition(
                    CardLifecycleState.INITIALIZED,
                    CardLifecycleState.LOADED,
                    new OnLoadedHandler(this)
                )
                .addTransitions(
                        new CardLifecycleState[]{
                                CardLifecycleState.LOADED,
                                CardLifecycleState.DEACTIVATED,
                                CardLifecycleState.SHOWN
                        },
                        CardLifecycleState.ACTIVATED,
                        new OnShownBindAction(this)
                )
                .addTransition(CardLifecycleState.SHOWN, CardLifecycleState.SHOWN, null)
                .addTransition(
                    CardLifecycleState.ACTIVATED,
                    CardLifecycleState.SHOWN,
                    new OnActivatedShownAction(this)
                )
                .addTransitions(
                        new CardLifecycleState[]{
                                CardLifecycleState.LOADED,
                                CardLifecycleState.ACTIVATED,
                                CardLifecycleState.SHOWN
                        },
                        CardLifecycleState.DEACTIVATED,
                        new OnDeactivatedAction(this)
                )
                .addTransitions(
                        new CardLifecycleState[]{CardLifecycleState.LOADED, CardLifecycleState.DEACTIVATED},
                        CardLifecycleState.RECYCLED,
                        new OnRecycledAction(this)
                )
                .addTransition(
                        CardLifecycleState.LOADED,
                        CardLifecycleState.SHOWN,
                        new OnShownAction(this)
                )
                .addTransition(
                    CardLifecycleState.DEACTIVATED,
                    CardLifecycleState.LOADED,
                    new OnLoadedHandler(this)
                )
                .addTransition(
                    CardLifecycleState.ACTIVATED,
                    CardLifecycleState.LOADED,
                    new OnActivatedHandler(this)
                )
                .addTransition(
                    CardLifecycleState.SHOWN,
                    CardLifecycleState.LOADED,
                    new OnLoadedShownHandler(this)
                );
        // Guards that the machine has a starting state before it is kept; the line above sets it
        // to RECYCLED.
        if (builder.machine.currentState == null) {
            throw new IllegalStateException("Initial state not defined");
        } else {
            stateMachine = builder.machine;
        }
    }

    @Override
    public final void bindSection(ImpressionTracker params) {
        super.bindSection(params);
        // The ImpressionTracker is passed on so OnInitHandler can take the slot from its source;
        // the superclass call runs first.
        stateMachine.dispatch(CardLifecycleState.INITIALIZED, params);
    }

    @Override
    public final void onRefresh() {
        // The table registers RECYCLED only from LOADED and DEACTIVATED; OnRecycledAction then
        // unhooks the slot and cancels image loads.
        stateMachine.dispatch(CardLifecycleState.RECYCLED, null);
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // From LOADED, DEACTIVATED or SHOWN this runs OnShownBindAction, which attaches the loaded
        // item or polls a queued one.
        stateMachine.dispatch(CardLifecycleState.ACTIVATED, null);
    }

    @Override
    public final void onHidden() {
        super.onHidden();
        // OnDeactivatedAction detaches the loaded item from the view but keeps the slot bound.
        stateMachine.dispatch(CardLifecycleState.DEACTIVATED, null);
    }

    @Override
    public final void onIdle() {
        super.onIdle();
        // SHOWN runs OnShownAction from LOADED, enables the loaded entry from ACTIVATED, and does
        // nothing from SHOWN.
        stateMachine.dispatch(CardLifecycleState.SHOWN, null);
    }

    @Override
    public final void onLoaded(FeedItem feedItem) {
        // ItemLoadedListener callback; the item, possibly null, goes to whichever handler the
        // current state's transition to LOADED names.
        stateMachine.dispatch(CardLifecycleState.LOADED, feedItem);
    }

    /**
     * Does nothing when the visibility already matches. Hidden cards get 0x0 layout params so they
     * take no space, and shown cards get wrap height and match width.
     */
    void setCardVisible(final boolean visible) {
        boolean oldVisible = itemView.getVisibility() == View.VISIBLE;
        if (visible != oldVisible) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            // Reassigning the params makes the RecyclerView lay the item out again at its new
            // size.
            itemView.setLayoutParams(layoutParams);
        }
    }
}
