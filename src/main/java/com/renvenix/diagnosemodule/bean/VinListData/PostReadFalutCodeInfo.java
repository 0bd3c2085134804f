/*
 * Describes, for one system_uid, a list of ReadDtcInfoListBean entries to send. Each entry holds a
 * menu id and name, read_dtc_type and calc_id as text, and its read_dtc_cmd list of PostCmdBean.
 * Only setters exist, and they assign without checking.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import java.io.Serializable;
import java.util.List;

/**
 * How a system reads its fault codes, as the VIN list server takes it.
 */
public class PostReadFalutCodeInfo implements Serializable {
    private String system_uid;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<ReadDtcInfoListBean> read_dtc_info_list;

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public void setRead_dtc_info_list(List<ReadDtcInfoListBean> read_dtc_info_list) {
        this.read_dtc_info_list = read_dtc_info_list;
    }

    /**
     * Static nested and Serializable, so entries are created independently and serialize with the
     * outer object.
     */
    public static class ReadDtcInfoListBean implements Serializable {
        private String menu_id;
        private String menu_name;
        private String read_dtc_type;
        /**
         * calc_id is plain text with no link checked against the calc_id of the commands in
         * read_dtc_cmd.
         */
        private String calc_id;
        private List<PostCmdBean> read_dtc_cmd;

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public void setRead_dtc_type(String read_dtc_type) {
            this.read_dtc_type = read_dtc_type;
        }

        public void setCalc_id(String calc_id) {
            this.calc_id = calc_id;
        }

        public void setRead_dtc_cmd(List<PostCmdBean> read_dtc_cmd) {
            this.read_dtc_cmd = read_dtc_cmd;
        }
    }
}
