/*
 * Reads the old single-file cache from the app's files directory using Java object
 * deserialization. Missing files, unreadable streams and objects of another type all give an empty
 * representation, so callers never receive null.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * The first version of the storage cache: a serialized representation in one file. It is only
 * read, as the fallback when there is no version 2 cache.
 */
public final class ConfigStorageCache {
  public static final String TAG = "ConfigStorageCache";
  public static final String CACHE_FILE_NAME = "deviceconfig_cache";

  private ConfigStorageCache() {}

  /** The cached representation, or an empty one when there is none or it cannot be read. */
  public static StorageInternalRepresentation readRepresentationFromStorageCache(Context context) {
    File cacheFile = new File(context.getFilesDir(), CACHE_FILE_NAME);
    if (cacheFile.exists()) {
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cacheFile))) {
        Object read = in.readObject();
        // A stored object of any other type, or null, falls through to the empty result without a
        // log line.
        if (read instanceof StorageInternalRepresentation) {
          return (StorageInternalRepresentation) read;
        }
      } catch (Exception e) {
        BLog.e(TAG, "Failed to read the storage cache", e);
      }
    }
    return new StorageInternalRepresentation();
  }
}
