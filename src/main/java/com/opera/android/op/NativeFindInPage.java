/*
 * Runs find-in-page in native code for the web contents object given to the constructor. Find
 * starts a search and Cancel stops it. Find returns nothing. The wrapper owns the native object it
 * creates, so delete or finalize frees it.
 */
package com.opera.android.op;

public class NativeFindInPage {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeFindInPage(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeFindInPage obj) {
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
				OpJNI.delete_NativeFindInPage(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeFindInPage)
			equal = ((NativeFindInPage) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativeFindInPage(Object web_contents) {
		// web_contents goes unchanged to the native constructor, and the result is owned.
		this(OpJNI.new_NativeFindInPage(web_contents), true);
	}

	public void Cancel() {
		OpJNI.NativeFindInPage_Cancel(swigCPtr, this);
	}

	public void Find(int arg0, String arg1, boolean arg2, boolean arg3, boolean arg4) {
		// The five arguments are forwarded in the same order without any checks in Java.
		OpJNI.NativeFindInPage_Find(swigCPtr, this, arg0, arg1, arg2, arg3, arg4);
	}

}
