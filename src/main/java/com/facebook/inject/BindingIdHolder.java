/*
 * Because 0 is itself a binding id, check hasBindingId before trusting bindingId. The empty form
 * stores 0 and false.
 */
package com.facebook.inject;

/**
 * Names a binding id as a value; the no-argument form names none.
 */
public final class BindingIdHolder {
    public final int bindingId;
    public final boolean hasBindingId;

    public BindingIdHolder(int bindingId, boolean hasBindingId) {
        this.bindingId = bindingId;
        this.hasBindingId = hasBindingId;
    }

    public BindingIdHolder() {
        this(0, false);
    }
}
