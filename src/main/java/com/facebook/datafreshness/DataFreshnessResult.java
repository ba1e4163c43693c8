/*
 * MinimalGraphQLService tags every parsed result with the only value, FROM_SERVER.
 */
package com.facebook.datafreshness;

/** Where the data of a result came from. */
public enum DataFreshnessResult {
  FROM_SERVER,
}
