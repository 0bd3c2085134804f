/*
 * Retrieves the web remote-assistance server address on a background request and passes it to a
 * callback. getWebTechUrl stores the callback and starts request REQ_GET_WEBURL. doInBackground
 * asks INETParseAction for the domain URL, and onSuccess caches it in web_remote_url and forwards
 * it.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;

import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.cloud.action.INETParseAction;
import com.renvenix.framework.network.http.HttpException;

public class WebRemoteTechUrlPresenter extends BasePresenter {

    private final int REQ_GET_WEBURL = 40993;
    private String web_remote_url;

    public WebRemoteTechUrlPresenter(Context context) {
        super(context);
    }

    /**
     * 提供获取远程协助WebServer接口地址功能
     *
     * @param iGetWebTechUrlCallBack 回调接口
     */
    public void getWebTechUrl(IGetWebTechUrlCallBack iGetWebTechUrlCallBack) {
        this.iGetWebTechUrlCallBack = iGetWebTechUrlCallBack;
        request(REQ_GET_WEBURL, false);
    }

    @Override
    public Object doInBackground(int code) throws HttpException {
        switch (code) {
            case REQ_GET_WEBURL:
                INETParseAction mAction = new INETParseAction(mContext);
                return mAction.getWebRemoteDomainURL();
        }
        return null;
    }

    @Override
    public void onSuccess(int code, Object result) {
        switch (code) {
            case REQ_GET_WEBURL:
                // The background result is treated as a String. Nothing in this class invokes the
                // callback when the request fails.
                web_remote_url = (String) result;
                if (iGetWebTechUrlCallBack != null) {
                    iGetWebTechUrlCallBack.onSuccess(web_remote_url);
                }
                break;
        }
    }

    private IGetWebTechUrlCallBack iGetWebTechUrlCallBack;

    public interface IGetWebTechUrlCallBack {
        void onSuccess(String url);
    }
}
