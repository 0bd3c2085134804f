/*
 * Wraps the calls of the diagnostic-log feedback service. sendDiagnosticLog uploads a log's zip as
 * a multipart form through its own lazily built OkHttp client. When the log cannot be delivered
 * now, it hands the log to DiagnoseLogOfflineFeedbackManager to keep. The query and reopen calls
 * post plain forms through SyncHttpClient. Every answer is turned into its response bean by Gson
 * in toBean, where an empty or malformed answer becomes an HttpException.
 */
package com.renvenix.feedback.action;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hw.baseproject.config.ServerInterceptor;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.feedback.model.DiagLogHistoryDetailResponse;
import com.renvenix.feedback.model.DiagLogHistoryResponse;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SyncHttpClient;
import com.renvenix.framework.utils.NLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The calls of the diagnostic-log feedback service: send a log, list the device's sent logs, read
 * a log's answer and category, and continue the feedback on a log. A log that cannot be sent now
 * (no connection: code -1, or the service asks for later: code 656) is kept offline.
 */
public class SettingAction {
    private static final String TAG = "SettingAction";
    /** The feedback service (its host is replaced by the server setting). */
    private static final String SERVICE = "http://feedback.example/diagLog/";
    /**
     * The code given to a send that got no usable HTTP answer. 656 is the service's own code for
     * trying later.
     */
    public static final int CODE_OFFLINE = -1;
    public static final int CODE_SERVER_BUSY = 656;

    private final Context mContext;
    /**
     * Shared by all instances and built on the first upload.
     */
    private static OkHttpClient uploadClient;

    public SettingAction(Context context) {
        mContext = context;
    }

    /**
     * Builds the form from the log info and the user's fields, posts it and returns the service's
     * answer. Any IO failure or non-success status becomes a response with code -1. That code, or
     * 656, saves the log offline before the response is returned, so callers still see which case
     * happened.
     */
    public UploadDiagnosticLogResponse sendDiagnosticLog(DiagnoseLogFileInfo info, String remark, String logType,
                                                         String lang, String subType) throws HttpException {
        File zip = new File(info.getZipFilePath());
        // Text parts go through nonNull, so an absent value is sent as an empty field. The zip is
        // sent as the file part under its own file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("serialNo", String.valueOf(info.getDeviceSN()))
                .addFormDataPart("softPackageId", String.valueOf(info.getVehicleSoftname()))
                .addFormDataPart("model", nonNull(info.getModel()))
                .addFormDataPart("year", nonNull(info.getYear()))
                .addFormDataPart("vin", nonNull(info.getVIN()))
                .addFormDataPart("createDate", String.valueOf(info.getCreateDate()))
                .addFormDataPart("remark", nonNull(remark))
                .addFormDataPart("logType", nonNull(logType))
                .addFormDataPart("lang", nonNull(lang))
                .addFormDataPart("subLogType", nonNull(subType))
                .addFormDataPart("file", zip.getName(), RequestBody.create(MediaType.parse("application/zip"), zip))
                .build();
        UploadDiagnosticLogResponse response;
        // try-with-resources closes the answer and its body on every path.
        try (Response answer = client().newCall(new Request.Builder().url(SERVICE + "sendDiagnosticLog").post(body).build()).execute()) {
            // A non-success status is raised as an IOException, so it takes the same offline path
            // as a lost connection.
            if (!answer.isSuccessful()) {
                throw new IOException("HTTP " + answer.code());
            }
            response = toBean(answer.body().string(), UploadDiagnosticLogResponse.class);
        } catch (IOException e) {
            NLog.e(TAG, "log not sent: " + e);
            response = new UploadDiagnosticLogResponse();
            response.setCode(CODE_OFFLINE);
        }
        // Only these two codes are kept for later; any other code is returned without saving.
        if (response.getCode() == CODE_OFFLINE || response.getCode() == CODE_SERVER_BUSY) {
            new DiagnoseLogOfflineFeedbackManager(mContext, PathUtils.getPackagePath())
                    .saveOfflineFeedbackItem(info, remark, logType, lang, subType);
        }
        return response;
    }

    /** The diagnostic logs this device sent, newest first. */
    public DiagLogHistoryResponse queryDiagnosticLogHistory(String serialNo) throws HttpException {
        return call("queryDiagnosticLogHistory", new RequestParams("serialNo", serialNo), DiagLogHistoryResponse.class);
    }

    public DiagLogHistoryDetailResponse queryDiagnosticLogDetail(String logId) throws HttpException {
        return call("queryDiagnosticLogDetail", new RequestParams("logId", logId), DiagLogHistoryDetailResponse.class);
    }

    public DiagnosticLogCategoryResponse queryDiagnosticLogCategory(String logId) throws HttpException {
        return call("queryDiagnosticLogCategory", new RequestParams("logId", logId), DiagnosticLogCategoryResponse.class);
    }

    /** Adds the remark to a log that was answered, so that it is looked at again. */
    public BaseResponse reopenDiagnosticLog(String logId, String remark) throws HttpException {
        // The remark travels as a second form field next to the log id.
        RequestParams params = new RequestParams("logId", logId);
        params.put("remark", remark);
        return call("reopenDiagnosticLog", params, BaseResponse.class);
    }

    /**
     * Posts the form to the service address plus the method name and parses the reply into the
     * given type.
     */
    private <T> T call(String method, RequestParams params, Class<T> type) throws HttpException {
        return toBean(SyncHttpClient.getInstance().post(SERVICE + method, params), type);
    }

    private static <T> T toBean(String json, Class<T> type) throws HttpException {
        try {
            // Gson gives null for an empty reply. That is turned into an HttpException, just as a
            // syntax error is, so callers never get a null bean.
            T bean = new Gson().fromJson(json, type);
            if (bean == null) {
                throw new HttpException("empty answer");
            }
            return bean;
        } catch (JsonSyntaxException e) {
            throw new HttpException(e);
        }
    }

    private static synchronized OkHttpClient client() {
        if (uploadClient == null) {
            // The write timeout is the longest of the three, which leaves time to send a large
            // zip.
            uploadClient = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).build();
        }
        return uploadClient;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
