package com.renvenix.diagnosemodule;

/**
 * Keys of the screen data the diagnosis engine sends (message 50): a root object
 * {"type": ..., "data": {"ui_type": ..., ...}} whose data holds the keys below.
 */
public class JsonConstText {
    public static final String Const_Text_Type = "type";
    public static final String Const_Text_Data = "data";
    public static final String Const_Text_UIType = "ui_type";
    public static final String Const_Text_Title = "title";
    public static final String Const_Text_Content = "content";
    public static final String Const_Text_Help = "help";
    public static final String Const_Text_Cancelable = "cancelable";
    public static final String Const_Text_Menudata = "menudata";
    public static final String Const_Text_Value = "value";
    public static final String Const_Text_Funtype = "funtype";
    public static final String Const_Text_Funnameid = "funnameid";
    public static final String Const_Text_Funstatus = "funstatus";
}
