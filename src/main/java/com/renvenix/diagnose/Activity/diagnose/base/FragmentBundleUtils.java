/*
 * Packs the data for each diagnosis screen into Bundles that fragments read as arguments. Each
 * static method creates a fresh Bundle, stores its parameters under fixed string keys, and returns
 * it. The keys are the contract with the reading fragments. The same key can mean different things
 * from one builder to another, so a fragment must be paired with the builder that fills it. Lists
 * are stored with putSerializable.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/**
 * Stateless holder; every method is static and independent of the others.
 */
public class FragmentBundleUtils {


    /**
     * 传入并联模式菜单Bundle
     *
     * @param menuType   :   菜单类型
     * @param menuTitle  :   菜单标题
     * @param menuHelp   :   菜单说明
     * @param firstItem  ：界面第一行项
     * @param menuList   ：菜单列表
     * @param isParallel ：选择模式
     */
    public static Bundle getParallelMenuBundle(String menuType, String menuTitle, String menuHelp,
                                               String isParallel, int firstItem, ArrayList<BasicMenuBean> menuList) {

        Bundle bundle = new Bundle();
        // The menu list is stored as a Serializable, so its element type must also be serializable
        // whenever the Bundle is written out.
        bundle.putSerializable("MenuList", menuList);
        // Here menuType goes under "Type" and the parallel selection mode under "MenuType".
        // getMenuBundle puts menuType itself under "MenuType", so readers of the two layouts
        // differ.
        bundle.putString("Type",
                menuType);
        bundle.putString("MenuType", isParallel);
        bundle.putInt("FirstItem", firstItem);
        bundle.putString("MenuTitle",
                menuTitle);
        // The help text goes under "MenuNormal" here, whereas getMenuBundle uses "MenuHelp".
        bundle.putString("MenuNormal", menuHelp);
        return bundle;
    }

    /**
     * 传入菜单Bundle=包括子菜单和特殊功能菜单
     *
     * @param menuType          :菜单类型
     * @param menuTitle         :菜单标题
     * @param menuHelp          :菜单说明
     * @param firstItem         ：第一行
     * @param firstItemForDiag  ：诊断用的第一行
     * @param menuList          ：菜单列表
     */
    public static Bundle getMenuBundle(String menuType, String menuTitle, String menuHelp, int firstItem, int firstItemForDiag,
                                       ArrayList<BasicMenuBean> menuList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", menuList);
        bundle.putString("MenuType",
                menuType);
        bundle.putInt("FirstItem", firstItem);
        // Two separate first-row values are kept: "FirstItem" for display and "FirstItemForDiag"
        // for diagnosis.
        bundle.putInt("FirstItemForDiag", firstItemForDiag);
        bundle.putString("MenuTitle",
                menuTitle);
        bundle.putString("MenuHelp", menuHelp);
        return bundle;
    }

    /**
     * 路径型菜单Bundle
     */
    public static Bundle getSpecMenuBundle(String menuType, String menuTitle, int level, int firstItem, int firstItemForDiag, ArrayList<BasicMenuBean> menuList, ArrayList<BasicSpecMenuBean> historyMenuList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuList", menuList);
        // The path menu carries its history of earlier levels next to the current entries, and
        // "Level" gives the depth.
        bundle.putSerializable("HistoryMenuList", historyMenuList);

        bundle.putString("MenuType", menuType);
        bundle.putInt("FirstItem", firstItem);
        bundle.putInt("FirstItemForDiag", firstItemForDiag);
        bundle.putString("MenuTitle", menuTitle);
        bundle.putInt("Level", level);
        return bundle;
    }

    /**
     * 数据流界面Bundle
     */
    public static Bundle getDataStreamBundle(String Type,
                                             ArrayList<BasicDataStreamBean> dataStreamList, String title, String pagecount, String count) {
        Bundle bundle = new Bundle();// 数据流
        // The flag is decided from the first element only. It is "1" when the list is non-empty
        // and the first bean's value status is not an empty string. An empty list, or a first bean
        // with empty status, gives "0".
        if (dataStreamList.size() > 0 && !dataStreamList.get(0).getValuestatus().equals("")) {// 是否包含了值状态
            bundle.putString("DataStreamShow_HaveValueStatus", "1");
        } else {
            bundle.putString("DataStreamShow_HaveValueStatus", "0");
        }
        bundle.putSerializable("DataStreamShow", dataStreamList);
        bundle.putString("DataStreamShow_Type", Type);
        bundle.putString("DataStreamShow_Title", title);
        // Page count and count are passed as strings, not ints, so readers must parse them.
        bundle.putString("DataStreamShow_PageCount", pagecount);
        bundle.putString("DataStreamShow_Count", count);

        return bundle;
    }

    /**
     * 故障码界面Bundle
     */
    public static Bundle getFaultCodeBundle(String faultCodeType, ArrayList<BasicFaultCodeBean> mFaultCodeList) {
        Bundle bundle = new Bundle();// 故障码
        bundle.putSerializable("FaultCode", mFaultCodeList);
        // The fault code type travels beside the list so one fragment can render different fault
        // code layouts.
        bundle.putString("FaultCode_Type", faultCodeType);
        return bundle;
    }

