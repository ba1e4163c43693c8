/*
 * Plain mutable flag set: every public boolean starts false, so a new query selects no part until
 * a caller sets flags.
 */
package com.lorletix.deviceconfigclient;

/** Which parts of a value's memory state a debug snapshot shows. */
public class SnapshotQuery {
  public boolean ValueToReturn;
  public boolean ValueForSerialization;
  public boolean ValueReturned;
  public boolean Source;
  public boolean Sessionless;
  public boolean LoggingId;
  public boolean ServerEvalTimestamp;
  public boolean MobileConfigValueSource;
}
