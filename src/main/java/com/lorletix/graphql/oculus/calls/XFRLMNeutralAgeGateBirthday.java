/*
 * Nested input holding a birthday as three boxed Integer fields, day, month and year.
 * XFRLMSubmitNeutralAgeGateData.setBirthday takes the filled object whole.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFRLMNeutralAgeGateBirthday extends GraphQlCallInput {
    public final XFRLMNeutralAgeGateBirthday setDay(Integer v) {
        put("day", v);
        return this;
    }

    public final XFRLMNeutralAgeGateBirthday setMonth(Integer v) {
        put("month", v);
        return this;
    }

    public final XFRLMNeutralAgeGateBirthday setYear(Integer v) {
        put("year", v);
        return this;
    }
}
