/*
 * Sends, for one system_uid, a list of VersionInfoListBean entries. Each entry has id, name, type,
 * value and calc as text plus its PostCmdBean commands. Setters only, assigning without checks.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import java.io.Serializable;
import java.util.List;

/**
 * The version items of a system as the VIN list server takes them.
 */
public class PostVerInfo implements Serializable {
    private String system_uid;
    /**
     * The caller's list is stored, not copied, so later changes to it show here.
     */
    private List<VersionInfoListBean> version_info_list;

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public void setVersion_info_list(List<VersionInfoListBean> version_info_list) {
        this.version_info_list = version_info_list;
    }

    /**
     * Static nested and Serializable, so entries are built independently and serialize with the
     * outer object.
     */
    public static class VersionInfoListBean implements Serializable {
        private String id;
        private String name;
        private String type;
        private String value;
        private String calc;
        /**
         * cmd holds the caller's list itself and stays null if never set.
         */
        private List<PostCmdBean> cmd;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCalc(String calc) {
            this.calc = calc;
        }

        public void setCmd(List<PostCmdBean> cmd) {
            this.cmd = cmd;
        }
    }
}
