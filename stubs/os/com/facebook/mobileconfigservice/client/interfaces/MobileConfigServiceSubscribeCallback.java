// Stand-in for the config service client's subscribe callback (OS service client, not in the project).
package com.facebook.mobileconfigservice.client.interfaces;

import java.util.List;

public interface MobileConfigServiceSubscribeCallback {
    void onConfigsChanged(List<String> changedConfigs);

    void onMobileConfigServiceConnected();

    void onMobileConfigServiceDied();

    void onMobileConfigSubscribeFailure(String exceptionString);

    void onMobileConfigSubscribeSuccess();
}
