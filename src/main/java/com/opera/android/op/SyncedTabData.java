/*
 * Java view of a native record for one synced tab with an id, a title and several URLs, where
 * every accessor goes through OpJNI to the native field. The original request URL and the visible
 * URL can only be set, while url can also be read back.
 */
package com.opera.android.op;

public class SyncedTabData {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SyncedTabData(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SyncedTabData obj) {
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
				OpJNI.delete_SyncedTabData(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof SyncedTabData)
			equal = ((SyncedTabData) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public SyncedTabData() {
		this(OpJNI.new_SyncedTabData(), true);
	}

	public int getId() {
		return OpJNI.SyncedTabData_id_get(swigCPtr, this);
	}

	public void setId(int arg0) {
		OpJNI.SyncedTabData_id_set(swigCPtr, this, arg0);
	}

	public void setOriginal_request_url(GURL arg0) {
		OpJNI.SyncedTabData_original_request_url_set(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

	public String getTitle() {
		return OpJNI.SyncedTabData_title_get(swigCPtr, this);
	}

	public void setTitle(String arg0) {
		OpJNI.SyncedTabData_title_set(swigCPtr, this, arg0);
	}

	/**
	 * The returned GURL does not own its native object, so deleting it leaves the field alone. A
	 * zero pointer gives null.
	 */
	public GURL getUrl() {
		long cPtr = OpJNI.SyncedTabData_url_get(swigCPtr, this);
		return (cPtr == 0) ? null : new GURL(cPtr, false);
	}

	/**
	 * Sends the GURL's native pointer together with the Java object; a null argument sends pointer
	 * 0.
	 */
	public void setUrl(GURL arg0) {
		OpJNI.SyncedTabData_url_set(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

	public void setVisible_url(GURL arg0) {
		OpJNI.SyncedTabData_visible_url_set(swigCPtr, this, GURL.getCPtr(arg0), arg0);
	}

}
