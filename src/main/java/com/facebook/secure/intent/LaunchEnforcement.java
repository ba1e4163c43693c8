/*
 * Final class holding no state, and each of its two constructors builds an equivalent empty
 * object.
 */
package com.facebook.secure.intent;

public final class LaunchEnforcement {
    public LaunchEnforcement() {
    }

    public LaunchEnforcement(int n) {
    }
}
