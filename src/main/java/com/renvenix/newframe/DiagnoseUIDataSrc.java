/*
 * Serves as the UI data source that the loaded middleware calls into. The vehicle-selection
 * setters forward each value twice: once under an integer key to
 * DiagnoseBusiness.setDataFromUI2So, and once as a JSON message sent through sendUIData. Message
 * boxes and menu lists are serialized and sent the same way. Every JSON message follows the same
 * order: AddDataJsonObjToNewJson returns an object, the object is filled, and then
 * getRootObjStrAddReset produces the string that is sent. A single instance is created lazily and
 * bound to DiagnoseBusiness on first use.
 */
package com.renvenix.newframe;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.JsonConstText;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.NewFrameData2JsonUtil;
import com.cnluanch.struct.DataStreamItem;
import com.cnluanch.struct.FaultCodeItem;
import com.cnluanch.struct.MenuItem;
import com.cnluanch.struct.QuickTestItem;
import com.cnluanch.struct.SystemItem;
import com.cnluanch.struct.VersionInfoItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiagnoseUIDataSrc implements ViewInterface {

    private static DiagnoseUIDataSrc instance;
    private DiagnoseBusiness mDiagBusiness=null;

    /**
     * The business object is bound only when the instance is first created, so the context passed
     * on later calls is ignored.
     */
    public static DiagnoseUIDataSrc getInstance(Context context) {
        if (instance == null) {
            instance = new DiagnoseUIDataSrc();
            instance.setmDiagBusiness(DiagnoseBusiness.getInstance(context));
        }
        return instance;
    }

    public void setmDiagBusiness(DiagnoseBusiness mDiagBusiness) {
        this.mDiagBusiness = mDiagBusiness;
    }

    /**
     *
     * This is how to get the String for Vehicle SDCard Path.
     */
    public String getVehicleSDPath() {
        // Depends on NewFrameDiagUtil having been created through its three-argument getInstance;
        // before that, getInstance() returns null and this line throws NullPointerException.
        return NewFrameDiagUtil.getInstance().getmSDPaths();
    }

    /**
     *
     * This returns the String for the App path to store the Software version
     * Information.
     */
    static String GetAppVehicleVersionPath() {
        return DiagnoseConstants.APP_VEHICLE_VERSION_PATH;
    }

    @Override
    public void enableHistory(boolean enabled) {

    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric key; the callers here pass
     * only fixed numeric strings such as "3".
     */
    private void setHistoryDiagData2So(String keyStr,String value){
        int key=Integer.valueOf(keyStr);
        mDiagBusiness.setDataFromUI2So(key, value);
    }

    @Override
    public void setMakeInfo(String value) {
        // Each setter pairs a native key with a data id under group 1900: setMakeInfo uses 3 and
        // 1901, setModeInfo 4 and 1902, setYearInfo 7 and 1905, setVinInfo 8 and 1906, and
        // setMenuPathInfo 10 and 1917.
        setHistoryDiagData2So("3",value);

        jsonDataForHistoryData("1901",value);
    }

    /**
     * Builds a message with group 1900 and the given data id, stores the value under the value
     * key, and sends it only when a business object is bound. Any exception, including a JSON
     * error, is swallowed, and in that case nothing is sent.
     */
    private void jsonDataForHistoryData(String Dataid,String value){
        try{
            JSONObject jobj=NewFrameData2JsonUtil.AddDataJsonObjToNewJson("1900",Dataid);
            jobj.put(JsonConstText.Const_Text_Value,value);
            String data=NewFrameData2JsonUtil.getRootObjStrAddReset();
            if(mDiagBusiness!=null){
                mDiagBusiness.sendUIData(data);
            }
        }catch(Exception e){

        }
    }

    @Override
    public String getVinInfo() {
        // Returns a fixed empty string, because setVinInfo does not keep the value in this object.
        return "";
    }

    @Override
    public int getDiagProcessWay() {
        return 0;
    }

    @Override
    public void setModeInfo(String value) {
        setHistoryDiagData2So("4",value);

        jsonDataForHistoryData("1902",value);
    }

    @Override
    public int recordMakeInfo(String info) {
        return 0;
    }

    @Override
    public int recordModeInfo(String info) {
        return 0;
    }

    @Override
    public void setYearInfo(String value) {
        setHistoryDiagData2So("7",value);

        jsonDataForHistoryData("1905",value);
    }

    @Override
    public int recordYearInfo(String param1) {
        return 0;
    }

    @Override
    public int recordVin(String info) {
        return 0;
    }

    @Override
    public void setVinInfo(String value) {
        setHistoryDiagData2So("8",value);

        jsonDataForHistoryData("1906",value);
    }

    public void setMenuPathInfo(String value) {
        setHistoryDiagData2So("10",value);
        jsonDataForHistoryData("1917",value);
    }

    @Override
    public int recordEngine(String info) {
        return 0;
    }

    @Override
    public int recordOdo(String value) {
        return 0;
    }

    @Override
    public void setOdoInfo(String value) {
        // Unlike the other setters, the odometer value goes out as a group-2000 function entry
        // rather than through jsonDataForHistoryData: it carries function type 20, the value in
        // the function-name-id field, and status 0.
        setHistoryDiagData2So("11",value);

        try {
            JSONObject jobj = NewFrameData2JsonUtil.AddDataJsonObjToNewJson("2000", "2000");
            jobj.put(JsonConstText.Const_Text_Funtype, 20);
            jobj.put(JsonConstText.Const_Text_Funnameid, value);
            jobj.put(JsonConstText.Const_Text_Funstatus, 0);

            String data=NewFrameData2JsonUtil.getRootObjStrAddReset();
            if(mDiagBusiness!=null){
                mDiagBusiness.sendUIData(data);
            }
        }catch(Exception e){

        }
    }

    @Override
    public void showMainView(List<SystemItem> items, boolean isWifi, int type, int protocol) {


    }

    @Override
    public void showMenuListView(List<MenuItem> items) {


    }

    @Override
    public void showQuickTestView(List<QuickTestItem> items, int type, int protocol) {


    }

    @Override
    public void showReadFaultTab(List<FaultCodeItem> items) {


    }

    @Override
    public void showVersionInfoTab(VersionInfoItem versionInfo) {


    }

    @Override
    public void showDataStreamSelectTab(List<DataStreamItem> list, boolean isSelectItemNull) {


    }

    @Override
    public void showMessageBox(String title, String msg) {
        try{
            // Sent as a group-100 message with cancelable set to false; any failure while building
            // or sending it is swallowed.
            JSONObject jobj=NewFrameData2JsonUtil.AddDataJsonObjToNewJson("100","100");
            jobj.put(JsonConstText.Const_Text_Title, title);
            jobj.put(JsonConstText.Const_Text_Content, msg);
            jobj.put(JsonConstText.Const_Text_Cancelable, false);

            String data=NewFrameData2JsonUtil.getRootObjStrAddReset();
            if(mDiagBusiness!=null){
                mDiagBusiness.sendUIData(data);
            }
        }catch(Exception e){

        }
    }

    @Override
    public int showMessageBox(String title, String message, String btnLeft,
                              String btnRight) {

        return 0;
    }

    @Override
    public void showMessageBox(String title, String message, String btn) {

    }

    @Override
    public String getLang() {
        // Returns an empty string when no business object is bound; otherwise the language comes
        // from the static DiagnoseBusiness.getMatchedLanguage, not from the bound instance.
        return mDiagBusiness==null?"":DiagnoseBusiness.getMatchedLanguage();
    }

    @Override
    public void showMenuListTab(List<MenuItem> list) {
        // Each menu item becomes an object that holds only its text under the title key, kept in
        // list order. For example, two items yield a two-element array under the menu-data key. A
        // null list throws inside the try, so no message is sent.
        try{
            JSONObject jobj=NewFrameData2JsonUtil.AddDataJsonObjToNewJson("300","300");
            JSONArray jarr = new JSONArray();
            for(int ii=0;ii<list.size();ii++){
                JSONObject j=new JSONObject();
                j.put(JsonConstText.Const_Text_Title, list.get(ii).getText());
                jarr.put(j);
            }
            jobj.put(JsonConstText.Const_Text_Menudata, jarr);

            String data=NewFrameData2JsonUtil.getRootObjStrAddReset();
            if(mDiagBusiness!=null){
                mDiagBusiness.sendUIData(data);
            }
        }catch(Exception e){

        }

    }
}
