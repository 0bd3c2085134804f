package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** A cloud server answer's status. */
public class CloudBaseResponse extends BaseResponse {
}
