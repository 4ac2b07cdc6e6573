/*
 * Groups static calls: creating a suggestion provider, fetching the local speed-dial node,
 * importing from a collection and turning bookmarks on or off. None of them needs an instance. The
 * two returned wrappers are built non-owning and are null when the native call returns 0.
 */
package com.opera.android.op;

public class FavoritesHelper {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public FavoritesHelper(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(FavoritesHelper obj) {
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
		if (obj instanceof FavoritesHelper)
			equal = ((FavoritesHelper) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public static SuggestionProvider CreateSuggestionProvider() {
		long cPtr = OpJNI.FavoritesHelper_CreateSuggestionProvider();
		// The SuggestionProvider wrapper is built with cMemoryOwn false.
		return (cPtr == 0) ? null : new SuggestionProvider(cPtr, false);
	}

	public static BookmarkNode GetLocalSpeedDialNode() {
		long cPtr = OpJNI.FavoritesHelper_GetLocalSpeedDialNode();
		return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
	}

	public static void ImportFromCollection() {
		OpJNI.FavoritesHelper_ImportFromCollection();
	}

	public static void SetBookmarksEnabled(boolean enabled) {
		OpJNI.FavoritesHelper_SetBookmarksEnabled(enabled);
	}

}
