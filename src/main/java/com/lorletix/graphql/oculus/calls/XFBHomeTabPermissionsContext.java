/*
 * A single-field input whose chained setter stores a Boolean under the camelCase key "autoImport".
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHomeTabPermissionsContext extends GraphQlCallInput {
    public final XFBHomeTabPermissionsContext setAutoImport(Boolean autoImport) {
        put("autoImport", autoImport);
        return this;
    }
}
