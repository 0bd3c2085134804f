package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

/** Answer of the latest-version query of one vehicle software. */
public class SoftMaxVersionResponse extends BaseResponse {
    private X431PadDtoSoft softMaxVersionByName;

    public X431PadDtoSoft getSoftMaxVersionByName() {
        return softMaxVersionByName;
    }
}
