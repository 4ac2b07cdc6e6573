/*
 * Wraps a native saved page as a Favorite. The superclass gets the pointer converted by
 * SavedPage_SWIGUpcast, while this class keeps the raw pointer for its own calls such as file.
 */
package com.opera.android.op;

public class SavedPage extends Favorite {
	private transient long swigCPtr;

	public SavedPage(long cPtr, boolean cMemoryOwn) {
		super(OpJNI.SavedPage_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(SavedPage obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * An owning wrapper throws here, as the message says, instead of freeing. Otherwise it clears
	 * its own handle and then lets Favorite.delete run.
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
		if (obj instanceof SavedPage)
			equal = ((SavedPage) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public String file() {
		return OpJNI.SavedPage_file(swigCPtr, this);
	}

}
