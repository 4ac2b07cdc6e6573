/*
 * Read-only view of native migration callback arguments derived from OpArguments, exposing a
 * single success flag. The superclass holds the upcast pointer and this class keeps the derived
 * one. delete frees through the derived native delete before running super.delete.
 */
package com.opera.android.op;

public class OBMLMigrationCallbackArguments extends OpArguments {
	private transient long swigCPtr;

	public OBMLMigrationCallbackArguments(long cPtr, boolean cMemoryOwn) {
		// The superclass receives the upcast pointer; success is read through the derived pointer
		// held here.
		super(OpJNI.OBMLMigrationCallbackArguments_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(OBMLMigrationCallbackArguments obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// swigCMemOwn is the inherited field, so clearing it here leaves it false when
				// super.delete runs.
				swigCMemOwn = false;
				OpJNI.delete_OBMLMigrationCallbackArguments(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof OBMLMigrationCallbackArguments)
			equal = ((OBMLMigrationCallbackArguments) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean getSuccess() {
		return OpJNI.OBMLMigrationCallbackArguments_success_get(swigCPtr, this);
	}

}
