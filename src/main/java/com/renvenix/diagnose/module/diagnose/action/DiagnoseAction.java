/*
 * Wraps each online service the running vehicle software needs in one signed POST. The request
 * parameters start from BaseAction's getRequestParams, and params adds serial_no where the
 * connector matters. Most calls go through call, which builds the URL, signs it with the same
 * parameters it posts, and maps the JSON answer to the response class. Failures surface
 * differently by method: some throw HttpException, the upload and ask calls return null, and
 * download_ECU_file returns a BaseResponse with code 200 or -1. Uploads read the whole file into
 * memory as Base64 before sending.
 */
package com.renvenix.diagnose.module.diagnose.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocResponse;
import com.renvenix.diagnose.module.diagnose.model.GetQueryWebResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineArithResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodeQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodesWithSysQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnlineFaultCodeHelpInfo;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The online services the running vehicle software asks for: help documents, database queries,
 * files kept by key, ECU files, online algorithms and fault-code texts, and the serial state.
 * Each is one call under DiagnoseUrl.diagWebService.
 */
public class DiagnoseAction extends BaseAction {
    public DiagnoseAction(Context context) {
        super(context);
    }

    /**
     * The URL is diagWebService + method + ".json"; for example, "onlineArith" posts to
     * diagWebService + "onlineArith.json". An empty or null body gives null rather than a parse
     * failure, so callers must check for null.
     */
    private <T> T call(String method, RequestParams p, Class<T> cls) throws HttpException {
        String json = httpManager.post(getSignUrl(DiagnoseUrl.diagWebService + method + ".json", p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, cls);
    }

    /**
     * Adds serial_no to the base parameters, for calls that are tied to a connector.
     */
    private RequestParams params(String serialNo) {
        RequestParams p = getRequestParams();
        p.put("serial_no", serialNo);
        return p;
    }

    public GetHelpDocResponse queryHelpDtcDocBycondition(String softId, String version, String dataId, String language) throws HttpException {
        return helpDoc("queryHelpDtcDoc", softId, version, dataId, language);
    }

    public GetHelpDocResponse queryFunchDocBycondition(String softId, String version, String dataId, String language) throws HttpException {
        return helpDoc("queryFunctionDoc", softId, version, dataId, language);
    }

    /**
     * Shared by the DTC help and function help queries, which differ only in the method name.
     */
    private GetHelpDocResponse helpDoc(String method, String softId, String version, String dataId, String language) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("soft_id", softId);
        p.put("version", version);
        p.put("data_id", dataId);
        p.put("language", language);
        return call(method, p, GetHelpDocResponse.class);
    }

