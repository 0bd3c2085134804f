/*
 * Resolves server addresses: a configured data-center URL, a transfer-server address for a
 * terminal, and a web console URL. Configured values come from the inherited getUrlByKey, and
 * hard-coded defaults are used when a lookup is empty. The transfer-server lookup first sends an
 * HTTP GET through the inherited httpManager. If that call throws, it builds the same GET by hand
 * over a raw socket and parses the JSON text it reads into a RemoteAddressResponse.
 */
package com.renvenix.diagnose.module.cloud.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.cloud.socket.RemoteAddressResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.utils.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class INETParseAction extends BaseAction {
    public INETParseAction(Context context) {
        super(context);
    }

    /**
     * Returns the configured data-center URL as stored under its key and only logs it; an empty
     * result is passed through with no default.
     */
    public String getInetAddress() throws HttpException{
        String url = getUrlByKey(KeyConstant.getAitDcUrl);
        NLog.i("XEE","配置下发域名url:"+url);
        return url;
    }

    /**
     * Returns null when both the HTTP reply and the socket reply are empty or cannot be parsed.
     * The only HttpException that can reach the caller is one thrown while the socket fallback is
     * running.
     */
    public RemoteAddressResponse getRemoteDomain(String tremminalId) throws HttpException {
        RemoteAddressResponse response = null;
        String url = DiagnoseUrl.getAitTransitDomainServerUrl;
        try {
            // The default URL has an explicit port and a path, which is the shape the socket
            // fallback's parsing needs.
            if (TextUtils.isEmpty(url)) {
                url = "http://transfer-directory.example:20166/gettransferserverinfo";
            }
            RequestParams params = new RequestParams("terminalId", tremminalId);
            String jsonString = httpManager.get(url, params);
            MLog.i("XEE", "中转服务器域名返回JSON：" + jsonString);
            // This parse is inside the try, so a reply that fails to convert also goes to the
            // socket fallback, not only a failed request.
            if (!StringUtils.isEmpty(jsonString)) {
                response = jsonToBean(jsonString,RemoteAddressResponse.class);
            }

        } catch (HttpException e) {
            //http请求失败无论什么原因，都多一次socket请求机会
            MLog.e("XEE", "中转服务器http获取异常:" + e.toString());
            e.printStackTrace();
            String strJson = getInetAddressBySocket(url, tremminalId);
            MLog.i("XEE", "中转服务器域名socket请求返回JSON：" + strJson);
            try {
                // A parse failure here is swallowed, so the method returns null instead of
                // throwing.
                if (!StringUtils.isEmpty(strJson)) {
                    response = jsonToBean(strJson, RemoteAddressResponse.class);
                }
                //失败不用抛出
            } catch (HttpException e1) {
                e1.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 通过Socket获取远程连接地址
     */
    private String getInetAddressBySocket(String url, String tremminalId) {
        // Returns "" when an IOException occurs before any data is read.
        String strJson = "";
        Socket socket = null;
        try {
            //截取出主机名和端口号
            String urlPort = url.substring(0, url.lastIndexOf("/"));
            String portString = urlPort.substring(urlPort.lastIndexOf(":") + 1);
            String hostname = urlPort.substring(urlPort.indexOf("//") + 2, urlPort.lastIndexOf(":"));
            int port = Integer.valueOf(portString);
            //建立到服务器的socket连接
            socket = new Socket(hostname, port);
            socket.setReuseAddress(true);
            socket.setKeepAlive(true);
            socket.setOOBInline(true);
            // Each blocking read times out after 10 seconds, and the SocketTimeoutException it
            // throws is handled as an IOException.
            socket.setSoTimeout(10000);
            //刷入socket的outputstream里
            OutputStreamWriter osw = new OutputStreamWriter(socket.getOutputStream());
            StringBuffer sb = new StringBuffer();

            // The request path and header lines are fixed text. Only the host, the port and the
            // terminal id are filled in.
            sb
                    .append("GET /gettransferserverinfo/?terminalId=" + tremminalId + " HTTP/1.1\r\n")
                    .append("Host: " + hostname + ":" + port + "\r\n")
                    .append("Connection: Keep-Alive\r\n")
                    .append("Cache_Control: max-age=0\r\n")
                    .append("User_Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36\r\n")
                    .append("Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8\r\n")
                    .append("Accept_Language: zh-CN,zh;q=0.8\r\n")
                    .append("Accept_Encoding: gzip, deflate, sdch\r\n")
                    .append("\r\n");
            osw.write(sb.toString());
            osw.flush();
            InputStream in = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            //读取socket返回数据，直到JSON结束
            String str = "";
            // readLine removes line endings, so the status line, the headers and the body are
            // joined into one string. Reading stops at end of stream or as soon as the text
            // contains a quote followed by a closing brace.
            do {
                str = br.readLine();
                strJson += str;
            } while ((str != null) && (!str.equals("\r\n")) && strJson.indexOf("\"}") < 0);
            if (in != null) {
                in.close();
            }
            br.close();
            osw.close();
            socket.close();
            //去掉响应头部分
            if (strJson.contains("Keep-Alive")) {
                strJson = strJson.substring(strJson.indexOf("Keep-Alive") + 10);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the socket on the exception path too. On the normal path it has already been
            // closed above.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strJson;
    }

    /**
     * The key is chosen by the matco build flag. If the lookup is empty, the fallback console URL
     * depends on whether the device locale is Chinese.
     */
    public String getWebRemoteDomainURL() throws HttpException {
        String url;
        if (GDApplication.is_matco()) {
            url = getUrlByKey(KeyConstant.getMatcoWebRemoteUrl);
        } else {
            url = getUrlByKey(KeyConstant.getWebRemoteUrl);
        }
        if (TextUtils.isEmpty(url)) {
            if (Tools.isChineseLocal()) {
                url = "http://web-console-cn.example";
            } else {
                url = "http://web-console.example";
            }
        }
        return url;
    }

    private String getJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", 1);
            object.put("key", "123456789");
            object.put("msg", "203.0.113.10:20168");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

}
