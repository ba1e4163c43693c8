/*
 * Serializable holder for stored params and the params-map version, with a fixed serialVersionUID
 * across builds.
 */
package com.lorletix.deviceconfigclient.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorageInternalRepresentation implements Serializable {
  public static final long serialVersionUID = 1L;

  public final List<StorageParam> Params = new ArrayList<>();
  public String ParamsMapVersion;
}
