/*
 * Collects the string and boolean fields of one nested sub-context, which
 * QPTriggerContextInput.setWaSmbTriggerContext attaches under wa_smb_trigger_context.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class QPWASMBTriggerContextInput extends GraphQlCallInput {
    public final QPWASMBTriggerContextInput setAppVersion(String param) {
        put("app_version", param);
        return this;
    }

    public final QPWASMBTriggerContextInput setBusinessUserId(String param) {
        put("business_user_id", param);
        return this;
    }

    public final QPWASMBTriggerContextInput setCountry(String param) {
        put("country", param);
        return this;
    }

    /**
     * Takes a boxed Boolean, so a null reference can be passed where a primitive boolean could
     * not.
     */
    public final QPWASMBTriggerContextInput setIsFromWaSmb(Boolean param) {
        put("is_from_wa_smb", param);
        return this;
    }

    public final QPWASMBTriggerContextInput setLocale(String param) {
        put("locale", param);
        return this;
    }
}
