/*
 * Nothing is cached here: unlike ApplicationScope, every call goes to UL$factorymap again.
 */
package com.facebook.inject;

import com.facebook.ultralight.UL$factorymap;

/**
 * Builds the object of a binding id at once through the factory maps.
 */
public final class Ultralight {
    private Ultralight() {
    }

    public static Object getEager(InjectorLike injector, int bindingId) {
        return UL$factorymap.get(bindingId, injector, null);
    }
}
