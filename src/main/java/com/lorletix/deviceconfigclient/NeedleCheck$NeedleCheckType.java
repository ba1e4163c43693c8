/*
 * Pairs each check kind with its test suite and a scheduling delay in milliseconds;
 * NeedleCheck.schedule picks one kind at random and uses both.
 */
package com.lorletix.deviceconfigclient;

import java.util.List;

public enum NeedleCheck$NeedleCheckType
{
    /**
     * The suites are NeedleCheck's static lists, so loading this enum first initializes
     * NeedleCheck's statics.
     */
    ON_INIT(NeedleCheck.ON_INIT_TEST_SUITE, 0), 
    AFTER_FETCH(NeedleCheck.AFTER_FETCH_TEST_SUITE, 10000);
    
    public final List<NeedleCheck$NeedleCheckTest<? extends Object>> mTestSuite;
    public final int mJobDelayMs;
    
    NeedleCheck$NeedleCheckType(final List<NeedleCheck$NeedleCheckTest<? extends Object>> mTestSuite, final int mJobDelayMs) {
        this.mTestSuite = mTestSuite;
        this.mJobDelayMs = mJobDelayMs;
    }
    
    public final int getJobDelayMs() {
        return this.mJobDelayMs;
    }
    
    public final List<NeedleCheck$NeedleCheckTest<? extends Object>> getTestSuite() {
        return this.mTestSuite;
    }
}
