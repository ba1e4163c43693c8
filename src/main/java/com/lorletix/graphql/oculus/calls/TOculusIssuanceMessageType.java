/*
 * Groups TOculusClientIssuanceElementType entries into one message along with a request_proof
 * flag. The two are set independently, and each setter returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class TOculusIssuanceMessageType extends GraphQlCallInput {
    public final TOculusIssuanceMessageType setIssueElement(List<TOculusClientIssuanceElementType> value) {
        put("issue_element", value);
        return this;
    }

    public final TOculusIssuanceMessageType setRequestProof(Boolean value) {
        put("request_proof", value);
        return this;
    }
}
