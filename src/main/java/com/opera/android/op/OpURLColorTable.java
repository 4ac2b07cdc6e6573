/*
 * Wraps a native table that maps a GURL to a pair of colours. The table is built from a byte array
 * and its length. Each lookup returns a ColorResult that owns its native object, so that result's
 * delete or finalizer frees it. ColorResult's background and foreground values are read and
 * written as long through OpJNI.
 */
package com.opera.android.op;

public class OpURLColorTable {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public OpURLColorTable(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(OpURLColorTable obj) {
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
		if (obj instanceof OpURLColorTable)
			equal = ((OpURLColorTable) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * The byte array and its size are passed to native code as given, and the new wrapper is
	 * marked as owning the table.
	 */
	public OpURLColorTable(byte[] jcolor_table, int jcolor_table_size) {
		this(OpJNI.new_OpURLColorTable(jcolor_table, jcolor_table_size), true);
	}

	public OpURLColorTable.ColorResult LookupColorForUrl(GURL arg0) {
		long cPtr = OpJNI.OpURLColorTable_LookupColorForUrl(swigCPtr, this, GURL.getCPtr(arg0), arg0);
		// Unlike most lookups in this package, the result wrapper here is created with ownership.
		// A zero address gives null.
		return (cPtr == 0) ? null : new OpURLColorTable.ColorResult(cPtr, true);
	}

	/**
	 * Holds the colours from one lookup. Its accessors go through getCPtr(this), which equals
	 * swigCPtr while the object is live and is 0 after delete.
	 */
	public static class ColorResult {
		private transient long swigCPtr;
		protected transient boolean swigCMemOwn;

		public ColorResult(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		public static long getCPtr(ColorResult obj) {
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
					OpJNI.delete_OpURLColorTable_ColorResult(swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		@Override
		public boolean equals(Object obj) {
			boolean equal = false;
			if (obj instanceof ColorResult)
				equal = ((ColorResult) obj).swigCPtr == this.swigCPtr;
			return equal;
		}

		@Override
		public int hashCode() {
			// The (int) cast keeps only the low 32 bits of the address, so two results whose
			// addresses differ only above bit 31 share a hash code, while equals still tells them
			// apart.
			return (int) swigCPtr;
		}

		public long getBackground_color() {
			return OpJNI.OpURLColorTable_ColorResult_background_color_get(OpURLColorTable.ColorResult.getCPtr(this), this);
		}

		public void setBackground_color(long arg1) {
			OpJNI.OpURLColorTable_ColorResult_background_color_set(OpURLColorTable.ColorResult.getCPtr(this), this, arg1);
		}

		public long getForeground_color() {
			return OpJNI.OpURLColorTable_ColorResult_foreground_color_get(OpURLColorTable.ColorResult.getCPtr(this), this);
		}

		public void setForeground_color(long arg1) {
			OpJNI.OpURLColorTable_ColorResult_foreground_color_set(OpURLColorTable.ColorResult.getCPtr(this), this, arg1);
		}

	}
}
