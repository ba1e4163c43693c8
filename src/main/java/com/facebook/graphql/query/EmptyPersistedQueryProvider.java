/*
 * Persisted query provider that returns null for every query name; the int constructor ignores its
 * argument.
 */
package com.facebook.graphql.query;

import com.facebook.graphql.query.interfaces.IPersistedQueryProvider;

public final class EmptyPersistedQueryProvider implements IPersistedQueryProvider {

  public EmptyPersistedQueryProvider() {}

  @Override
  public final String clientDocIdForQuery(String queryName) {
    return null;
  }

  public EmptyPersistedQueryProvider(int unused) {}
}
