/*
 * Java handle for the native bookmark model, in which each method forwards to a native call with
 * this model's address. Nodes come back as BookmarkNode wrappers that don't own their native node,
 * or as null when the native side answers address 0. Arguments are passed both as addresses and as
 * Java objects.
 */
package com.opera.android.op;

public class BookmarkModel {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public BookmarkModel(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(BookmarkModel obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Wrappers created with ownership false, like the nodes returned here, only have their address
	 * cleared.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof BookmarkModel)
			equal = ((BookmarkModel) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public BookmarkNode AddFolder(BookmarkNode arg0, int arg1, String arg2) {
		// Passing each argument as its Java object as well as its address keeps the object
		// reachable for the call, so its finalizer can't free the native side during the call. A
		// null node passes address 0.
		long cPtr = OpJNI.BookmarkModel_AddFolder(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0, arg1, arg2);
		// Each call yields a new wrapper, even for the same node, so nodes must be compared with
		// equals and not ==.
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public void AddObserver(BookmarkModelObserver arg0) {
		OpJNI.BookmarkModel_AddObserver(swigCPtr, this, BookmarkModelObserver.getCPtr(arg0), arg0);
	}

	public BookmarkNode AddURL(BookmarkNode arg0, int arg1, String arg2, GURL arg3) {
		long cPtr = OpJNI.BookmarkModel_AddURL(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0, arg1, arg2, GURL.getCPtr(arg3), arg3);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public void CommitPendingChanges() {
		OpJNI.BookmarkModel_CommitPendingChanges(swigCPtr, this);
	}

	public void Move(BookmarkNode arg0, BookmarkNode arg1, int arg2) {
		OpJNI.BookmarkModel_Move(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0, BookmarkNode.getCPtr(arg1), arg1, arg2);
	}

	public void Remove(BookmarkNode arg0) {
		OpJNI.BookmarkModel_Remove(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0);
	}

	public void RemoveObserver(BookmarkModelObserver arg0) {
		OpJNI.BookmarkModel_RemoveObserver(swigCPtr, this, BookmarkModelObserver.getCPtr(arg0), arg0);
	}

	public void SetTitle(BookmarkNode arg0, String arg1) {
		OpJNI.BookmarkModel_SetTitle(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0, arg1);
	}

	public void SetURL(BookmarkNode arg0, GURL arg1) {
		OpJNI.BookmarkModel_SetURL(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0, GURL.getCPtr(arg1), arg1);
	}

	public BookmarkNode bookmark_bar_node() {
		long cPtr = OpJNI.BookmarkModel_bookmark_bar_node(swigCPtr, this);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public boolean loaded() {
		return OpJNI.BookmarkModel_loaded(swigCPtr, this);
	}

}
