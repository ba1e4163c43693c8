/*
 * Holds GraphQL query parameters in one GraphQLQueryParamCallInput: strings and nested inputs go
 * in through its add methods and are read back with getValuesCopy.
 */
package com.facebook.graphql.query;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.TreeMap;

public final class GraphQLQueryParams {

  public final GraphQLQueryParamCallInput mParams = new GraphQLQueryParamCallInput();

  public final TreeMap<String, Object> getParamsCopy() {
    return mParams.getValuesCopy();
  }

  public final void put(final String key, final String value) {
    mParams.add(key, value);
  }

  public final void addInput(final String key, final GraphQlCallInput value) {
    mParams.add(key, value);
  }
}
