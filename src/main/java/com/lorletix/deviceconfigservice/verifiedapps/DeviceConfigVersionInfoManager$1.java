package com.lorletix.deviceconfigservice.verifiedapps;

/* synthetic */ public abstract class DeviceConfigVersionInfoManager$1 {
}
