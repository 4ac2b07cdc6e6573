/*
 * Proxies one bookmark-like entry on the C++ side: id, parent id, title, URL, thumbnail path, the
 * folder, saved-page and partner flags, and setters for title and URL. Wrappers come from existing
 * addresses, and CreateFromCPtr picks Folder, SavedPage or Favorite so callers can downcast. The
 * destructor is not public, so delete() on an owning wrapper throws.
 */
package com.opera.android.op;

public class Favorite {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public Favorite(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Favorite obj) {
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
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof Favorite)
			equal = ((Favorite) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean HasAncestor(long arg0) {
		return OpJNI.Favorite_HasAncestor(swigCPtr, this, arg0);
	}

	public boolean IsFolder() {
		return OpJNI.Favorite_IsFolder(swigCPtr, this);
	}

	public boolean IsPartnerContent() {
		return OpJNI.Favorite_IsPartnerContent(swigCPtr, this);
	}

	public boolean IsSavedPage() {
		return OpJNI.Favorite_IsSavedPage(swigCPtr, this);
	}

	public int PartnerId() {
		return OpJNI.Favorite_PartnerId(swigCPtr, this);
	}

	public void SetTitle(String arg0) {
		OpJNI.Favorite_SetTitle(swigCPtr, this, arg0);
	}

	public void SetURL(GURL arg0) {
		// A null GURL is sent as address 0.
		OpJNI.Favorite_SetURL(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

	public long id() {
		return OpJNI.Favorite_id(swigCPtr, this);
	}

	public long parent() {
		return OpJNI.Favorite_parent(swigCPtr, this);
	}

	public String thumbnail_path() {
		return OpJNI.Favorite_thumbnail_path(swigCPtr, this);
	}

	public String title() {
		return OpJNI.Favorite_title(swigCPtr, this);
	}

	public GURL url() {
		// The GURL is non-owning, so its delete() or finalization only zeroes its address and
		// leaves the native URL in place.
		long cPtr = OpJNI.Favorite_url(swigCPtr, this);
		return (cPtr == 0) ? null : new GURL(cPtr, false);
	}

	/**
	 * Builds the proxy of the favorite's own kind, so that folders and saved pages can be cast.
	 */
	public static Favorite CreateFromCPtr(long cPtr, boolean cMemoryOwn) {
		// A zero address yields null instead of a wrapper.
		if (cPtr == 0) return null;
		// Folder is tested first, so an address that passes both checks becomes a Folder.
		if (OpJNI.Favorite_CPtrIsFolder(cPtr)) return new Folder(cPtr, cMemoryOwn);
		if (OpJNI.Favorite_CPtrIsSavedPage(cPtr)) return new SavedPage(cPtr, cMemoryOwn);
		// Anything that is neither a folder nor a saved page stays a plain Favorite.
		return new Favorite(cPtr, cMemoryOwn);
	}

}
