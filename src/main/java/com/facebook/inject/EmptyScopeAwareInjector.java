/*
 * One shared instance is reached through getDefaultInstance, and the private constructor allows no
 * other. ApplicationScope passes it to every factory.
 */
package com.facebook.inject;

/**
 * The injector handed to factories when no scope is involved.
 */
public final class EmptyScopeAwareInjector implements InjectorLike {
    private static final EmptyScopeAwareInjector DEFAULT_INSTANCE = new EmptyScopeAwareInjector();

    private EmptyScopeAwareInjector() {
    }

    public static InjectorLike getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
