/*
 * Holds int codes that tag events across the diagnose module, covering the home page, Bluetooth
 * links, black box status, uploads, license checks and software lookups.
 */
package com.renvenix.diagnose.utils;

/**
 * The codes are plain constants with no checking, and leading zeros do not matter: 0x043 and
 * 0x0043 are both 67, so the three-digit and four-digit codes share one range. A new code must
 * differ from every existing value, including 0x0222, 0x0333 and 0x1111.
 */
public class TcarEventType {

    /**
     * 切换到首页
     */
    public static final int FLAG_HOME_SETPAGE = 0x1111;

    /**
     * 独立跟踪切换成功
     */
    public static final int SOTFNAME_ALL_GET = 0x0333;
    /**
     * 独立状态下开始跟踪
     */
    public static final int SOTF_TRY_END = 0x0222;

    /**
     * 首页升级获取列表成功
     */
    public static final int DIAG_UPGRADE_GET_LIST_SUCCESS = 0x0030;

    /**
     * 首页升级获取列表失败
     */
    public static final int DIAG_UPGRADE_GET_LIST_FAILED = 0x0031;
    /**
     * 蓝牙连接成功
     */
    public static final int TCAR_BLUETOOTH_CONNECT_SUCCESS = 0x0032;
    /**
     * 退出蓝牙连接 失败
     */
    public static final int TCAR_BLUETOOTH_CONNECT_CANCEL = 0x0033;
    /**
     * 诊断退出完成
     */
    public static final int DIAGNOSE_EXIT_FINISH = 0x0034;
    /**
     * 诊断报告上传的url
     */
    public static final int DIAG_REPORT_UPLOAD_URL = 0x0035;
    /**
     * DPU读取信息失败
     */
    public static final int DIAG_DPU_GET_INFO_FAILED = 0x0036;
    /**
     * 黑匣子状态改变
     */
    public static final int BLACKBOX_STATUS_CHANGE = 0x0037;
    /**
     * 车辆状态有变
     */
    public static final int BLUETOOTH_CONNECT_SUCCESS_CARSTATUS = 0x0038;
    /**
     * updata车辆状态数据通知
     */
    public static final int UPDATA_CARCONS_DATA_STATUS = 0x0039;

    /**
     * 诊断同步数据收集结束
     */
    public static final int BLACKBOX_DATASTREM_SYNC_RESULT = 0x0040;
    /**
     * 数据回传成功
     */
    public static final int BLACKBOX_DATASTREM_UPLOAD_SUCCESS = 0x0041;
    /**
     * 通过检测码获取license失败
     * */
    public static final int GET_LINCESE_FROM_CONN_FAILED = 0x043;
    /**
     * 通过VIN码和序列号获取license失败
     * */
    public static final int GET_LINCESE_FROM_SERVER_FAILED = 0x044;
    /**
     * 读取DPU信息失败
     * */
    public static final int LICENSE_CHECK_READ_INFO_FAILED = 0x042;
    /**
     * 通过线上license验收失败
     * */
    public static final int LINCESE_CHECK_FROM_CONN_FAILED = 0x045;
    /**
     * 通过线上license验收成功
     * */
    public static final int LINCESE_CHECK_FROM_CONN_SUCC = 0x047;
    /**
     * 完整性检查结果页
     * */
    public static final int ALLSCAN_DIAG_REPORT_SHOW = 0x048;
    /**
     * 网络状态异常
     * */
    public static final int LINENSE_CHECK_NETWORK_FAILED = 0x049;
    /**
     * 删除报告成功
     * */
    public static final int DELELT_REORT_SUCC = 0x050;
    /**
     * 当前车系不支持
     * */
    public static final int SOFT_NOT_SUPPORT = 0x051;
    /**
     * 获取软件成功
     * */
    public static final int GET_SOFTWARE_SUCC = 0x052;
    /**
     * 获取软件失败
     * */
    public static final int GET_SOFTWARE_FAILED = 0x053;
    /**
     * OBD连接成功
     * */
    public static final int OBD_SCAN_SUCCESS = 0x054;


}
