package com.facebook.quicklog.utils.android;

import com.facebook.quicklog.utils.IntToObjectMap;

/** Android form of IntToObjectMap; only its type is used. */
public final class IntToObjectMapAndroid<T> implements IntToObjectMap<T> {}
