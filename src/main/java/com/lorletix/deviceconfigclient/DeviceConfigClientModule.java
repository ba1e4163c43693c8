/*
 * Hands out the DeviceConfigClient from DeviceConfigHolder for the current application, both to
 * the injector factory method and to direct callers, through the same holder lookup.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.inject.InjectorLike;
import com.meta.common.appcontext.AppContext;

public class DeviceConfigClientModule {

  public static final String TAG = DeviceConfigClientModule.class.getSimpleName();

  public static final DeviceConfigClient
      _UL__ULSEP_com_lorletix_deviceconfigclient_DeviceConfigClient_ULSEP_FACTORY_METHOD(
          int id, InjectorLike injectorLike, Object scope) {
    // Ignores id, injectorLike and scope; the result depends only on the application.
    return DeviceConfigHolder.getInstance(AppContext.requireApplication());
  }

  public static DeviceConfigClient provideDeviceConfigClient() {
    return DeviceConfigHolder.getInstance(AppContext.requireApplication());
  }
}
