/*
 * Response that adds no fields to the base response.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class GetQueryWebResponse extends BaseResponse {
}
