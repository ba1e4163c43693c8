/*
 * Describes one setting change: a setting name, an option, an Integer value and a String value,
 * each stored under its own key. No setter checks which value kind is set, so callers decide which
 * keys accompany a given setting.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHorizonCloudSettingUpdateChange extends GraphQlCallInput {
    public final XFBHorizonCloudSettingUpdateChange setNumericalValue(Integer numerical_value) {
        put("numerical_value", numerical_value);
        return this;
    }

    public final XFBHorizonCloudSettingUpdateChange setOption(String option) {
        put("option", option);
        return this;
    }

    public final XFBHorizonCloudSettingUpdateChange setSetting(String setting) {
        put("setting", setting);
        return this;
    }

    public final XFBHorizonCloudSettingUpdateChange setStringValue(String string_value) {
        put("string_value", string_value);
        return this;
    }
}
