/*
 * Response holding a list of OnLineFaultCodeQueryResponse items. The getter returns the held list
 * itself, not a copy, and the field has no initial value.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.ArrayList;

public class OnLineFaultCodesWithSysQueryResponse extends BaseResponse {
    private ArrayList<OnLineFaultCodeQueryResponse> arrayList;

    public ArrayList<OnLineFaultCodeQueryResponse> getArrayList() {
        return arrayList;
    }
}
