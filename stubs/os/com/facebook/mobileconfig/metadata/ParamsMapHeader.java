// Stand-in for the MobileConfig library's params-map header (outside code, not in the project).
package com.facebook.mobileconfig.metadata;

public class ParamsMapHeader {
    public int version;
    public boolean v2HasNames;
}
