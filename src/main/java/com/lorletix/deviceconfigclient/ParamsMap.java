/*
 * Holds the parameter schema: each param name's entry with its type code, the param names grouped
 * by config, two maps of default values, and two byte arrays with a validity flag. Lookups by
 * config tolerate a cleared config map and return empty sets or false. Typed default getters
 * resolve through getSchemaDefault, which prefers the base defaults over the added ones; they fall
 * back to fixed constants when the value is absent or of another type. clear drops the config
 * grouping and clearSubscribeParams drops the byte arrays, after which the related lookups behave
 * as if nothing had been loaded.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ParamsMap {
    /**
     * Fallbacks used by the typed default getters when a param has no default or has one of
     * another type.
     */
    public static final String DEFAULT_STRING = "";
    public static final Boolean DEFAULT_BOOLEAN = false;
    public static final Double DEFAULT_DOUBLE = 0.0;
    public static final Long DEFAULT_LONG = 0L;

    public final String
            mCurrentVersion;
    // Map of parameter name to ParamsMapEntry which contains the param type
    public final Map<String, ParamsMapEntry>
            mParamsMapEntries;
    // Map of config name to set of param names that the config contains
    public Map<String, Set<String>>
            mParamNamesByConfig;
    public final Map<String, Object> mBaseParamsDefaults;
    public final Map<String, Object> mAddedParamsDefaultsObjects;
    public byte[] mBaseParamsMapV2;
    public byte[] mAddedParamsMapV2;
    public boolean mAddedParamsMapIsEmptyOrValid;

    public ParamsMap(
            String version,
            Map<String, ParamsMapEntry> paramsMapEntries,
            Map<String, Set<String>> paramNamesByConfigType,
            Map<String, Object> baseParamsDefaults,
            Map<String, Object> addedParamsDefaultsObjects,
            byte[] baseParamsMapV2,
            byte[] addedParamsMapV2,
            boolean addedParamsMapIsEmptyOrValid) {

        mCurrentVersion = version;
        // Both maps are wrapped read-only, so the sets and maps handed out by getEntries,
        // getParamNames and getConfigNames cannot be changed through them. The wrapper is a view,
        // so later changes to the passed-in maps still show through.
        mParamsMapEntries = Collections.unmodifiableMap(paramsMapEntries);
        mParamNamesByConfig = Collections.unmodifiableMap(paramNamesByConfigType);
        mBaseParamsDefaults = baseParamsDefaults;
        mAddedParamsDefaultsObjects = addedParamsDefaultsObjects;
        mBaseParamsMapV2 = baseParamsMapV2;
        mAddedParamsMapV2 = addedParamsMapV2;
        mAddedParamsMapIsEmptyOrValid = addedParamsMapIsEmptyOrValid;
    }

    public void clear() {
        // Afterwards hasConfig returns false, getConfigNames and getParamNamesFromConfig return
        // empty sets, and missingAnyConfigsIn returns true for any input, including an empty
        // array.
        mParamNamesByConfig = null;
    }

    public void clearSubscribeParams() {
        // hasAddedParamsMap returns false after this.
        mBaseParamsMapV2 = null;
        mAddedParamsMapV2 = null;
    }

    public Map<String, Object> getAddedParamsDefaultsForTesting() {
        return mAddedParamsDefaultsObjects;
    }

    public byte[] getAddedParamsMapV2() {
        return mAddedParamsMapV2;
    }

    public byte[] getBaseParamsMapV2() {
        return mBaseParamsMapV2;
    }

    public Boolean getBooleanDefault(final String paramName, final Context context) {
        final Object defaultBooleanObject = getSchemaDefault(paramName, context);
        // Example: a default stored as a String for this param is ignored, and false is returned.
        if (defaultBooleanObject instanceof Boolean) {
            return (Boolean) defaultBooleanObject;
        }
        return DEFAULT_BOOLEAN;
    }

    public Set<String> getConfigNames() {
        if (mParamNamesByConfig == null) {
            return Collections.unmodifiableSet(new HashSet<>());
        }
        return mParamNamesByConfig.keySet();
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public Double getDoubleDefault(final String paramName, final Context context) {
        final Object defaultDoubleObject = getSchemaDefault(paramName, context);
        if (defaultDoubleObject instanceof Double) {
            return (Double) defaultDoubleObject;
        }
        return DEFAULT_DOUBLE;
    }

    public Map<String, ParamsMapEntry> getEntries() {
        return mParamsMapEntries;
    }

    public ParamsMapEntry getEntry(final String paramName) {
        return mParamsMapEntries.get(paramName);
    }

    public Long getLongDefault(final String paramName, final Context context) {
        final Object defaultObject = getSchemaDefault(paramName, context);
        if (defaultObject instanceof Long) {
            return (Long) defaultObject;
        }
        return DEFAULT_LONG;
    }

    public Set<String> getParamNames() {
        return mParamsMapEntries.keySet();
    }

    public Set<String> getParamNamesFromConfig(String configName) {
        if (mParamNamesByConfig != null) {
            Set<String> paramNames = mParamNamesByConfig.get(configName);
            if (paramNames != null) {
                return paramNames;
            }
        }
        return Collections.unmodifiableSet(new HashSet<>());
    }

    /**
     * Maps the numeric type codes 1 to 4 onto the enum; a missing entry or any other code gives
     * UNKNOWN.
     */
    public DeviceConfigClient$ParamType getParamType(String paramName) {
        ParamsMapEntry entry = this.getEntry(paramName);
        if (entry != null) {
            switch (entry.paramType) {
                case 1:
                    return DeviceConfigClient$ParamType.BOOLEAN;
                case 2:
                    return DeviceConfigClient$ParamType.LONG;
                case 3:
                    return DeviceConfigClient$ParamType.STRING;
                case 4:
                    return DeviceConfigClient$ParamType.DOUBLE;
                default:
                    return DeviceConfigClient$ParamType.UNKNOWN;
            }
        }
        return DeviceConfigClient$ParamType.UNKNOWN;
    }

    public Object getSchemaDefault(final String paramName, final Context context) {
        final Object defaultObject = mBaseParamsDefaults.get(paramName);
        final Object addedDefaultObject = mAddedParamsDefaultsObjects.get(paramName);
        // Example: if base holds 5 and added holds 7 for the same param, 5 is returned and the
        // overlap is logged. If only added holds 7, 7 is returned. If neither holds a value, null
        // is returned, which the typed getters turn into their constants.
        if (defaultObject != null) {
            if (addedDefaultObject != null) {
                // Purposefully ignore the value in AddedParamsDefaults; the overlap is only logged.
                DeviceConfigTelemetryLogger.logOverlappingDefaultParameters(
                        context, paramName, defaultObject, addedDefaultObject);
            }
            return defaultObject;
        } else {
            return addedDefaultObject;
        }
    }

    public String getStringDefault(final String paramName, final Context context) {
        final Object defaultStringObject = getSchemaDefault(paramName, context);
        if (defaultStringObject instanceof String) {
            return (String) defaultStringObject;
        }
        return DEFAULT_STRING;
    }

    public boolean hasAddedParamsMap() {
        return mAddedParamsMapV2 != null;
    }

    public boolean hasConfig(final String configName) {
        if (mParamNamesByConfig == null) {
            return false;
        }
        return mParamNamesByConfig.containsKey(configName);
    }

    public boolean hasParamName(final String paramName) {
        // Uses get rather than containsKey, so a name mapped to a null entry counts as absent.
        return mParamsMapEntries.get(paramName) != null;
    }

    public boolean isAddedParamsMapEmptyOrValid() {
        return mAddedParamsMapIsEmptyOrValid;
    }

    public boolean isEmpty() {
        return mParamsMapEntries.isEmpty();
    }

    /**
     * Returns true as soon as one name is absent; while the config map exists, an empty array
     * returns false.
     */
    public boolean missingAnyConfigsIn(String[] configNames) {
        if (mParamNamesByConfig != null) {
            for (String configName : configNames) {
                if (!mParamNamesByConfig.containsKey(configName)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    public int size() {
        return mParamsMapEntries.size();
    }
}
