/*
 * Generic interface with no members, typed by a start data type and a snapshot data type.
 */
package com.facebook.quicklog;

public interface DataProvider<DataStartType, DataSnapshotType> {
}
