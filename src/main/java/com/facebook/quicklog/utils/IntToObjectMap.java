package com.facebook.quicklog.utils;

/** Map from int keys to values; only its type is used. */
public interface IntToObjectMap<T> {}
