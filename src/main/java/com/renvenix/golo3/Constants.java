/*
 * Holds shared constants: four int codes for login and friend-login requests and results, a limit
 * named for emergencies, and string keys named for targets, check lists, user-list extras, a group
 * level and a set-result flag. Being static final, each int value is inlined at compile time into
 * the code that uses it.
 */
package com.renvenix.golo3;

/**
 * 公用于常量定义
 */
public class Constants {


    /**
     * The four login codes take consecutive values 0x96 to 0x99 (150 to 153), so they stay
     * distinct from one another.
     */
    public final static int LOGIN_REQUEST = 0x96;
    public final static int LOGIN_RESULT = 0x97;
    public final static int LOGIN_CANCEL = 0x98;
    public final static int FRIENDS_LOGIN_REQUEST = 0x99;
    public final static int EMERGENCY_TIME_MAX=120;
    public final static String EMERGENCY_HAS_RECEIVER = "com.renvenix.golo3.hasreceiver";

    public final static String TARGET_FAN = "target_fan";
    public final static String TARGET_CLIENT = "target_client";
    public final static String CLIENT_FAN = "client_fan";
    public final static String TARGET_TYPE = "target_type";
    public final static String CHECK_CLIENT = "check_client";
    public final static String CHECK_AND_FAN_LIST = "check_and_fan_list";
    public final static String CHECK_LIST = "check_list";
    public final static String CHECK_CLIENT_FRAGMENT = "check_client_fragment";

    public final static String GET_USER_LIST = "get_user_list";
    public final static String GET_USER_IDS = "user_ids";
    public final static String GET_USER_NAMES = "user_names";
    public final static String GET_TECH_USER_IDS = "tech_user_ids";
    public final static String GET_TECH_USER_NAMES = "tech_user_names";

    public final static String group_leven = "level";

    public final static String IS_SETRESULT_KEY="is_setResult_key";
}
