/*
 * Looks up the account tied to a serial number on a background request and reports it through a
 * one-method callback. getUserInfoBySerialNumber stores the serial number and callback in fields,
 * then starts request code 40033. doInBackground reads the stored serial number and calls
 * FriendAction, and onSuccess or onFailure hands the outcome to the stored callback. The callback
 * gets a user ID and name on a match, null for both when no name came back, and empty strings when
 * the request failed.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.webremote.action.FriendAction;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

public class UserInfoBySerialNumberPresenter extends BasePresenter {
    private final String TAG = "remote_sn";

    private final int REQ_GET_WEBURL = 40993;

    private String sn;
    private String userID;
    private String user_name;
    private IGetUserInfoCallBack iGetUserInfoCallBack;

    public UserInfoBySerialNumberPresenter(Context context) {
        super(context);
    }

    /**
     * 根据序列号查询用户账号信息
     *
     * @param sn 序列号
     * @param iGetWebTechUrlCallBack 回调接口
     */
    public void getUserInfoBySerialNumber(String sn, IGetUserInfoCallBack iGetWebTechUrlCallBack) {
        // Both fields must be set before request starts, because the background step and the
        // result handlers read these fields rather than parameters.
        this.sn = sn;
        this.iGetUserInfoCallBack = iGetWebTechUrlCallBack;
        request(40033, true);
    }

    @Override
    public Object doInBackground(int code) throws HttpException {
        switch (code) {
            case 40033:
                FriendAction mAction = new FriendAction(mContext);
                return mAction.getUserInfoBySerialNo(sn);
        }
        return null;
    }

    @Override
    public void onSuccess(int code, Object result) {
        switch (code) {
            case 40033:
                UserInfoResultResponse response = (UserInfoResultResponse) result;
                // Fields are set only when a user name is returned. Otherwise null reaches the
                // callback.
                user_name = null;
                userID = null;
                if (response != null && !TextUtils.isEmpty(response.getUserName())) {
                    user_name = response.getUserName();
                    userID = response.getCc();
                    NLog.i(TAG, "SN查询，查询到用户账号CC:" + userID + " userName:" + user_name);
                }
                if (iGetUserInfoCallBack != null) {
                    iGetUserInfoCallBack.onSuccess(userID, user_name);
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, int error, Object result) {
        // A failure still goes through the callback's onSuccess, with empty strings, so callers
        // can tell it apart from the null no-match case.
        super.onFailure(code, error, result);
        switch (code) {
            case 40033:
                if (iGetUserInfoCallBack != null) {
                    iGetUserInfoCallBack.onSuccess("", "");
                }
                break;
        }

    }

    public interface IGetUserInfoCallBack {
        void onSuccess(String userID, String username);
    }
}
