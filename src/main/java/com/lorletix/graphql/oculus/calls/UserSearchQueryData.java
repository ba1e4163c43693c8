/*
 * Search arguments for finding users: the query string, a mode, a list of filters and two flags.
 * It extends the plain call input rather than the mutation input, so no client mutation id can be
 * set.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class UserSearchQueryData extends GraphQlCallInput {
    public final UserSearchQueryData setFallbackToFollowersOnline(Boolean value) {
        put("fallback_to_followers_online", value);
        return this;
    }

    public final UserSearchQueryData setIncludeBlocked(Boolean value) {
        put("include_blocked", value);
        return this;
    }

    public final UserSearchQueryData setQueryString(String value) {
        put("query_string", value);
        return this;
    }

    public final UserSearchQueryData setSearchFilters(List<String> value) {
        put("search_filters", value);
        return this;
    }

    public final UserSearchQueryData setSearchMode(String value) {
        put("search_mode", value);
        return this;
    }
}
