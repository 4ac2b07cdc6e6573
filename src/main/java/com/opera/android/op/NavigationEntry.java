package com.opera.android.op;

/**
 * Has no finalize, so nothing is freed or cleared unless delete is called explicitly.
 */
public class NavigationEntry {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NavigationEntry(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NavigationEntry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * When owned, the first call clears the flag and throws, leaving the pointer set; a second
	 * call then only zeroes it.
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
		if (obj instanceof NavigationEntry)
			equal = ((NavigationEntry) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Sets the URL used for the entry.
	 */
	public void SetURL(GURL ur) {
		// A null URL is passed as pointer 0.
		OpJNI.NavigationEntry_SetURL(swigCPtr, this, GURL.getCPtr(ur), ur);
	}

	public GURL GetURL() {
		// The returned GURL is created as non-owner, so deleting it never frees the native URL.
		return new GURL(OpJNI.NavigationEntry_GetURL(swigCPtr, this), false);
	}

	/**
	 * A unique identifier for this entry.
	 */
	public int GetUniqueID() {
		return OpJNI.NavigationEntry_GetUniqueID(swigCPtr, this);
	}

	/**
	 * Sets the title of this entry.
	 */
	public void SetTitle(String ti) {
		OpJNI.NavigationEntry_SetTitle(swigCPtr, this, ti);
	}

	public String GetTitle() {
		return OpJNI.NavigationEntry_GetTitle(swigCPtr, this);
	}

	/**
	 * Sets the page ID corresponding to this entry.
	 */
	public void SetPageID(int id) {
		OpJNI.NavigationEntry_SetPageID(swigCPtr, this, id);
	}

	/**
	 * Sets the virtual URL of this entry.
	 */
	public void SetVirtualURL(GURL virt) {
		OpJNI.NavigationEntry_SetVirtualURL(swigCPtr, this, GURL.getCPtr(virt), virt);
	}

	public GURL GetVirtualURL() {
		return new GURL(OpJNI.NavigationEntry_GetVirtualURL(swigCPtr, this), false);
	}

	/**
	 * Sets the page state of this entry.
	 */
	public void SetPageState(PageState state) {
		OpJNI.NavigationEntry_SetPageState(swigCPtr, this, PageState.getCPtr(state), state);
	}

	public PageState GetPageState() {
		// Unlike GetURL, the returned PageState wrapper is created as owner of its native object.
		return new PageState(OpJNI.NavigationEntry_GetPageState(swigCPtr, this), true);
	}

	/**
	 * Indicates if this entry has POST data.
	 */
	public boolean GetHasPostData() {
		return OpJNI.NavigationEntry_GetHasPostData(swigCPtr, this);
	}

	/**
	 * Set whether the user agent for this navigation entry is overridden.
	 */
	public void SetIsOverridingUserAgent(boolean overriding) {
		OpJNI.NavigationEntry_SetIsOverridingUserAgent(swigCPtr, this, overriding);
	}

}
