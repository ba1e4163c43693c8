/*
 * BOOLEAN, LONG, STRING and DOUBLE match the four value maps; UNKNOWN covers anything else.
 */
package com.lorletix.deviceconfigclient;

/** The value type of a config param, as the params map gives it. */
public enum DeviceConfigClient$ParamType {
	BOOLEAN,
	LONG,
	STRING,
	DOUBLE,
	UNKNOWN
}
