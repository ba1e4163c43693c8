/*
 * Abstract class with no members that serves only as a common supertype.
 */
package com.facebook.quickpromotion.sdk.fetcher.ondemand;

public abstract class OnDemandFetchCoroutineContext {
}
