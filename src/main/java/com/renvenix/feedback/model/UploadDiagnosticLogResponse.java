package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** Answer of a diagnostic-log upload; the local files it came from travel with it so they can be deleted once it is sent. */
public class UploadDiagnosticLogResponse extends BaseResponse {
    private String extraOriginalfullFilenamePath;
    private String extraZipfullFilenamePath;

    public String getExtraOriginalfullFilenamePath() {
        return extraOriginalfullFilenamePath;
    }

    public void setExtraOriginalfullFilenamePath(String extraOriginalfullFilenamePath) {
        this.extraOriginalfullFilenamePath = extraOriginalfullFilenamePath;
    }

    public String getExtraZipfullFilenamePath() {
        return extraZipfullFilenamePath;
    }

    public void setExtraZipfullFilenamePath(String extraZipfullFilenamePath) {
        this.extraZipfullFilenamePath = extraZipfullFilenamePath;
    }
}
