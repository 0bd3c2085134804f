/*
 * Gathers the int message codes that mark each stage of a remote diagnosis session, such as
 * address lookup, socket connect, login, pairing, reconnect and finish, along with one string key
 * and a few mutable static flags. Every code value here is distinct, so a receiver can switch on
 * them. The static fields that are not final are unsynchronized state that any code in the process
 * can read or write.
 */
package com.renvenix.socket.utils;

public class RemoteConstants {

	/**
	 * 请求获取远程诊断地址错误消息码
	 */
	public static final int MESSAGE_GET_REMOTE_INETADDRESS_ERROR = 0x3002;

	/**
	 * 请求获取远程诊断地址成功消息码
	 */
	public static final int MESSAGE_GET_REMOTE_INETADDRESS_SUCCESS = 0x3003;

	/**
	 * Socket连接远程诊断服务错误消息码
	 */
	public static final int MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_ERROR = 0x3005;

	/**
	 * Socket连接远程诊断服务成功消息码
	 */
	public static final int MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_SUCCESS = 0x3004;

	/**
	 * 登录远程诊断服务错误消息码
	 */
	public static final int MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_ERROR = 0x3007;

	/**
	 * 登录远程诊断服务成功消息码
	 */
	public static final int MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_SUCCESS = 0x3006;

	/**
	 * 配对远程诊断服务成功消息码
	 */
	public static final int MESSAGE_REOMOTE_PAIR_SUCCESS = 0x3008;

	/**
	 * 配对远程诊断错误消息码
	 */
	public static final int MESSAGE_REOMOTE_PAIR_ERROR = 0x3009;

	/**
	 * 远程诊断结束消息码
	 */
	public static final int MESSAGE_REOMOTE_FINISHED = 0x300A;

	/**
	 * 远程诊断开始消息码
	 */
	public static final int MESSAGE_REMOTE_START = 0x300B;

	/**
	 * 等待远程诊断超时消息码
	 */
	public static final int MESSAGE_WAIT_REMOTE_DIAGNOSE_TIME_OUT = 0x300C;

    /**
     * 连接远程诊断服务器错误消息码
     */
    public static final int MESSAGE_TECH_SERVER_ERROR = 0x3010;

    /**
     * 远程诊断报告上传成功消息码
     */
    public static final int MESSAGE_REMOTE_REPORT_UPLOAD_SUCCESS = 0x3011;

    /**
     * 远程诊断重新连接成功消息码
     */
    public static final int MESSAGE_REMOTE_RECONNECT_SUCCESS = 0x3012;

    /**
     * 远程诊断重新连接中消息码
     */
    public static final int MESSAGE_REMOTE_RECONNECTING = 0x3013;

    /**
     * 等待远程诊断语音消息码
     */
    public static final int MESSAGE_WAITE_REMOTE_DIAGNOSE_VOICE = 0x3014;

    /**
     * 动态事件数据消息
     */
    public static final String DYNAMIC_EVENT = "dynamic_event";

    /**
     * 通知环形缓冲区发送/接受动态事件数据消息码
     */
    public static final int MESSAGE_FEED_BACK_DYNAMIC_EVENT_TO_DIAGNOSE = 0x3016;

    /**
     * 通知环形缓冲区发送/接受数据消息码
     */
    public static final int MESSAGE_FEED_BACK_TO_DIAGNOSE = 0x3015;

	/**
	 * 远程诊断标识
	 * 诊断过程中，远程要求返回当前处于远程/交互状态，不是则false
	 */

    public static boolean m_isRemoteDiagnoseReady = false;

    /**
     * Web重新连接消息码
     */
    public static final int MESSAGE_WEB_RECONNECT = 0x6201;

    /**
     * 技师配对成功消息码
     */
    public static final int MESSAGE_REOMOTE_TECH_PAIR_SUCCESS = 0x6202;

    /**
     * This field is mutable despite its constant-style name, starts false and is shared by all
     * users of the class.
     */
    public static boolean IS_REMOTE_FINISHED = false;
    /**
     * It has no initializer, so it holds 0 until it is assigned.
     */
    public static int DIAGNOSE_TYPE;
}