    /**
     * 系统状态界面Bundle
     */
    public static Bundle getSystemStatusBundle(String CodeType, String DataType, ArrayList<BasicSystemStatusBean> mSystemStatusList) {
        Bundle bundle = new Bundle();// 系统状态
        bundle.putSerializable("SystemStatus", mSystemStatusList);
        // The code type and data type use differently styled keys, "Code_Type" and "DataType", and
        // must be read with exactly these spellings.
        bundle.putString("Code_Type", CodeType);
        bundle.putString("DataType", DataType);
        return bundle;
    }

    /**
     * 主动测试界面Bundle
     *
     */
    public static Bundle getActiveTestBundle(String ActiveTestType, String ActiveTitle, ArrayList<BasicDataStreamBean> mActiveTestList, ArrayList<BasicButtonBean> mActiveTestButton) {
        Bundle bundle = new Bundle();
        bundle.putString("ActiveTestType", ActiveTestType);
        bundle.putString("ActiveTitle", ActiveTitle);
        // Test values and the button definitions are stored as two separate lists under their own
        // keys.
        bundle.putSerializable("ActiveTestList", mActiveTestList);
        bundle.putSerializable("ActiveTestButton", mActiveTestButton);
        return bundle;

    }

    /**
     * 自定义数据流，动态数据流界面Bundle
     */
    public static Bundle getDataStreamSelectBundle(ArrayList<BasicSelectMenuBean> mBeanMenuList, boolean check_all) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataStreamSelect", mBeanMenuList);
        // "CheckAll" sets the initial all-selected state of the selection list.
        bundle.putBoolean("CheckAll", check_all);
        return bundle;
    }

    /**
     * 特殊功能界面
     */
    public static Bundle getSpeciaFuntionBundle(String type, ArrayList<BasicSpeciaFunctionBean> mTitle, ArrayList<ArrayList<BasicSpeciaFunctionBean>> mValue, ArrayList<BasicButtonBean> mSpeciaButton, String title, int colums) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeciaTitle", mTitle);
        // The value list is nested: each inner list holds one row of cells, matching the title
        // list's columns.
        bundle.putSerializable("SpeciaValue", mValue);
        bundle.putSerializable("SpeciaButton", mSpeciaButton);
        bundle.putString("Specia_Type", type);
        bundle.putString("Specia_Title", title);
        // The column count is stored under "Specia_colums", spelled as written.
        bundle.putInt("Specia_colums", colums);
        return bundle;
    }

    /**
     * 消息盒界面
     */
    public static Bundle getMessageBoxBundle(String type, String messageTitle, String messageContent, int messageRatio) {
        Bundle bundle = new Bundle();
        // Only title, content and ratio are written, under "MessageTitle", "MessageContent" and
        // "MessageRatio".
        bundle.putString("MessageTitle", messageTitle);
        bundle.putString("MessageContent", messageContent);
        bundle.putInt("MessageRatio", messageRatio);
        return bundle;
    }

    /**
     * 组合菜单Bundle
     */
    public static Bundle getCombineMenuBundle(String title, int firstItem,
                                              ArrayList<BasicCombineMenuBean> combineMenuList, int confirmBtnState) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CombineMenuList", combineMenuList);
        bundle.putString("CombineMenuTitle", title);
        // "FirstItem" reappears here with the combine menu's own meaning of the first row.
        bundle.putInt("FirstItem", firstItem);
        // The confirm button state is passed as an int for the fragment to interpret.
        bundle.putInt("ConfirmBtnState", confirmBtnState);
        return bundle;
    }

    /**
     * Arging 窗口Bundle
     */
    public static Bundle getArgingWindowBundle(String gtext) {
        Bundle bundle = new Bundle();
        // The Arging window takes just one string, under "ArgingContent".
        bundle.putString("ArgingContent", gtext);
        return bundle;
    }

    /**
     * 特殊自定义数据流
     */
    public static Bundle getSpeciaDatastreamBundle(String title, boolean limit, int firstcount, int secondcount,
                                                   int firstmin, int firstmax, ArrayList<BasicDataStreamBean> firstList,
                                                   ArrayList<BasicDataStreamBean> secondList) {
        Bundle bundle = new Bundle();
        // "Title" is also used by getResetCarIconBundle, so the key alone does not identify which
        // screen the Bundle is for.
        bundle.putString("Title", title);
        bundle.putBoolean("Limit", limit);
        bundle.putInt("FirstCount", firstcount);
        bundle.putInt("SecondCount", secondcount);
        // "FirstMin" and "FirstMax" accompany the first list, while each list's count has its own
        // key.
        bundle.putInt("FirstMin", firstmin);
        bundle.putInt("FirstMax", firstmax);
        bundle.putSerializable("FirstList", firstList);
        bundle.putSerializable("SecondList", secondList);
        return bundle;
    }

    /**
     * 车标选择功能的Bundle传入参数
     */
    public static Bundle getResetCarIconBundle(String title, String help, int firstitem,
                                               ArrayList<BasicMenuBean> carIconList) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Help", help);
        bundle.putInt("FirstItem", firstitem);
        // Car icon entries reuse BasicMenuBean and are stored under "CarIconList", with
        // "FirstItem" as the first row shown.
        bundle.putSerializable("CarIconList", carIconList);
        return bundle;
    }
}
