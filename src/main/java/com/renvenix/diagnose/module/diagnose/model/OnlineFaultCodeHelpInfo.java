/*
 * Response carrying help for one fault code: the help content and its type. A type equal to TXT
 * marks the content as plain text.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class OnlineFaultCodeHelpInfo extends BaseResponse {
    /** The help is plain text (not a link). */
    public static final String TXT = "TXT";
    private String dtcHelpData;
    private String dtcHelpType;

    public String getDtcHelpData() {
        return dtcHelpData;
    }

    public String getDtcHelpType() {
        return dtcHelpType;
    }
}
