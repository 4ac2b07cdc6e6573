/*
 * Front for the C++ favorites store, reached through the static instance(). It creates favorites
 * and folders, looks up and removes entries by id, and exposes the local root, devices root,
 * bookmarks and saved-pages folders. It also sets titles, directories and graphic sizes, flushes,
 * and registers FavoritesObserver callbacks. Every wrapper it returns is built non-owning, so
 * deleting one never frees store data.
 */
package com.opera.android.op;

public class Favorites {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public Favorites(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Favorites obj) {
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
		if (obj instanceof Favorites)
			equal = ((Favorites) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void AddObserver(FavoritesObserver arg0) {
		OpJNI.Favorites_AddObserver(swigCPtr, this, FavoritesObserver.getCPtr(arg0), arg0);
	}

	public void ClearThumbnail(long arg0) {
		OpJNI.Favorites_ClearThumbnail(swigCPtr, this, arg0);
	}

	/**
	 * Builds a plain Favorite wrapper directly rather than going through CreateFromCPtr; a zero
	 * address gives null.
	 */
	public Favorite CreateFavorite(Folder arg0, int arg1, String arg2, GURL arg3) {
		long cPtr = OpJNI.Favorites_CreateFavorite(swigCPtr, this, Folder.getCPtr(arg0), arg0, arg1, arg2, GURL.getCPtr(arg3), arg3);
		return (cPtr == 0) ? null : new Favorite(cPtr, false);
	}

	public Folder CreateFolder(int arg0, String arg1) {
		// The two CreateFolder overloads call separate entries, _SWIG_0 and _SWIG_1, which differ
		// by the trailing int.
		long cPtr = OpJNI.Favorites_CreateFolder__SWIG_0(swigCPtr, this, arg0, arg1);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	public Folder CreateFolder(int arg0, String arg1, int arg2) {
		long cPtr = OpJNI.Favorites_CreateFolder__SWIG_1(swigCPtr, this, arg0, arg1, arg2);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	public void Flush() {
		OpJNI.Favorites_Flush(swigCPtr, this);
	}

	public Favorite GetFavorite(long arg0) {
		// Goes through CreateFromCPtr, so a folder comes back as a Folder that can be cast; a zero
		// address gives null.
		return Favorite.CreateFromCPtr(OpJNI.Favorites_GetFavorite(swigCPtr, this, arg0), false);
	}

	public boolean IsLoaded() {
		return OpJNI.Favorites_IsLoaded(swigCPtr, this);
	}

	public boolean IsLocal(long arg0) {
		return OpJNI.Favorites_IsLocal(swigCPtr, this, arg0);
	}

	public boolean IsReady() {
		return OpJNI.Favorites_IsReady(swigCPtr, this);
	}

	public void Remove(long arg0) {
		OpJNI.Favorites_Remove(swigCPtr, this, arg0);
	}

	public void RemoveObserver(FavoritesObserver arg0) {
		OpJNI.Favorites_RemoveObserver(swigCPtr, this, FavoritesObserver.getCPtr(arg0), arg0);
	}

	public void SetBookmarksFolderTitle(String arg0) {
		OpJNI.Favorites_SetBookmarksFolderTitle(swigCPtr, this, arg0);
	}

	public void SetRequestGraphicsSizes(int arg0, int arg1) {
		OpJNI.Favorites_SetRequestGraphicsSizes(swigCPtr, this, arg0, arg1);
	}

	public void SetSavedPageDirectory(String arg0) {
		OpJNI.Favorites_SetSavedPageDirectory(swigCPtr, this, arg0);
	}

	public void SetSavedPagesTitle(String arg0) {
		OpJNI.Favorites_SetSavedPagesTitle(swigCPtr, this, arg0);
	}

	public Folder bookmarks_folder() {
		long cPtr = OpJNI.Favorites_bookmarks_folder(swigCPtr, this);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	public Folder devices_root() {
		long cPtr = OpJNI.Favorites_devices_root(swigCPtr, this);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	public Folder local_root() {
		long cPtr = OpJNI.Favorites_local_root(swigCPtr, this);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	public Folder saved_pages() {
		long cPtr = OpJNI.Favorites_saved_pages(swigCPtr, this);
		return (cPtr == 0) ? null : new Folder(cPtr, false);
	}

	/**
	 * Each call makes a new wrapper, but equals() compares addresses, so two results that hold the
	 * same address compare equal and hash alike even though == is false.
	 */
	public static Favorites instance() {
		long cPtr = OpJNI.Favorites_instance();
		return (cPtr == 0) ? null : new Favorites(cPtr, false);
	}

}
