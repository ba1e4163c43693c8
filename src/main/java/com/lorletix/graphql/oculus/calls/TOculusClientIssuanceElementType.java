/*
 * Wraps one issue_data string; lists of these form the issue_element argument of
 * TOculusIssuanceMessageType.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class TOculusClientIssuanceElementType extends GraphQlCallInput {
    public final TOculusClientIssuanceElementType setIssueData(String value) {
        put("issue_data", value);
        return this;
    }
}
