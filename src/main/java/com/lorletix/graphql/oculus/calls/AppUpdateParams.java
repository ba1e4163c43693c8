/*
 * Describes one app's update request inside AppBinaryUpdatesArgs: which app and device, what is
 * installed now, and which update options the client accepts. Setters are independent and
 * chainable; none checks the other fields, so a caller sets only what the request needs.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class AppUpdateParams extends GraphQlCallInput {
    public final AppUpdateParams setAppId(String valKey) {
        GraphQlCallInput.putAppId(valKey, this);
        return this;
    }

    public final AppUpdateParams setDeviceSerial(String valKey) {
        // The device serial goes through the shared helper, the same one
        // CancelSecondaryUserInviteLinkData uses.
        GraphQlCallInput.putDeviceSerial(valKey, this);
        return this;
    }

    /**
     * Boxed Boolean, so the caller can pass null as well as true or false.
     */
    public final AppUpdateParams setForPreDownload(Boolean valKey) {
        put("for_pre_download", valKey);
        return this;
    }

    public final AppUpdateParams setHasSourceStamp(Boolean valKey) {
        put("has_source_stamp", valKey);
        return this;
    }

    public final AppUpdateParams setIncludePcvrLaunchers(Boolean valKey) {
        put("include_pcvr_launchers", valKey);
        return this;
    }

    public final AppUpdateParams setInstalledApkCertSignature(String valKey) {
        put("installed_apk_cert_signature", valKey);
        return this;
    }

    /**
     * Version codes here are Strings, matching AppInfoParams.setVersionCode.
     */
    public final AppUpdateParams setInstalledVersionCode(String valKey) {
        put("installed_version_code", valKey);
        return this;
    }

    public final AppUpdateParams setReleaseChannelName(String valKey) {
        put("release_channel_name", valKey);
        return this;
    }

    /**
     * Patch algorithms are names given as a list of Strings, stored as one value.
     */
    public final AppUpdateParams setSupportedPatchAlgorithms(List<String> valKey) {
        put("supported_patch_algorithms", valKey);
        return this;
    }
}
