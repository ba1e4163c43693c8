/*
 * Final class with no members, so its instances hold no state.
 */
package com.facebook.secure.config;

public final class TrustedAppConfigImpl {
}
