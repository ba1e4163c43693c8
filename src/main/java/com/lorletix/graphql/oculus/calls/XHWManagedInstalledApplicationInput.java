/*
 * Entry type for the reports list of XHWManagedAppsStatusReportingInput. It holds an app id,
 * download progress and size, an error code and description, install status in two forms, a
 * package name and a version code and name. Each setter stores one value and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XHWManagedInstalledApplicationInput extends GraphQlCallInput {
    /**
     * Unlike the other setters here, the app id goes through the shared putAppId helper rather
     * than a literal key.
     */
    public final XHWManagedInstalledApplicationInput setAppId(String v) {
        GraphQlCallInput.putAppId(v, this);
        return this;
    }

    /**
     * Progress and size are boxed Long, so byte counts beyond the int range still fit.
     */
    public final XHWManagedInstalledApplicationInput setDownloadProgress(Long v) {
        put("download_progress", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setDownloadSize(Long v) {
        put("download_size", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setErrorCode(Integer v) {
        put("error_code", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setErrorDescription(String v) {
        put("error_description", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setInstallStatus(String v) {
        put("install_status", v);
        return this;
    }

    /**
     * This setter writes a key separate from setInstallStatus, so both status forms can be sent in
     * the same entry.
     */
    public final XHWManagedInstalledApplicationInput setInstallStatusRaw(String v) {
        put("install_status_raw", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setPackageName(String v) {
        put("package_name", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setVersionCode(Integer v) {
        put("version_code", v);
        return this;
    }

    public final XHWManagedInstalledApplicationInput setVersionName(String v) {
        put("version_name", v);
        return this;
    }
}