    /** The rows of a query the software makes on one of the server's tables, as text. */
    public String queryWebByConditionNew(String dbName, String tabName, String condition) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("db_name", dbName);
        p.put("tab_name", tabName);
        p.put("condition", condition);
        CommonResponse response = call("queryWebByCondition", p, CommonResponse.class);
        // Returns "" rather than null when there is no answer or no data, so the caller always
        // gets text. The data is passed on through toString.
        return response == null || response.getData() == null ? "" : response.getData().toString();
    }

    /** A file the server keeps under a key (code 200 and its content in message). */
    public GetQueryWebResponse queryFileByKey(String key, String fileName, String serialNo, String type) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("key", key);
        p.put("file_name", fileName);
        p.put("type", type);
        return call("queryFileByKey", p, GetQueryWebResponse.class);
    }

    /** The answer the server keeps under a key (code 200 and its content in message). */
    public GetQueryWebResponse queryResponseByKey(String key, String fileName, String serialNo, String type) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("key", key);
        p.put("file_name", fileName);
        p.put("type", type);
        return call("queryResponseByKey", p, GetQueryWebResponse.class);
    }

    /** Uploads a zip file under the key of the software's request (code 200: kept). */
    public BaseResponse uploadzipFileByKey(String serialNo, String path, String fileName,
                                           BasicQueryArgToWebSiteBean arg, boolean isDelete) throws FileNotFoundException {
        // The file is read and encoded before anything is sent. A missing file therefore throws
        // FileNotFoundException with no request made.
        RequestParams p = params(serialNo);
        p.put("key", arg.getKey());
        p.put("data", arg.getData());
        p.put("file_name", fileName);
        p.put("file", base64(new File(path, fileName)));
        try {
            BaseResponse response = call("uploadFileByKey", p, BaseResponse.class);
            // The local file is removed only when asked to and only after the server answers 200.
            // The result of delete is not checked.
            if (isDelete && response != null && response.getCode() == 200) {
                new File(path, fileName).delete();
            }
            return response;
        } catch (HttpException e) {
            // A network failure becomes a null result rather than an exception, so callers must
            // treat null as failure.
            return null;
        }
    }

    /** Hands the software's online request to the server (code 200: taken). */
    public BaseResponse AskOnLineRequestByKey(String serialNo, BasicQueryArgToWebSiteBean arg) {
        RequestParams p = params(serialNo);
        p.put("key", arg.getKey());
        p.put("data", arg.getData());
        try {
            return call("askOnlineRequestByKey", p, BaseResponse.class);
        } catch (HttpException e) {
            return null;
        }
    }

    /** Downloads an ECU file to the place the software named (code 200: saved). */
    public BaseResponse download_ECU_file(String serialNo, BasicDiagDownloadFileBean file) {
        RequestParams p = params(serialNo);
        p.put("file_key", file.getFileKey());
        p.put("file_name", file.getFileName());
        BaseResponse result = new BaseResponse();
        try {
            CommonResponse response = call("downloadEcuFile", p, CommonResponse.class);
            // Here the server signals success with code 0 and sends the file as Base64 in data. A
            // missing answer gives -1, and a nonzero code is passed through. A code 0 answer
            // without data yields a result code of 0.
            if (response == null || response.getCode() != 0 || response.getData() == null) {
                result.setCode(response == null ? -1 : response.getCode());
                return result;
            }
            // The target path is the SD card path, the bean's save path and the file name. For
            // example, save path "ecu" with file name "a.bin" gives <sdcard>/ecu/a.bin.
            File target = new File(PathUtils.getSDCardPath() + File.separator + file.getSavePath(), file.getFileName());
            // The result of mkdirs is not checked. If the folder cannot be made, the
            // FileOutputStream constructor throws an IOException, which is caught below as -1.
            target.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(Base64.decode(response.getData().toString(), Base64.DEFAULT));
            }
            // Success is reported as 200, to match the code the other calls use for success.
            result.setCode(200);
        } catch (HttpException | IOException | IllegalArgumentException e) {
            result.setCode(-1);
        }
        return result;
    }

    /** Uploads an ECU file of the vehicle (code 0: kept). */
    public BaseResponse uploadECUFile(String carName, String localPath) throws FileNotFoundException {
        RequestParams p = getRequestParams();
        p.put("car_name", carName);
        // Only the last path segment is sent as the file name, and no serial_no is added for this
        // call.
        p.put("file_name", new File(localPath).getName());
        p.put("file", base64(new File(localPath)));
        try {
            return call("uploadEcuFile", p, BaseResponse.class);
        } catch (HttpException e) {
            return null;
        }
    }

    public OnLineArithResponse onLineArithQuery(String serialNo, BasicOnlineArithBean bean) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("arith_id", bean.getArithID());
        p.put("data", bean.getData());
        return call("onlineArith", p, OnLineArithResponse.class);
    }

    public OnLineFaultCodeQueryResponse onLineFaultCodeQuery(String serialNo, BasicOnlineCodeLib code) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("code_id", code.getCodeID());
        p.put("small_code", code.getSmallCode());
        return call("onlineFaultCode", p, OnLineFaultCodeQueryResponse.class);
    }

    public OnlineFaultCodeHelpInfo onLineFaultCodeHehpQuery(String serialNo, BasicOnlineCodeLib code) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("help_id", code.getHelpID());
        p.put("help_type", code.getHelpType());
        return call("onlineFaultCodeHelp", p, OnlineFaultCodeHelpInfo.class);
    }

    public OnLineFaultCodesWithSysQueryResponse onLineFaultCodeQueryWithSys(String serialNo, String softPackageId,
                                                                           ArrayList<BasicOnlineCodeLib> codes) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("soft_package_id", softPackageId);
        // Joins the code ids with commas and no leading comma. For example, ids A and B give
        // "A,B", and an empty list sends "".
        StringBuilder ids = new StringBuilder();
        for (BasicOnlineCodeLib code : codes) {
            ids.append(ids.length() == 0 ? "" : ",").append(code.getCodeID());
        }
        p.put("code_ids", ids.toString());
        return call("onlineFaultCodes", p, OnLineFaultCodesWithSysQueryResponse.class);
    }

    /** Tells the server the connector may be used again (its serial state). */
    public BaseResponse updateTheSerialNoState(String serialNo) throws HttpException {
        RequestParams p = params(serialNo);
        p.put("state", "0");
        // Posts to the separate updateSerialNoState address instead of going through call, because
        // that address does not follow the diagWebService + method + ".json" pattern.
        String json = httpManager.post(getSignUrl(DiagnoseUrl.updateSerialNoState, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, BaseResponse.class);
    }

    private static String base64(File file) throws FileNotFoundException {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length when the file is opened. The loop stops at
            // end of file or when the buffer is full, and only the n bytes actually read are
            // encoded.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            for (int r; n < data.length && (r = in.read(data, n, data.length - n)) > 0; ) {
                n += r;
            }
            // NO_WRAP keeps the Base64 text on one line, so the posted parameter has no line
            // breaks.
            return Base64.encodeToString(data, 0, n, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            // Other read errors are wrapped as FileNotFoundException, keeping the cause, so that
            // callers only need to declare that one exception.
            throw (FileNotFoundException) new FileNotFoundException(e.getMessage()).initCause(e);
        }
    }
}
