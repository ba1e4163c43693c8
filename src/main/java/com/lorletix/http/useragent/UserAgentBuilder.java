/*
 * Collects properties in a map, where each setter stores its value unchanged under a fixed key and
 * returns the builder for chaining. build then writes the http agent followed by the bracketed
 * list.
 */
package com.lorletix.http.useragent;

import android.content.Context;
import android.os.Build;

import com.garsara.Outlined;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the User-Agent of the family's apps: the platform's http agent, then the app's properties
 * in brackets, each as "key/value;", for example {@code Dalvik/2.1.0 [FBAN/App;FBAV/1.0;]}.
 */
public class UserAgentBuilder {

  /**
   * Public and empty by default. While it stays empty, build writes no leading space and the
   * result starts with '['.
   */
  public String mHttpAgent = "";
  /**
   * Insertion order is kept, so properties appear in the order they were first set. Setting a key
   * again replaces its value but keeps its place.
   */
  public final Map<Object, String> mProperties = new LinkedHashMap<>();

  /**
   * The context is not read.
   */
  public UserAgentBuilder(Context context) {}

  public UserAgentBuilder setAppName(String appName) {
    mProperties.put("FBAN", appName);
    return this;
  }

  public UserAgentBuilder setAppVersion(String appVersion) {
    mProperties.put("FBAV", appVersion);
    return this;
  }

  public UserAgentBuilder setBuildVersion(String buildVersion) {
    mProperties.put("FBBV", buildVersion);
    return this;
  }

  public UserAgentBuilder setLocale(String locale) {
    mProperties.put("FBLC", locale);
    return this;
  }

  public UserAgentBuilder setPackageName(String packageName) {
    mProperties.put("FBPN", packageName);
    return this;
  }

  /** Adds the version of the headset's OS build. */
  public UserAgentBuilder includeHorizonVersion() {
    mProperties.put("FBHV", Build.VERSION.INCREMENTAL);
    return this;
  }

  /** A null map adds nothing. */
  public UserAgentBuilder setUserAgentAppVersionMap(String appVersionMap) {
    if (appVersionMap != null) {
      mProperties.put("FBVM", appVersionMap);
    }
    return this;
  }

  /**
   * Makes a value safe inside the brackets: a null value reads as "null", and the separators
   * '/', ';', '[' and ']' and every character that a header may not hold become '_'.
   */
  public String sanitize(String value) {
    final String text = String.valueOf(value);
    final StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);
      // Control characters below 0x20 count as unsafe, as do DEL and every non-ASCII character
      // above 0x7e. For example, "a/b é" becomes "a_b _".
      final boolean unsafe = c < 0x20 || c > 0x7e || c == '/' || c == ';' || c == '[' || c == ']';
      sb.append(unsafe ? '_' : c);
    }
    return sb.toString();
  }

  public String build() {
    final StringBuilder sb = new StringBuilder(mHttpAgent);
    if (sb.length() > 0) {
      sb.append(' ');
    }
    sb.append('[');
    // Keys are visited in map order, and each is passed with this builder and the buffer to
    // Outlined.appendSanitizedProperty.
    for (final Object key : mProperties.keySet()) {
      Outlined.appendSanitizedProperty(this, key, sb);
    }
    return sb.append(']').toString();
  }
}
