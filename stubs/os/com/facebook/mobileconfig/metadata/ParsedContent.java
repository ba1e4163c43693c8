// Stand-in for the MobileConfig library's parsed params map (outside code, not in the project).
package com.facebook.mobileconfig.metadata;

import java.util.List;
import java.util.Map;

public class ParsedContent {
    public String mSchemaHash;
    public List<ParamsMapEntry> mParamsList;
    public Map<String, String> mDefaults;

    public ParsedContent() {}

    public ParsedContent(List<ParamsMapEntry> paramsList, Map<String, String> defaults) {
        mParamsList = paramsList;
        mDefaults = defaults;
    }
}
