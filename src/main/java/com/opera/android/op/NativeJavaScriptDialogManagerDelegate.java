/*
 * Delegate through which native code asks Java to show beforeunload, alert, confirm and prompt
 * dialogs, each with an OperaDialogClosedCallback. Native code can also query suppression, hand
 * over a result or cancel pending dialogs through it. Unlike the helpers built over web contents,
 * the no-argument constructor creates a native delegate owned by this wrapper and passes that
 * ownership to the director connection.
 */
package com.opera.android.op;

public abstract class NativeJavaScriptDialogManagerDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeJavaScriptDialogManagerDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeJavaScriptDialogManagerDelegate obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * When owned, the native delegate is freed here. The flag is cleared first, so repeated calls,
	 * such as an explicit delete followed by finalize, free it only once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeJavaScriptDialogManagerDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Clearing ownership before delete means the native delegate survives; only the stored address
	 * is zeroed.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		OpJNI.NativeJavaScriptDialogManagerDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeJavaScriptDialogManagerDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeJavaScriptDialogManagerDelegate)
			equal = ((NativeJavaScriptDialogManagerDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public abstract void RunBeforeUnloadDialog(boolean isReload, OperaDialogClosedCallback callback);

	public abstract void RunAlertDialog(String url, String message, OperaDialogClosedCallback callback);

	public abstract void RunConfirmDialog(String url, String message, OperaDialogClosedCallback callback);

	public abstract void RunPromptDialog(String url, String message, String defaultPrompt, OperaDialogClosedCallback callback);

	public abstract boolean GetSuppressMessages();

	public abstract void HandleJavaScriptDialog(boolean success, String value);

	public abstract void CancelActiveAndPendingDialogs();

	public NativeJavaScriptDialogManagerDelegate() {
		this(OpJNI.new_NativeJavaScriptDialogManagerDelegate(), true);
		OpJNI.NativeJavaScriptDialogManagerDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

}
