/*
 * Bundles one configuration value with its source data, logging id, query string, type code and
 * sessionless flag; every field is final and set once by the constructor.
 */
package com.facebook.mobileconfigservice.client.base;

import com.facebook.mobileconfig.factory.MobileConfigValueSourceData;

public final class MobileConfigValueInfo {
    public final boolean mIsSessionless;
    public final String mLoggingId;
    public final String mQueryString;
    public final int mType;
    /**
     * Typed as Object, so a value of any kind is stored as given.
     */
    public final Object mValue;
    public final MobileConfigValueSourceData mValueSourceData;

    public MobileConfigValueInfo(MobileConfigValueSourceData sourceData, Object value, String loggingID, String queryString, int type, boolean isSessionless) {
        this.mType = type;
        this.mIsSessionless = isSessionless;
        this.mValue = value;
        this.mLoggingId = loggingID;
        this.mQueryString = queryString;
        this.mValueSourceData = sourceData;
    }
}
