/*
 * Holds the integer command codes that events fired through this manager carry, and is itself an
 * observable: BaseActivity takes a shared instance from Singlton and fires APP_REOPEN on it when
 * an activity restarts. The codes fall in separate blocks: the 140s and 150s for
 * activity-to-activity messages, 2449 to 2456 for IM connection and group changes, and 131075 to
 * 131080 for pass-through and float events. Each value is distinct, so listeners can tell events
 * apart by code alone.
 */
package com.renvenix.golo3.message;

import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 对消息事件的消息码进行管理
 */
public class MessageEventCodeManager  extends PropertyObservable implements DestoryAble {

    /****开始:两个Activity互通信息****/
    /**
     * 命令码：第二个Activity返回一条信息
     */
    public static final int MESSAGE_BACK = 150;

    public static final int ON_KEY_DOWN = 148;
    /**
     * 命令码：当activity为standard模式时，并且不销毁activity，点击时触发的事件
     */
    public static final int ON_NEW_INTENT = 147;

    /**
     * 自动IM服务连接成功.
     */
    public static final int IM_SERVER_CONNECTD = 2449;

    /**
     * App退至后台后，重新启动
     */
    public static final int APP_REOPEN = 2451;

    /**
     * GROUP_RENAME_CHANGE_NOTI (153) is a separate code; the two are not interchangeable.
     */
    public static final int GROUP_NAME_CHANGE = 2452;

    /**
     * IM 服务断开
     */
    public static final int IM_SERVER_DISCONNECTED = 2450;

    /**
     * app踢人处理
     */
    public static final int KICK_GROUP = 2453;


    /**
     * 群组语音车队开始连接到消息服务器
     */
    public static final int START_CONNECT_TO_IM_SERVER = 2454;
    /**
     * 收到离线消息结束通知
     */
    public static final int RECEIVE_OFFLINE_MESSAGE_END = 2455;
    /**
     * 有新消息需要语音播报通知
     */
    public static final int SPEAK_TEXT = 2456;

    /**
     * 群组语音车队的消息透传: 车机状态
     */
    public static final int DIAG_NEW = 131079;

    /**
     * 车机状态选择
     */
    public static final int AUTO_REPORT_NOTI = 131075;

    /**
     * 拥堵程度
     */
    public static final int TRAFFIC_LIFT = 131076;

    /**
     * Unlike KICK_GROUP and GROUP_NAME_CHANGE in the 245x block, this group code sits in the 150s
     * block.
     */
    public static final int CAR_GROUP_NOTI = 152;
    /**
     * 群组改名通知
     */
    public static final int GROUP_RENAME_CHANGE_NOTI = 153;


    /**双击浮标事件*/
    public static final int DOUBLE_CLICK_EVENT = 131078;


    /**模拟发送消息*/
    public static final int SIMULATE_SEND_MSG = 131080;

    /**
     * Empty, because the manager declares no fields of its own to release.
     */
    @Override
    public void destory() {

    }

}
