package com.facebook.secure.intent.plugins

/** The set of apps an intent may reach or come from; the scopes add the rules. */
public interface IntentScope
