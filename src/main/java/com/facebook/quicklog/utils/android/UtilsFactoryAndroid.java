package com.facebook.quicklog.utils.android;

/** Handed to the logger's parts; none of them asks it for anything. */
public final class UtilsFactoryAndroid {}
