/*
 * Response that carries one nested version entry, read only through getters. Neither class
 * declares setters, so the fields stay null until something outside these shown methods fills
 * them.
 */
package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The newest firmware of the connector's Bluetooth module the server has. */
public class LatestBTFirwareResponse extends BaseResponse {
    /**
     * Null when no entry was filled in, so check it before calling getVersionNo.
     */
    private AppSoftMaxVersion appSoftSoftMaxVersion;

    public AppSoftMaxVersion getAppSoftSoftMaxVersion() {
        return appSoftSoftMaxVersion;
    }

    /**
     * Static nested, so it can be created without an outer response instance.
     */
    public static class AppSoftMaxVersion {
        private String versionNo;
        private String versionDetailId;

        public String getVersionNo() {
            return versionNo;
        }

        public String getVersionDetailId() {
            return versionDetailId;
        }
    }
}
