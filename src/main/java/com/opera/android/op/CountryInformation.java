/*
 * Holds connection-country data on a C++ object that the no-argument constructor allocates and
 * owns. The setters write the mobile-connection flag and the country-code and network-code strings
 * through OpJNI.
 */
package com.opera.android.op;

public class CountryInformation {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public CountryInformation(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CountryInformation obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the object only when this wrapper owns it; a wrapper built with cMemoryOwn false just
	 * drops the address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_CountryInformation(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Two wrappers are equal when they hold the same address, even if only one of them owns
		// it.
		boolean equal = false;
		if (obj instanceof CountryInformation)
			equal = ((CountryInformation) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public CountryInformation() {
		this(OpJNI.new_CountryInformation(), true);
	}

	public void setIs_mobile_connection(boolean arg0) {
		OpJNI.CountryInformation_is_mobile_connection_set(swigCPtr, this, arg0);
	}

	public void setMobile_country_code(String arg0) {
		OpJNI.CountryInformation_mobile_country_code_set(swigCPtr, this, arg0);
	}

	public void setMobile_network_code(String arg0) {
		OpJNI.CountryInformation_mobile_network_code_set(swigCPtr, this, arg0);
	}

}
