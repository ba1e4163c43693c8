/*
 * toMap returns the live map, not a copy, so writes through it change this metadata.
 */
package com.facebook.quicklog;

import java.util.HashMap;
import java.util.Map;

/** Metadata of one marker, by name. */
public final class MetadataList {
  public final HashMap<String, Object> mMetadata = new HashMap<>();

  public final Map<String, Object> toMap() {
    return mMetadata;
  }
}
