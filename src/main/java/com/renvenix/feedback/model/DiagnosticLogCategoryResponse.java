/*
 * Wraps the list of vehicle and problem-type entries for a category query; the getter returns null
 * until the field is set.
 */
package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

/** Answer of the diagnostic-log category query. */
public class DiagnosticLogCategoryResponse extends BaseResponse {
    private List<DiagnosticLogCategoryInfo> diagLogCategoryDTOList;

    public List<DiagnosticLogCategoryInfo> getDiagLogCategoryDTOList() {
        return diagLogCategoryDTOList;
    }
}
