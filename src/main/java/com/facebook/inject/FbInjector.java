/*
 * Abstract root implementing InjectorLike for concrete injectors.
 */
package com.facebook.inject;

/**
 * Base of the injectors; declares nothing of its own.
 */
public abstract class FbInjector implements InjectorLike {
    public FbInjector() {
    }
}
