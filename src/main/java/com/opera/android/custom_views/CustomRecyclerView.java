/*
 * A RecyclerView paired with an optional empty view, which it fades in while the adapter is absent
 * or has no items and fades out otherwise. It can also decline to intercept touches that begin
 * while scrolling is idle. setAdapter moves the data observer from the old adapter to the new one.
 * Both setAdapter and setEmptyView fire the observer once so the current state is applied. The
 * static helpers read and reset this private state from outside an instance.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CustomRecyclerViewObserver;
import unnamed.RecyclerViewAnimatorListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;

public class CustomRecyclerView extends RecyclerView {
	public boolean swipeAllowed;
	public boolean interceptEnabled;
	private boolean interceptingTouch;
	private ViewPropertyAnimatorCompat emptyAnimator;
	private View emptyView;
	private boolean emptyShown;
	private final RecyclerView.AdapterDataObserver dataObserver = new CustomRecyclerViewObserver(this);
	public CustomRecyclerView(Context context) {
		super(context);
	}

	public CustomRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Starts a 300 ms alpha fade only when the empty state flips, so repeated changes with the
	 * same emptiness do nothing; a null adapter counts as empty.
	 */
	public static void updateEmptyView(CustomRecyclerView customRecyclerView) {
		if (customRecyclerView.emptyView == null) {
			return;
		}
		RecyclerView.Adapter adapter = customRecyclerView.getAdapter();
		boolean isEmpty = (adapter == null || adapter.getItemCount() == 0);

		if (customRecyclerView.emptyShown != isEmpty) {
			customRecyclerView.emptyShown = isEmpty;

			customRecyclerView.emptyAnimator =
				ViewCompat.animate(customRecyclerView.emptyView).alpha(isEmpty ? 1.0f : 0.0f)
					.setDuration(300L);
			customRecyclerView.emptyAnimator
				.setListener(new RecyclerViewAnimatorListener(customRecyclerView));
			customRecyclerView.emptyAnimator.start();
		}
	}

	public static View getEmptyView(CustomRecyclerView customRecyclerView) {
		return customRecyclerView.emptyView;
	}

	public static boolean isEmptyShown(CustomRecyclerView customRecyclerView) {
		return customRecyclerView.emptyShown;
	}

	/**
	 * Drops the reference to the finished animation and always returns null.
	 */
	public static ViewPropertyAnimatorCompat clearEmptyAnimator(CustomRecyclerView customRecyclerView) {
		customRecyclerView.emptyAnimator = null;
		return null;
	}

	public final void setEmptyView(View v) {
		if (v == emptyView) {
			return;
		}
		// Detaching the empty view resets emptyShown, so the list becomes visible again below.
		if (v == null) {
			emptyShown = false;
		}
		if (emptyAnimator != null) {
			emptyAnimator.cancel();
			emptyAnimator = null;
		}

		// The list is hidden while the empty view shows, and the empty view is GONE otherwise.
		setVisibility(emptyShown ? View.INVISIBLE : View.VISIBLE);

		emptyView = v;
		if (emptyView != null) {
			emptyView.setVisibility(emptyShown ? View.VISIBLE : View.GONE);
			dataObserver.onChanged();
		}
	}

	@Override
	public final void setAdapter(RecyclerView.Adapter adapter) {
		final RecyclerView.Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(dataObserver);
		}

		super.setAdapter(adapter);

		if (adapter != null) {
			adapter.registerAdapterDataObserver(dataObserver);
		}

		dataObserver.onChanged();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result;
		if (!interceptEnabled) {
			result = super.onInterceptTouchEvent(ev);
		} else {
			// A touch counts as starting idle only if nothing is scrolling and the previous event
			// was not intercepted.
			boolean idleStart = (getScrollState() == SCROLL_STATE_IDLE) && !interceptingTouch;
			swipeAllowed = idleStart;
			interceptingTouch = super.onInterceptTouchEvent(ev);

			// Don't intercept a touch that starts while idle
			result = !(idleStart & interceptingTouch) && interceptingTouch;
			// Example: an idle start where super wants to intercept yields false, so children keep
			// the touch. A drag in progress that is not intercepted is stopped so the list does
			// not keep scrolling under the child.
			if (getScrollState() == SCROLL_STATE_DRAGGING && !result) {
				stopScroll();
			}
			// swipeAllowed is true only during the super call above.
			swipeAllowed = false;
		}
		return result;
	}
}
