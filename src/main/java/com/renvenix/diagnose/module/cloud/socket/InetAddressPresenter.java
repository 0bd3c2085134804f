/*
 * Looks up the address of the data server, or of the remote-diagnosis server for a given handheld
 * serial number, and saves the resulting IP and port in preferences. Each public method stores the
 * caller's callback (and the serial number) in fields, then calls request with its id.
 * doInBackground does the lookup for that id and returns true only when both an IP and a port were
 * obtained. onSuccess and onFailure turn that result into callback.onSuccess(null) or
 * callback.onFailure(1). The callback, sn, host, ip and port are shared fields, so a later call
 * replaces what an earlier one set.
 */
package com.renvenix.diagnose.module.cloud.socket;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.INETParseAction;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.MLog;

/**
 * 获取数据服务器的IP，PORT
 */

public class InetAddressPresenter extends BasePresenter {
    private static final int REQ_GET_INETADDRESS = 100;//获取数据服务器的域名和IP
    private static final int REQ_GET_REMOTE_DOMAIN = 102;//getRemoteDomain
    private String host = "";
    private String ip = "";
    private String port = "";
    private String sn;
    private String key;

    public InetAddressPresenter(Context conext) {
        super(conext);
    }

    /**
     * 获取数据服务器地址
     */
    public void getInetAddress(PresenterCallback callBack) {
        this.callback = callBack;
        request(REQ_GET_INETADDRESS, true);
    }

    /**
     * 远程诊断时获取远程地址
     * @param sn 待测试手持设备序列号
     */
    public void getRemoteInetAddress(String sn, PresenterCallback callBack) {
        this.callback = callBack;
        this.sn = sn;
        request(REQ_GET_REMOTE_DOMAIN, true);
    }


    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case REQ_GET_INETADDRESS:
                String address = new INETParseAction(mContext).getInetAddress();
                // The address is read as host:port. The host is resolved to an IP with
                // Tools.GetInetAddress, and the text after the first colon becomes the port.
                if (!TextUtils.isEmpty(address) && address.contains(":")) {
                    //格式是域名IP：PORT
                    host = address.split(":")[0];
                    ip = Tools.GetInetAddress(host);
                    port = address.split(":")[1];

                    // A port with trailing non-digits is cut at the first non-digit, so "8080\r\n"
                    // becomes "8080". A port that starts with a non-digit becomes empty, and this
                    // request then returns false.
                    if (!TextUtils.isDigitsOnly(port)) {
                        MLog.i("XEE", "端口号解析1:" + port);
                        for (int j = 0; j < port.length(); j++) {
                            if (port.charAt(j) > '9' || port.charAt(j) < '0') {
                                port = port.substring(0, j);
                                break;
                            }
                        }
                        MLog.i("XEE", "端口号解析2:" + port);
                    }

                    // Both values are saved before they are checked, so an empty IP or port still
                    // overwrites the stored host_ip or host_port.
                    PreferencesManager.getInstance(mContext).put("host_ip", ip);
                    PreferencesManager.getInstance(mContext).put("host_port", port);

                    MLog.i("XEE", "数据服务器域名解析:" + host + " ip:" + ip + " port:" + port);
                    if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
                        return true;
                    }
                }
                return false;
            case REQ_GET_REMOTE_DOMAIN:
                RemoteAddressResponse response = new INETParseAction(mContext).getRemoteDomain(sn);
                // Only a response code of 1 counts as success. Any other code, or a null response,
                // returns false without touching preferences.
                if (response != null && response.getCode() == 1) {
                    String data = response.getInfo();
                    key = response.getKey();
                    PreferencesManager.getInstance(mContext).put("remote_host_key", key);//领取远程SN时返回的KEY
                    String ipPort = response.getMsg();
                    // The msg field takes priority when it holds ip:port, and it is used as given
                    // with no name lookup. Otherwise info is read as host:port and its host is
                    // resolved. Unlike the data-server case, the port here is not trimmed of
                    // non-digits. The key is already saved at this point, even when neither field
                    // matches and false is returned.
                    if (!TextUtils.isEmpty(ipPort) && ipPort.contains(":")) {
                        ip = ipPort.split(":")[0];
                        port = ipPort.split(":")[1];
                    } else if(!TextUtils.isEmpty(data)&&data.contains(":")) {
                        host = data.split(":")[0];
                        port = data.split(":")[1];
                        ip = Tools.GetInetAddress(host);
                    } else {
                        return false;
                    }
                    PreferencesManager.getInstance(mContext).put("remote_host_ip", ip);
                    PreferencesManager.getInstance(mContext).put("remote_host_port", port);
                    return !TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port);
                }
                return false;
            default:
                return null;
        }

    }

    @Override
    public void onSuccess(int id, Object data) {
        switch (id) {
            case REQ_GET_INETADDRESS:
                // data is the Boolean that doInBackground returned for the same id.
                if ((boolean) data) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(1);
                    }
                }
                break;
            case REQ_GET_REMOTE_DOMAIN:
                if ((boolean) data) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(1);
                }
                break;
        }
    }

    @Override
    public void onFailure(int id, int code, Object msg) {
        // Every request failure reaches the callback as code 1. The failure code and message given
        // here are not passed on.
        switch (id) {
            case REQ_GET_INETADDRESS:
                if (callback != null) {
                    callback.onFailure(1);
                }
                break;
            case REQ_GET_REMOTE_DOMAIN:
                if (callback != null) {
                    callback.onFailure(1);
                }
                break;
        }

    }

}
