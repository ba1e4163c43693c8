/*
 * Abstract FbInjector subclass whose two constructors set no state and both run FbInjector's
 * no-argument constructor.
 */
package com.facebook.inject;

public abstract class AbstractInjector extends FbInjector {
    // The argument is ignored.
    public AbstractInjector(final int n) {
    }
    
    public AbstractInjector() {
        super();
    }
}
