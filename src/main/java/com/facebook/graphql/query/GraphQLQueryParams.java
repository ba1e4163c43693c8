package com.facebook.graphql.query;

import java.util.TreeMap;

/**
 * Collects string query parameters in one call input, read back as a TreeMap.
 */
public final class GraphQLQueryParams {

  public final GraphQLQueryParamCallInput mParams = new GraphQLQueryParamCallInput();

  public final TreeMap getParamsCopy() {
    return mParams.getValuesCopy();
  }

  public final void put$uva0$1(final String key, final String value) {
    mParams.add(key, value);
  }
}
