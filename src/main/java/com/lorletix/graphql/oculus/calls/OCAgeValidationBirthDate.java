/*
 * Holds a birth date as three separate Integer fields: day, month and year. Nothing here checks
 * ranges, so day 31 with month 2 is stored as given.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class OCAgeValidationBirthDate extends GraphQlCallInput {
    public final OCAgeValidationBirthDate setDay(Integer day) {
        put("day", day);
        return this;
    }

    public final OCAgeValidationBirthDate setMonth(Integer month) {
        put("month", month);
        return this;
    }

    public final OCAgeValidationBirthDate setYear(Integer year) {
        put("year", year);
        return this;
    }
}
