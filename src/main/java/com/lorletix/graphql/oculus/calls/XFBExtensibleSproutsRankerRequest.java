/*
 * A single-field input whose one chained setter stores a String under the capitalised key
 * "RequestID".
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBExtensibleSproutsRankerRequest extends GraphQlCallInput {
    public final XFBExtensibleSproutsRankerRequest setRequestID(String RequestID) {
        put("RequestID", RequestID);
        return this;
    }
}
