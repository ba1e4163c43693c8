/*
 * Stateless configuration with one shared INSTANCE; both constructors do nothing, so all instances
 * behave alike.
 */
package com.facebook.quicklog;

public final class AlwaysOffQPLCrashResiliencyConfig {

  public static final AlwaysOffQPLCrashResiliencyConfig INSTANCE =
      new AlwaysOffQPLCrashResiliencyConfig();

  public AlwaysOffQPLCrashResiliencyConfig() {
  }

  public AlwaysOffQPLCrashResiliencyConfig(int i) {
  }
}
