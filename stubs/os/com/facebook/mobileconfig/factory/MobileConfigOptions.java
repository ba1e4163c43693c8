// Stand-in for the MobileConfig library's read options (outside code, not in the project).
package com.facebook.mobileconfig.factory;

/** Filled in by a read with the source of the value it returned. */
public class MobileConfigOptions {
    public MobileConfigValueSourceData mValueSourceData;
}
