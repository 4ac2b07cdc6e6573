/*
 * A container that takes the whole space offered by its parent and places one content view beside
 * an anchor rectangle, with an optional pointer view on the side that faces the anchor. Position
 * names where the pointer sits relative to the content: BELOW puts the content above the anchor
 * with the pointer underneath, ABOVE puts it below the anchor with the pointer on top, and NONE
 * centers the content over the anchor with no pointer. setContentLayout inflates the content and
 * pointer views and reads their margins, and setAnchor caches the anchor bounds and keeps them
 * fresh through DismissOnLayoutListener. onMeasure loads PositionCalculator, picks a Position and
 * stores popupRect, and onLayout places the views from that, so setContentLayout and setAnchor
 * must both run before the first measure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class PopupLayout extends ViewGroup {
    /**
     * Overlap in pixels between the content and the BELOW pointer; PositionCalculator subtracts it
     * from the height needed.
     */
    int bottomMargin;
    private View aboveView;
    /**
     * Null after dismiss, which tells DismissOnLayoutListener to detach.
     */
    AnchorRectProvider anchor;
    /**
     * Copy of the last anchor rectangle, in the same coordinates as ViewFinder.getViewBounds;
     * onMeasure subtracts this view's own bounds from it.
     */
    private Rect anchorBounds;
    /**
     * PlacementMode value. SKIP_BELOW rules out the first BELOW check, and SKIP_ABOVE skips the
     * ABOVE check and goes straight to the fallback choices.
     */
    private int anchorAlignment = PlacementMode.DEFAULT;
    private View belowView;
    private View contentView;
    /**
     * Pointer for the chosen position, or null for NONE; set in onMeasure and read in onLayout.
     */
    private View currentView;
    /**
     * Side inset: subtracted twice from the width available to the content, then added to both
     * edges in onLayout, which centers the popup in the full inner width.
     */
    private int horizontalPadding;
    private int leftMargin;
    private final PositionCalculator calculator = new PositionCalculator(this);
    /**
     * The rectangle chosen in onMeasure, pointer included, in coordinates inside the padding and
     * before the inset shift.
     */
    private final Rect popupRect = new Rect();
    private Position position = Position.NONE;
    private int rightMargin;
    /**
     * Overlap in pixels between the content and the ABOVE pointer.
     */
    int topMargin;

    public abstract void attachTo(ViewGroup viewGroup);

    /**
     * Called at the end of setContentLayout, once the content view, pointers and margins are in
     * place.
     */
    public abstract void refresh();

    public boolean isFullWidth() {
        return false;
    }

    /**
     * When true the content's first measure is capped AT_MOST the available height instead of
     * UNSPECIFIED.
     */
    public boolean usesExactHeight() {
        return false;
    }

    /**
     * Static bridge that lets DismissOnLayoutListener reach the private updateAnchorBounds.
     */
    static void refreshAnchorBounds(PopupLayout popup) {
        popup.updateAnchorBounds();
    }

    public PopupLayout(Context context) {
        super(context);
        setOnClickListener(new PopupDismissClickListener(this));
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only PopupLayoutParams are accepted, which is what setContentLayout's cast relies on.
        return p instanceof PopupLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new PopupLayoutParams(getContext(), null);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflating with this view as parent, as setContentLayout does, routes the XML attributes
        // here and so into PopupLayoutParams.
        return new PopupLayoutParams(getContext(), attrs);
    }

    public final void setContentLayout(int layoutId) {
        this.contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Content goes in at index 0; each pointer is then inserted at index 1, so with both
        // present the order is content, belowView, aboveView.
        addView(this.contentView, 0);
        PopupLayoutParams params = (PopupLayoutParams) this.contentView.getLayoutParams();
        this.horizontalPadding = params.horizontalOffset;
        this.aboveView = inflateAnchorView(params.aboveViewId);
        this.belowView = inflateAnchorView(params.belowViewId);
        // Unset margins fall back to the content's matching padding when honorPadding is set, and
        // to 0 otherwise.
        this.leftMargin = resolveMargin(params.leftMargin, this.contentView.getPaddingLeft(), params.honorPadding);
        this.topMargin = resolveMargin(params.topMargin, this.contentView.getPaddingTop(), params.honorPadding);
        this.rightMargin = resolveMargin(params.rightMargin, this.contentView.getPaddingRight(), params.honorPadding);
        this.bottomMargin = resolveMargin(params.bottomMargin, this.contentView.getPaddingBottom(), params.honorPadding);
        refresh();
    }

    private static int resolveMargin(int layoutMargin, int defaultMargin, boolean honorPadding) {
        // MAX_VALUE is PopupLayoutParams' marker for an unset margin. Example: unset top with
        // honorPadding and paddingTop 12 gives 12; without honorPadding it gives 0.
        if (layoutMargin == Integer.MAX_VALUE) {
            return honorPadding ? defaultMargin : 0;
        } else {
            return layoutMargin;
        }
    }

    private View inflateAnchorView(int layoutResId) {
        // A resource id of 0 means no pointer layout, and the field stays null.
        if (layoutResId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            addView(view, 1);
            // Starts invisible; onMeasure shows only the pointer that matches the chosen position.
            view.setVisibility(View.INVISIBLE);
            return view;
        }
        return null;
    }

    public final void setAnchor(AnchorRectProvider anchor) {
        this.anchor = anchor;
        // The listener re-reads the anchor on every global layout and removes itself once dismiss
        // has cleared the anchor.
        getViewTreeObserver().addOnGlobalLayoutListener(new DismissOnLayoutListener(this));
        // Reads the anchor at once, so anchorBounds is set before the first measure.
        updateAnchorBounds();
    }

    private void updateAnchorBounds() {
        // Needs a non-null anchor: setAnchor sets one first, and the listener checks before
        // calling.
        Rect rect = this.anchor.getAnchorRect();
        // Rect.equals is false for a null argument, so the first call always copies and requests
        // layout; the copy keeps later changes to the returned Rect out of the cache.
        if (!rect.equals(this.anchorBounds)) {
            this.anchorBounds = new Rect(rect);
            requestLayout();
        }
    }

    public void dismiss() {
        ViewParent parent = getParent();
        this.anchor = null;
        // The anchor is cleared before the null check, so a popup with no parent still stops its
        // layout listener. With a parent it is removed and the hosting BaseActivity is told; the
        // context must be a BaseActivity for that cast.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
            ((BaseActivity) getContext()).removeContent(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Position newPosition;
        // getDefaultSize with 0 takes the parent's size for AT_MOST or EXACTLY and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int maxWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        int maxHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        PositionCalculator positionCalculator = this.calculator;
        // Example: inner width 1000 with inset 16 leaves 968 for the content.
        positionCalculator.maxWidth = maxWidth - (positionCalculator.popup.horizontalPadding * 2);
        positionCalculator.maxHeight = maxHeight;
        Rect rect = ViewFinder.getViewBounds(positionCalculator.popup);
        positionCalculator.anchorRect.set(positionCalculator.popup.anchorBounds);
        // Moves the anchor into this view's inner coordinates, then clamps it to the inner area.
        // Example: anchor (100,300,200,350), this view at (0,50) with no padding, gives
        // (100,250,200,300).
        positionCalculator.anchorRect.offset((-rect.left) - positionCalculator.popup.getPaddingLeft(), (-rect.top) - positionCalculator.popup.getPaddingTop());
        positionCalculator.anchorRect.left = Math.max(0, positionCalculator.anchorRect.left);
        positionCalculator.anchorRect.top = Math.max(0, positionCalculator.anchorRect.top);
        positionCalculator.anchorRect.right = Math.min(maxWidth, positionCalculator.anchorRect.right);
        positionCalculator.anchorRect.bottom = Math.min(positionCalculator.maxHeight, positionCalculator.anchorRect.bottom);
        // This first measure uses the content's natural size; baseY keeps its height, which every
        // placement test compares against.
        measureChild(positionCalculator.popup.contentView, positionCalculator.popup.usesExactHeight() ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED, positionCalculator.maxWidth, positionCalculator.maxHeight);
        positionCalculator.contentWidth = positionCalculator.popup.contentView.getMeasuredWidth();
        positionCalculator.baseY = positionCalculator.popup.contentView.getMeasuredHeight();
        if (positionCalculator.popup.aboveView != null) {
            // Pointers are limited to the content's width; if a pointer is null its height keeps
            // its earlier value, which starts at 0.
            measureChild(positionCalculator.popup.aboveView, MeasureSpec.AT_MOST, positionCalculator.contentWidth, positionCalculator.maxHeight);
            positionCalculator.aboveHeight = positionCalculator.popup.aboveView.getMeasuredHeight();
        }
        if (positionCalculator.popup.belowView != null) {
            measureChild(positionCalculator.popup.belowView, MeasureSpec.AT_MOST, positionCalculator.contentWidth, positionCalculator.maxHeight);
            positionCalculator.belowHeight = positionCalculator.popup.belowView.getMeasuredHeight();
        }
        positionCalculator = this.calculator;
        Rect rect2;
        // Pick the first placement that fits, honoring the placement mode.
        if (this.anchorAlignment != PlacementMode.SKIP_BELOW && positionCalculator.getPositionY(Position.BELOW) <= positionCalculator.anchorRect.top) {
            newPosition = Position.BELOW;
            rect2 = positionCalculator.computeRect(Position.BELOW);
        } else if (this.anchorAlignment == PlacementMode.SKIP_ABOVE || positionCalculator.getPositionY(Position.ABOVE) > positionCalculator.getSpaceBelow()) {
            // When neither side fits, the bare content is centered over the anchor if it is no
            // taller than the anchor.
            if (positionCalculator.getPositionY(Position.NONE) <= positionCalculator.anchorRect.height()) {
                newPosition = Position.NONE;
                rect2 = new Rect();
                positionCalculator.computeHorizontalBounds(rect2);
                maxWidth = positionCalculator.getPositionY(Position.NONE);
                // maxWidth is reused for the NONE height. Example: anchor top 100, height 300,
                // content 200 gives top 150 and bottom 350.
                rect2.top = positionCalculator.anchorRect.top + ((positionCalculator.anchorRect.height() - maxWidth) / 2);
                rect2.bottom = rect2.top + maxWidth;
            } else if (positionCalculator.anchorRect.top >= positionCalculator.getSpaceBelow()) {
                newPosition = Position.BELOW;
                rect2 = positionCalculator.computeRect(Position.BELOW);
            } else {
                // Below the anchor, with the bottom clamped to maxHeight, which can likewise
                // shorten it.
                newPosition = Position.ABOVE;
                rect2 = new Rect();
                positionCalculator.computeHorizontalBounds(rect2);
                rect2.top = positionCalculator.anchorRect.bottom;
                rect2.bottom = Math.min(rect2.top + positionCalculator.getPositionY(Position.ABOVE), positionCalculator.maxHeight);
            }
        } else {
            newPosition = Position.ABOVE;
            rect2 = new Rect();
            positionCalculator.computeHorizontalBounds(rect2);
            rect2.top = positionCalculator.anchorRect.bottom;
            rect2.bottom = Math.min(rect2.top + positionCalculator.getPositionY(Position.ABOVE), positionCalculator.maxHeight);
        }
        int left = rect2.left;
        // maxHeight and maxWidth are reused here as plain temporaries for the rectangle's top and
        // bottom.
        maxHeight = rect2.top;
        int right = rect2.right;
        maxWidth = rect2.bottom;
        this.position = newPosition;
        this.popupRect.left = left;
        this.popupRect.top = maxHeight;
        this.popupRect.right = right;
        this.popupRect.bottom = maxWidth;
        // Picks the pointer and its overlap; heightMeasureSpec is reused to hold that overlap in
        // pixels.
        if (this.position == Position.ABOVE) {
            this.currentView = this.aboveView;
            heightMeasureSpec = this.topMargin;
        } else if (this.position == Position.BELOW) {
            this.currentView = this.belowView;
            heightMeasureSpec = this.bottomMargin;
        } else {
            this.currentView = null;
            heightMeasureSpec = 0;
        }
        // widthMeasureSpec is reused for the content height: the rect height less the pointer
        // height plus the overlap. Example: rect 215, pointer 20, margin 5 gives 200.
        widthMeasureSpec = this.popupRect.height();
        if (this.currentView != null) {
            widthMeasureSpec -= this.currentView.getMeasuredHeight() - heightMeasureSpec;
        }
        // Only the active pointer is visible; the other keeps its space in the child list but
        // draws nothing.
        if (this.aboveView != null) {
            this.aboveView.setVisibility(this.currentView == this.aboveView ? View.VISIBLE : View.INVISIBLE);
        }
        if (this.belowView != null) {
            this.belowView.setVisibility(this.currentView == this.belowView ? View.VISIBLE : View.INVISIBLE);
        }
        // The content gets exactly the chosen rect.
        this.contentView.measure(MeasureSpec.makeMeasureSpec(this.popupRect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY));
        if (this.currentView != null) {
            // The pointer is capped to the content width less the side margins.
            measureChild(this.currentView, MeasureSpec.AT_MOST, (this.contentView.getMeasuredWidth() - this.leftMargin) - this.rightMargin, this.contentView.getMeasuredHeight());
        }
    }

    /**
     * Applies one MeasureSpec mode to both axes, with maxWidth and maxHeight as the limits.
     */
    private static void measureChild(View child, int heightParentSpec, int maxWidth, int maxHeight) {
        LayoutParams lp = child.getLayoutParams();
        child.measure(makeChildMeasureSpec(heightParentSpec, maxWidth, lp.width), makeChildMeasureSpec(heightParentSpec, maxHeight, lp.height));
    }

    private static int makeChildMeasureSpec(int heightParentSpec, int maxSize, int childDimension) {
        // MATCH_PARENT takes the whole size exactly; other values resolve as usual, with no
        // padding.
        if (childDimension == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
        }
        // With UNSPECIFIED a WRAP_CONTENT child gets an UNSPECIFIED spec, and with AT_MOST it is
        // capped at maxSize; a fixed size always becomes EXACTLY that size.
        return ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(maxSize, heightParentSpec), 0, childDimension);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The given bounds are ignored and left, top and right are reused as locals. Everything
        // comes from popupRect and position, so onMeasure must have run first.
        int anchorTop;
        int contentTop;
        int anchorBottom = 0;
        // ABOVE: the pointer sits at the rect top and the content starts topMargin above the
        // pointer's bottom. Example: rect top 300, pointer 20, topMargin 5 gives a pointer at
        // 300–320 and content from 315.
        if (this.position == Position.ABOVE) {
            anchorTop = this.popupRect.top;
            anchorBottom = getAnchorHeight() + anchorTop;
            contentTop = anchorBottom - this.topMargin;
            top = this.popupRect.bottom;
        } else if (this.position == Position.BELOW) {
            anchorBottom = this.popupRect.bottom;
            anchorTop = anchorBottom - getAnchorHeight();
            contentTop = this.popupRect.top;
            top = this.bottomMargin + anchorTop;
        } else {
            anchorTop = 0;
            contentTop = this.popupRect.top;
            top = this.popupRect.bottom;
        }
        left = this.popupRect.left + this.horizontalPadding;
        right = this.popupRect.right + this.horizontalPadding;
        if (this.currentView != null) {
            // The pointer is centered on the anchor, then clamped between the content left plus
            // leftMargin and the content right minus rightMargin minus its width. Example: anchor
            // 0–40, pointer 20, content from 120, leftMargin 10: the center 10 becomes 130.
            int anchorLeft = Math.min(Math.max(this.calculator.anchorRect.left + ((this.calculator.anchorRect.width() - getAnchorWidth()) / 2), left + this.leftMargin), (right - this.rightMargin) - getAnchorWidth());
            // Padding is added because popupRect and the anchor rectangle are in coordinates
            // inside the padding.
            this.currentView.layout(anchorLeft + getPaddingLeft(), anchorTop + getPaddingTop(), (anchorLeft + getAnchorWidth()) + getPaddingLeft(), anchorBottom + getPaddingTop());
        }
        this.contentView.layout(left + getPaddingLeft(), contentTop + getPaddingTop(), getPaddingLeft() + right, top + getPaddingTop());
    }

    private int getAnchorWidth() {
        // 0 when there is no pointer, so NONE lays the content out on popupRect alone.
        return this.currentView != null ? this.currentView.getMeasuredWidth() : 0;
    }

    private int getAnchorHeight() {
        return this.currentView != null ? this.currentView.getMeasuredHeight() : 0;
    }
}
