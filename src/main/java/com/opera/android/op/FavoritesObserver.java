/*
 * Abstract callback base for changes to the favorites store. It is notified of readiness and
 * loading, and of adds, removes, moves and field changes, each identified by item and folder ids
 * with indices. The constructor allocates an owned C++ counterpart and connects it, so native code
 * calls into the subclass once it is passed to Favorites.AddObserver. OnChangedMask names the bits
 * of OnChanged's change_mask.
 */
package com.opera.android.op;

public abstract class FavoritesObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public FavoritesObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(FavoritesObserver obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_FavoritesObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Ownership is dropped before delete(), so only the address is reset and
	 * delete_FavoritesObserver is not called.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.FavoritesObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.FavoritesObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof FavoritesObserver)
			equal = ((FavoritesObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public FavoritesObserver() {
		this(OpJNI.new_FavoritesObserver(), true);
		OpJNI.FavoritesObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void OnReady();

	public abstract void OnLoaded();

	public abstract void OnAdded(long item, long folder, int old_index);

	public abstract void OnRemoved(long item, long folder, int old_index, boolean removed_by_partner_id);

	public abstract void OnMoved(long item, long old_folder, int old_index, long new_folder, int new_index);

	/**
	 * change_mask combines OnChangedMask bits. For a mask of 5, 5 & TITLE_CHANGED.swigValue() is
	 * nonzero and 5 & URL_CHANGED.swigValue() is 0, so the title and the thumbnail changed.
	 */
	public abstract void OnChanged(long folder, long item, long change_mask);

	/**
	 * The bits of OnChanged's change_mask.
	 */
	public static enum OnChangedMask {
		/**
		 * Each value is a distinct power of two, so any mix from 0 to 7 decodes uniquely; there is
		 * no lookup from an int back to a constant.
		 */
		TITLE_CHANGED(1), URL_CHANGED(2), THUMBNAIL_CHANGED(4);

		private final int swigValue;

		OnChangedMask(int swigValue) {
			this.swigValue = swigValue;
		}

		public final int swigValue() {
			return swigValue;
		}
	}

}
