/*
 * Input carrying a single list of app strings under the apps key; the setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XOCAppUpdateRankingInput extends GraphQlCallInput {
    public final XOCAppUpdateRankingInput setApps(List<String> v) {
        put("apps", v);
        return this;
    }
}
