/*
 * Same three Integer keys, day, month and year, as the validation birth date type, but as a
 * separate class. No calendar check happens here.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class OCAgeVerificationBirthDate extends GraphQlCallInput {
    public final OCAgeVerificationBirthDate setDay(Integer day) {
        put("day", day);
        return this;
    }

    public final OCAgeVerificationBirthDate setMonth(Integer month) {
        put("month", month);
        return this;
    }

    public final OCAgeVerificationBirthDate setYear(Integer year) {
        put("year", year);
        return this;
    }
}
