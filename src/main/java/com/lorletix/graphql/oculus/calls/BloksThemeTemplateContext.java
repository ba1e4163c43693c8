/*
 * One theme entry for BloksTemplateContext: a design system name and a list of String values.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class BloksThemeTemplateContext extends GraphQlCallInput {
    public final BloksThemeTemplateContext setDesignSystemName(String valKey) {
        put("design_system_name", valKey);
        return this;
    }

    public final BloksThemeTemplateContext setValue(List<String> valKey) {
        put("value", valKey);
        return this;
    }
}
