/*
 * Pairs an immutable value with its logging id, and compares and hashes instances by both fields.
 */
package com.lorletix.deviceconfigclient;


import com.garsara.Outlined;

import java.util.Arrays;

public class DeviceConfigClient$Value<T> {
	public final T mValue;
	public final String mLoggingId;
	
	public DeviceConfigClient$Value(final T mValue, final String mLoggingId) {
		super();
		this.mValue = mValue;
		this.mLoggingId = mLoggingId;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		final DeviceConfigClient$Value<?> other = (DeviceConfigClient$Value<?>)o;
		// Both objects must be of the same class and have values equal by mValue.equals. Their
		// logging ids must also be equal, or both null.
		return this.mValue.equals(other.mValue) && java.util.Objects.equals(this.mLoggingId, other.mLoggingId);
	}
	
	public String getLoggingId() {
		return this.mLoggingId;
	}
	
	public T getValue() {
		return this.mValue;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, in the same order, so equal instances
		// get equal hashes.
		return Arrays.hashCode(new Object[] { this.mValue, this.mLoggingId });
	}

	@Override
	public String toString() {
		return Outlined.appendBraceAndToString(Outlined.newStringBuilder("Value{mValue=").append(this.mValue).append(", mLoggingId='").append(this.mLoggingId).append('\''));
	}
}
