/*
 * Holds one callback for each value type: boolean, double, long and string. Each callback receives
 * a param name, the new value paired with its logging id, and a Boolean flag. All four are set
 * once at construction and exposed only through getters, so a caller picks the consumer that
 * matches the param's type. The constructor stores its arguments as given and does no null checks,
 * so a missing consumer shows up only when a caller uses it.
 */
package com.lorletix.deviceconfigclient;

public class DeviceConfigClient$UpdatedValueConsumers {
	public final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Boolean>, Boolean> mBooleanConsumer;
	public final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Double>, Boolean> mDoubleConsumer;
	public final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Long>, Boolean> mLongConsumer;
	public final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<String>, Boolean> mStringConsumer;
	
	public DeviceConfigClient$UpdatedValueConsumers(final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Boolean>, Boolean> mBooleanConsumer, final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Double>, Boolean> mDoubleConsumer, final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Long>, Boolean> mLongConsumer, final DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<String>, Boolean> mStringConsumer) {
		super();
		this.mBooleanConsumer = mBooleanConsumer;
		this.mDoubleConsumer = mDoubleConsumer;
		this.mLongConsumer = mLongConsumer;
		this.mStringConsumer = mStringConsumer;
	}
	
	public DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Boolean>, Boolean> getBooleanConsumer() {
		return this.mBooleanConsumer;
	}
	
	public DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Double>, Boolean> getDoubleConsumer() {
		return this.mDoubleConsumer;
	}
	
	public DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<Long>, Boolean> getLongConsumer() {
		return this.mLongConsumer;
	}
	
	public DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<String>, Boolean> getStringConsumer() {
		return this.mStringConsumer;
	}
}
