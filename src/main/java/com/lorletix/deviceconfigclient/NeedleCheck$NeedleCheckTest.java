/*
 * Holds one needle check: a getter callback, the value it should return, and labels that are used
 * only to describe a mismatch. run calls the callback and, on a mismatch, appends one line to the
 * shared builder; otherwise it leaves the builder unchanged.
 */
package com.lorletix.deviceconfigclient;

public class NeedleCheck$NeedleCheckTest<T>
{
    public final String mAPI;
    public final String mParamName;
    public final MDCGetPolicy mGetPolicy;
    public final T mExpectedValue;
    public final NeedleCheck$MDCGetCall<T> mGetCall;
    
    public NeedleCheck$NeedleCheckTest(final String mapi, final String mParamName, final MDCGetPolicy mGetPolicy, final NeedleCheck$MDCGetCall<T> mGetCall, final T mExpectedValue) {
    	this.mAPI = mapi;
        this.mParamName = mParamName;
        this.mGetPolicy = mGetPolicy;
        this.mExpectedValue = mExpectedValue;
        this.mGetCall = mGetCall;
    }
    
    public void run(final DeviceConfigClient client, final StringBuilder sb) {
        final Object get = this.mGetCall.get(client);
        // The check calls equals on the expected value, so a null actual counts as a mismatch and
        // prints as "null", and Double values must match exactly.
        if (!this.mExpectedValue.equals(get)) {
            sb.append("api=").append(this.mAPI).append(", param=").append(this.mParamName).append(", expected=").append(String.valueOf(this.mExpectedValue)).append(", actual=").append(String.valueOf(get));
            if (this.mGetPolicy != null) {
                sb.append(", policyMode=").append(this.mGetPolicy.mMode.toString()).append(", policyTimeout=").append(String.valueOf(this.mGetPolicy.mTimeoutInMs));
            }
            sb.append("\n");
        }
    }
}
