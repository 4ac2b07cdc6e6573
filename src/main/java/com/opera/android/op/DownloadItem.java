/*
 * Proxies one download held on the C++ side, with every call forwarded through OpJNI using the
 * stored address. Queries cover name, id, MIME type, byte counts, start time and interrupt reason;
 * controls cover pause, resume, cancel and remove; it also registers observers. Wrappers are only
 * built from existing addresses. Because the C++ destructor is not public, delete() on an owning
 * wrapper throws instead of freeing. DownloadState is the enum passed to observers on state
 * changes.
 */
package com.opera.android.op;

public class DownloadItem {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public DownloadItem(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(DownloadItem obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * A non-owning wrapper only has its address zeroed here. An owning one throws once and gives
	 * up ownership.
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
		if (obj instanceof DownloadItem)
			equal = ((DownloadItem) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Passes the observer's address and the observer itself. RemoveObserver takes the same form,
	 * so calling either with null sends address 0.
	 */
	public void AddObserver(DownloadItemObserver arg0) {
		OpJNI.DownloadItem_AddObserver(swigCPtr, this, DownloadItemObserver.getCPtr(arg0), arg0);
	}

	public void Cancel(boolean arg0) {
		OpJNI.DownloadItem_Cancel(swigCPtr, this, arg0);
	}

	public String GetDisplayName() {
		return OpJNI.DownloadItem_GetDisplayName(swigCPtr, this);
	}

	public long GetId() {
		return OpJNI.DownloadItem_GetId(swigCPtr, this);
	}

	public Object GetJavaWebContents() {
		return OpJNI.DownloadItem_GetJavaWebContents(swigCPtr, this);
	}

	public String GetLastInterruptReason() {
		return OpJNI.DownloadItem_GetLastInterruptReason(swigCPtr, this);
	}

	public String GetMimeType() {
		return OpJNI.DownloadItem_GetMimeType(swigCPtr, this);
	}

	public String GetOriginFromUrl() {
		return OpJNI.DownloadItem_GetOriginFromUrl(swigCPtr, this);
	}

	public int GetReceivedBytes() {
		return OpJNI.DownloadItem_GetReceivedBytes(swigCPtr, this);
	}

	public int GetSize() {
		return OpJNI.DownloadItem_GetSize(swigCPtr, this);
	}

	public Time GetStartTime() {
		// The Time wrapper is built with cMemoryOwn false, and a zero address yields null rather
		// than a wrapper.
		long cPtr = OpJNI.DownloadItem_GetStartTime(swigCPtr, this);
		return (cPtr == 0) ? null : new Time(cPtr, false);
	}

	public void Pause() {
		OpJNI.DownloadItem_Pause(swigCPtr, this);
	}

	public void Remove() {
		OpJNI.DownloadItem_Remove(swigCPtr, this);
	}

	public void RemoveObserver(DownloadItemObserver arg0) {
		OpJNI.DownloadItem_RemoveObserver(swigCPtr, this, DownloadItemObserver.getCPtr(arg0), arg0);
	}

	public void Resume() {
		OpJNI.DownloadItem_Resume(swigCPtr, this);
	}

	public void SetDisplayName(String arg0) {
		OpJNI.DownloadItem_SetDisplayName(swigCPtr, this, arg0);
	}

	public boolean WasLastInterruptReasonNetworkFailed() {
		return OpJNI.DownloadItem_WasLastInterruptReasonNetworkFailed(swigCPtr, this);
	}

	public boolean WasLastInterruptReasonShutdownOrCrash() {
		return OpJNI.DownloadItem_WasLastInterruptReasonShutdownOrCrash(swigCPtr, this);
	}

	/**
	 * Values map to native state codes by declaration order, because swigValue() is the ordinal:
	 * IN_PROGRESS is 0 and INTERRUPTED is 3. Reordering the constants changes the codes.
	 */
	public static enum DownloadState {
		IN_PROGRESS, COMPLETE, CANCELLED, INTERRUPTED;

		public final int swigValue() {
			return ordinal();
		}

		public static DownloadState swigToEnum(int swigValue) {
			// No range check: swigToEnum(2) gives CANCELLED, while 4 or -1 throws
			// ArrayIndexOutOfBoundsException.
			return values()[swigValue];
		}
	}
}
