/*
 * Abstract bookmark observer for Java subclasses. The no-argument constructor creates a native
 * observer that the wrapper owns and connects the two, so model events reach the subclass's
 * overrides. Subclasses must implement the abstract methods, while the others have a default body
 * that hands the event back to native code. The native address is kept in swigCPtr, and delete
 * frees the native object only while swigCMemOwn is set.
 */
package com.opera.android.op;

public abstract class BookmarkModelObserver {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public BookmarkModelObserver(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(BookmarkModelObserver obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Runs from finalize and from swigDirectorDisconnect; once swigCPtr is 0 any further call does
	 * nothing, so the native object is freed at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_BookmarkModelObserver(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Clears ownership before delete, so the wrapper lets go of the native object without freeing
	 * it.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// Both sides learn of the change; after this call neither finalize nor delete frees the
		// native object, and swigTakeOwnership reverses it.
		OpJNI.BookmarkModelObserver_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.BookmarkModelObserver_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof BookmarkModelObserver)
			equal = ((BookmarkModelObserver) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		// Truncates the address to an int; two wrappers of one address hash alike, as equals
		// requires.
		return (int) swigCPtr;
	}

	public BookmarkModelObserver() {
		this(OpJNI.new_BookmarkModelObserver(), true);
		// Runs after this(...) has set swigCPtr and swigCMemOwn, because the connect call takes
		// both values.
		OpJNI.BookmarkModelObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void BookmarkModelLoaded(BookmarkModel model, boolean ids_reassigned);

	public void BookmarkModelBeingDeleted(BookmarkModel model) {
		// The exact-class test picks the plain native entry only for an object whose class is
		// BookmarkModelObserver itself; every subclass instance goes to the
		// SwigExplicitBookmarkModelObserver entry. Each argument travels as its address plus its
		// object, and a null model passes address 0.
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_BookmarkModelBeingDeleted(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_BookmarkModelBeingDeletedSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
	}

	public abstract void BookmarkNodeAdded(BookmarkModel model, BookmarkNode parent, int index);

	public void OnWillRemoveBookmarks(BookmarkModel bookmark_model, BookmarkNode parent, int old_index, BookmarkNode node) {
		// Same dispatch as BookmarkModelBeingDeleted, with both nodes passed by address and object
		// and old_index passed as given.
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_OnWillRemoveBookmarks(swigCPtr, this, BookmarkModel.getCPtr(bookmark_model), bookmark_model, BookmarkNode.getCPtr(parent), parent, old_index, BookmarkNode.getCPtr(node), node); else OpJNI.BookmarkModelObserver_OnWillRemoveBookmarksSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(bookmark_model), bookmark_model, BookmarkNode.getCPtr(parent), parent, old_index, BookmarkNode.getCPtr(node), node);
	}

	public abstract void BookmarkNodeRemoved(BookmarkModel model, BookmarkNode parent, int old_index, BookmarkNode node);

	public abstract void BookmarkNodeMoved(BookmarkModel model, BookmarkNode old_parent, int old_index, BookmarkNode new_parent, int new_index);

	public abstract void BookmarkNodeChanged(BookmarkModel model, BookmarkNode node);

	public abstract void BookmarkNodeChildrenReordered(BookmarkModel model, BookmarkNode node);

	public abstract void BookmarkAllUserNodesRemoved(BookmarkModel model);

	public void ExtensiveBookmarkChangesBeginning(BookmarkModel model) {
		// Same dispatch as BookmarkModelBeingDeleted, as are the three methods below.
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_ExtensiveBookmarkChangesBeginning(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_ExtensiveBookmarkChangesBeginningSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
	}

	public void ExtensiveBookmarkChangesEnded(BookmarkModel model) {
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_ExtensiveBookmarkChangesEnded(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_ExtensiveBookmarkChangesEndedSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
	}

	public void GroupedBookmarkChangesBeginning(BookmarkModel model) {
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_GroupedBookmarkChangesBeginning(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_GroupedBookmarkChangesBeginningSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
	}

	public void GroupedBookmarkChangesEnded(BookmarkModel model) {
		if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_GroupedBookmarkChangesEnded(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_GroupedBookmarkChangesEndedSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
	}

}
