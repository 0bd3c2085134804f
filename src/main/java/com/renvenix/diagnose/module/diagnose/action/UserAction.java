/*
 * Uploads a VIN list for a device serial number as an HTTP POST form and parses the reply into a
 * BaseResponse.
 */
package com.renvenix.diagnose.module.diagnose.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

public class UserAction extends BaseAction {
    private boolean isDebug=false;
    public UserAction(Context context) {
        super(context);
    }
    public BaseResponse uploadVinList(String serial_number,String start_flag,int type,String vinContent){
        BaseResponse response=null;
        String url ="http://aittest.vendor.example/VinList/Index/upload_data";
        RequestParams params = new RequestParams();
        params.add("serial_number",serial_number);
        params.add("start_flag", start_flag);
        // The int type is sent as its decimal string, e.g. 2 becomes "2".
        params.add("type",type+"");
        params.add("content", vinContent);
        try {
            // A null or empty body leaves the response null, and the log line still prints it.
            String json = httpManager.post(url,params);
            if(!TextUtils.isEmpty(json)){
                response = jsonToBean(json,BaseResponse.class);
            }
            Log.v("VinUpload",json+"-type="+type+"content="+vinContent);
        } catch (HttpException e) {
            // The HttpException is swallowed after printing, so a network failure also returns
            // null and callers cannot tell it apart from an empty reply.
            e.printStackTrace();
        }
    return response;
    }
}
