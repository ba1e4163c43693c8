// Stand-in for the MobileConfig library's value-source record (outside code, not in the project).
package com.facebook.mobileconfig.factory;

public class MobileConfigValueSourceData {
    public final MobileConfigValueSource mValueSource;
    public final long mServerEvaluationTimestamp;

    public MobileConfigValueSourceData(MobileConfigValueSource valueSource, long serverEvaluationTimestamp) {
        mValueSource = valueSource;
        mServerEvaluationTimestamp = serverEvaluationTimestamp;
    }
}
