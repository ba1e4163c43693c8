// Stand-in for the MobileConfig library's params-map entry (outside code, not in the project).
package com.facebook.mobileconfig.metadata;

/** One param of the params map, as the params-map loader parses it. */
public class ParamsMapEntry {
    public final String configName;
    public final String paramName;
    public final int key;
    public final int configIndex;
    public final int paramIndex;
    public final int slotId;
    public final int paramType;
    public final int unitType;
    public final int configKey;
    public final boolean requireCallsiteDefault;
    public final boolean stdDefaultValue;
    public final boolean isRNParam;

    public ParamsMapEntry(String configName, String paramName, int key, int configIndex,
                          int paramIndex, int slotId, int paramType, int unitType, int configKey,
                          boolean requireCallsiteDefault, boolean stdDefaultValue, boolean isRNParam) {
        this.configName = configName;
        this.paramName = paramName;
        this.key = key;
        this.configIndex = configIndex;
        this.paramIndex = paramIndex;
        this.slotId = slotId;
        this.paramType = paramType;
        this.unitType = unitType;
        this.configKey = configKey;
        this.requireCallsiteDefault = requireCallsiteDefault;
        this.stdDefaultValue = stdDefaultValue;
        this.isRNParam = isRNParam;
    }

    /** The loader marks session-less (device-scoped) params with unit type 1. */
    public boolean isSessionless() {
        return unitType == 1;
    }
}
