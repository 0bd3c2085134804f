/*
 * Response wrapping one RemoteServiceInfoData with the domain, IP and port to reach. The data
 * stays null until setData or filling assigns it.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The remote-diagnosis relay the server assigns. */
public class RemoteServiceInfoResponse extends BaseResponse {
    private RemoteServiceInfoData data;

    public RemoteServiceInfoData getData() {
        return data;
    }

    public void setData(RemoteServiceInfoData data) {
        this.data = data;
    }
}
