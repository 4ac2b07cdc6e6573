/*
 * Favorite subtype for entries that contain others. It adds children, counts and indexes them,
 * reads a child by position and reports when it was last modified. It keeps its own address next
 * to the upcast one held by Favorite. Children come back through Favorite.CreateFromCPtr, so
 * nested folders are Folder instances.
 */
package com.opera.android.op;

public class Folder extends Favorite {
	private transient long swigCPtr;

	public Folder(long cPtr, boolean cMemoryOwn) {
		// Favorite receives the address converted to its type, while Folder's own calls use the
		// unconverted cPtr.
		super(OpJNI.Folder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Folder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clears Folder's address and then runs Favorite.delete(), which clears the base address; an
	 * owning wrapper throws here before either step.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		// Compares the Folder-typed addresses, not the ones held in Favorite.
		if (obj instanceof Folder)
			equal = ((Folder) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void AddAll(Folder arg0) {
		OpJNI.Folder_AddAll(swigCPtr, this, Folder.getCPtr(arg0), arg0);
	}

	public void Add(Favorite arg0) {
		OpJNI.Folder_Add__SWIG_0(swigCPtr, this, Favorite.getCPtr(arg0), arg0);
	}

	public void Add(int arg0, Favorite arg1) {
		// Inserts at the given index; the one-argument Add uses a separate entry.
		OpJNI.Folder_Add__SWIG_1(swigCPtr, this, arg0, Favorite.getCPtr(arg1), arg1);
	}

	public Favorite Child(int arg0) {
		return Favorite.CreateFromCPtr(OpJNI.Folder_Child(swigCPtr, this, arg0), false);
	}

	public int IndexOf(Favorite arg0) {
		return OpJNI.Folder_IndexOf__SWIG_0(swigCPtr, this, Favorite.getCPtr(arg0), arg0);
	}

	/**
	 * Finds a child by id rather than by wrapper.
	 */
	public int IndexOf(long arg0) {
		return OpJNI.Folder_IndexOf__SWIG_1(swigCPtr, this, arg0);
	}

	public int Size() {
		return OpJNI.Folder_Size(swigCPtr, this);
	}

	public Time last_modified() {
		long cPtr = OpJNI.Folder_last_modified(swigCPtr, this);
		return (cPtr == 0) ? null : new Time(cPtr, false);
	}

}
