/*
 * Input for updating an app remote operation. App id goes through the static putAppId helper,
 * while operation type and status are plain Strings under literal keys. Each is set by a chainable
 * setter that checks nothing.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCUpdateAppRemoteOperationInput extends GraphQlCallInput {
    public final XOCUpdateAppRemoteOperationInput setAppId(String value) {
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final XOCUpdateAppRemoteOperationInput setOperationType(String value) {
        put("operation_type", value);
        return this;
    }

    public final XOCUpdateAppRemoteOperationInput setStatus(String value) {
        put("status", value);
        return this;
    }
}
