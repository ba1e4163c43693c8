/*
 * Describes an avatar artifact interaction type by two string fields, a name and a performance
 * category, each put under its own key by a chaining setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBAvatarArtifactInteractionTypeInput extends GraphQlCallInput {
    public final XFBAvatarArtifactInteractionTypeInput setName(String name) {
        put("name", name);
        return this;
    }

    public final XFBAvatarArtifactInteractionTypeInput setPerformanceCategory(String performanceCategory) {
        put("performance_category", performanceCategory);
        return this;
    }
}
