package com.garsara;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientSubEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigServiceSubEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.http2.Header;

import org.json.JSONObject;

/**
 * Only static factories and accessors, with no state.
 */
public abstract class Outlined$0$0$1 {

  public static HashSet $outlined$0$31a6fdddbbd754c7() {
    return new HashSet();
  }

  public static ArrayList $outlined$0$cb2ead836523dbea() {
    return new ArrayList();
  }

  public static NullPointerException $outlined$0$3ab1938129958fcd(final String s) {
    return new NullPointerException(s);
  }

  public static StringBuilder $outlined$0$e8f334e7690f88d5(final String str) {
    return new StringBuilder(str);
  }

  public static String $outlined$0$fe61576d111aebb(final Map.Entry entry) {
    return (String) entry.getKey();
  }

  /**
   * A negative n makes the constructor throw IllegalArgumentException.
   */
  public static ArrayList $outlined$0$3c578ac0429c7e4e(final int n) {
    return new ArrayList(n);
  }

  public static JSONObject $outlined$0$d08e376af9f5de3e() {
    return new JSONObject();
  }

  /**
   * n is passed as the raw table capacity, with no load-factor adjustment.
   */
  public static LinkedHashMap $outlined$0$9790f6151adaea94(final int n) {
    return new LinkedHashMap(n);
  }

  public static HashMap $outlined$0$31a6fddba90f57dd() {
    return new HashMap();
  }

  public static IllegalStateException $outlined$0$38557d83bb9ffc53(final String s) {
    return new IllegalStateException(s);
  }

  public static IllegalArgumentException $outlined$0$6bd22ccb3f988800(final String s) {
    return new IllegalArgumentException(s);
  }

  public static IOException $outlined$0$b8bce6693b08a010(final String s) {
    return new IOException(s);
  }

  public static StringBuilder $outlined$0$10d8b35c65754a3f() {
    return new StringBuilder();
  }

  public static LinkedHashMap $outlined$0$143f58a5f60c7290() {
    return new LinkedHashMap();
  }

  /**
   * Throws NullPointerException for null and ClassCastException for a non-Number.
   */
  public static long $outlined$0$ef1d5bb9eee84c44(final Object o) {
    return ((Number) o).longValue();
  }

  public static Header $outlined$0$69ed31892933428c(final String s, final String s2) {
    return new Header(s, s2);
  }

  public static DeviceConfigServiceSubEvent $outlined$0$1fa46cf21e9b2dae(final String useCaseId, final int rolloutPercent) {
    return new DeviceConfigServiceSubEvent(useCaseId, rolloutPercent);
  }

  public static DeviceConfigClientSubEvent $outlined$0$1ba862f201597117(final String useCaseId, final int rolloutPercent) {
    return new DeviceConfigClientSubEvent(useCaseId, rolloutPercent);
  }

  /**
   * In a fresh int array, slots never written hold 0, so 0 means no value was stored for that
   * ordinal.
   */
  public static int $outlined$0$49b387585c6d7ba8(final Enum enumValue, final int[] mapping) {
    return mapping[enumValue.ordinal()];
  }
}
