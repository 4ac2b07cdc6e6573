/*
 * Java handle for a native bookmark node. Every accessor reads through a native call, so nothing
 * is cached here. GetChild, parent and url return wrappers that don't own their native object, and
 * address 0 gives null.
 */
package com.opera.android.op;

public class BookmarkNode {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public BookmarkNode(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(BookmarkNode obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Non-owning wrappers, like those returned by this class, only have their address cleared.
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
		if (obj instanceof BookmarkNode)
			equal = ((BookmarkNode) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public BookmarkNode GetChild(int arg0) {
		// A new wrapper is made on each call, so repeated calls with one index give equal but
		// distinct objects.
		long cPtr = OpJNI.BookmarkNode_GetChild(swigCPtr, this, arg0);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public String GetTitle() {
		return OpJNI.BookmarkNode_GetTitle(swigCPtr, this);
	}

	public boolean HasAncestor(BookmarkNode arg0) {
		// A null argument passes address 0.
		return OpJNI.BookmarkNode_HasAncestor(swigCPtr, this, BookmarkNode.getCPtr(arg0), arg0);
	}

	public int child_count() {
		return OpJNI.BookmarkNode_child_count(swigCPtr, this);
	}

	public boolean empty() {
		return OpJNI.BookmarkNode_empty(swigCPtr, this);
	}

	public long id() {
		return OpJNI.BookmarkNode_id(swigCPtr, this);
	}

	public boolean is_folder() {
		return OpJNI.BookmarkNode_is_folder(swigCPtr, this);
	}

	public BookmarkNode parent() {
		long cPtr = OpJNI.BookmarkNode_parent(swigCPtr, this);
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public GURL url() {
		long cPtr = OpJNI.BookmarkNode_url(swigCPtr, this);
		return (cPtr == 0) ? null : new GURL(cPtr, false);
	}

}
