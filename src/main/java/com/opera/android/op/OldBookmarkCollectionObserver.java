/*
 * Abstract observer whose native twin forwards bookmark collection events to the six abstract
 * methods below, which a Java subclass implements. The no-argument constructor creates the native
 * object, owned by this wrapper, and connects it to this Java instance. After that,
 * swigReleaseOwnership and swigTakeOwnership move responsibility between Java and native code by
 * updating both the Java flag and native state. delete frees the native object only while this
 * side owns it.
 */
package com.opera.android.op;

public abstract class OldBookmarkCollectionObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OldBookmarkCollectionObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OldBookmarkCollectionObserver obj) {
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
				OpJNI.delete_OldBookmarkCollectionObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Ownership is cleared before delete runs, so only the stored address is zeroed and no native
	 * delete is issued.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.OldBookmarkCollectionObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.OldBookmarkCollectionObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OldBookmarkCollectionObserver)
			equal = ((OldBookmarkCollectionObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Creates the native observer with ownership set to true. It then hands this instance, the
	 * address and the flag to OpJNI so that native events can reach the overrides below.
	 */
	public OldBookmarkCollectionObserver() {
		this(OpJNI.new_OldBookmarkCollectionObserver(), true);
		OpJNI.OldBookmarkCollectionObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void BookmarkCollectionLoaded();

	public abstract void BookmarkCollectionDeleted();

	public abstract void BookmarkAdded(OldBookmark bookmark, int sibling_position, OldBookmarkCollection.ChangeReason reason);

	public abstract void BookmarkRemoved(OldBookmark old_bookmark, OldBookmarkFolder parent, int sibling_position, OldBookmarkCollection.ChangeReason reason);

	public abstract void BookmarkMoved(OldBookmark bookmark, OldBookmarkFolder old_parent, int old_sibling_position, OldBookmarkFolder new_parent, int new_sibling_position, OldBookmarkCollection.ChangeReason reason);

	public abstract void BookmarkChanged(OldBookmark bookmark, OldBookmarkCollection.ChangeReason reason);

}
