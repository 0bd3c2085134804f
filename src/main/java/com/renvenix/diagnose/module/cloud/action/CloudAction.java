/*
 * REST calls to the cloud, each built the same way. Common parameters come from signed(), then the
 * call adds its own values, and getSignUrl signs everything put so far. The request then goes out
 * as a GET or POST through the shared httpManager. An empty answer gives null, and a body Gson
 * cannot parse raises HttpException from jsonToBean. getVinByPlateNumber and UploadLicensePlatePic
 * unwrap a CommonResponse to its data as text.
 */
package com.renvenix.diagnose.module.cloud.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudReportListResponse;
import com.renvenix.diagnose.module.cloud.model.CloudReportUploadResponse;
import com.renvenix.diagnose.module.cloud.model.PlateResponse;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.BaseDataResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** The cloud's REST calls: diagnosis reports, plates and VINs, black-box records. */
public class CloudAction extends BaseAction {
    public CloudAction(Context context) {
        super(context);
    }

    /**
     * Adds the stored connector serial ("" when none is stored) to the app and user parameters; it
     * does not sign, the signature comes later from getSignUrl.
     */
    private RequestParams signed() {
        RequestParams p = getRequestParams();
        p.put("serial_no", PreferencesManager.getInstance(mContext).get("serialNo", ""));
        return p;
    }

    /** Uploads one diagnosis report. */
    public CloudReportUploadResponse uploadCloudData(CloudData data) throws HttpException {
        RequestParams p = signed();
        // The report's own serial is put under the same key the stored serial used.
        p.put("serial_no", data.getSerial_no());
        p.put("diagnose_no", data.getDiagnose_no());
        p.put("file_name", data.getFileName());
        p.put("report_type", data.getReport_type());
        p.put("type", data.getType());
        // remote_typ is sent as remote_type.
        p.put("remote_type", data.getRemote_typ());
        p.put("diag_time", data.getDiagTime());
        p.put("support_system", data.getSupportSystem());
        p.put("unsupport_system", data.getUnSupportSystem());
        p.put("content", data.getContent());
        // Signing must come after the last put, since a parameter added later is not covered by
        // the sign value.
        String json = httpManager.post(getSignUrl(DiagnoseUrl.cloudReportUpload, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, CloudReportUploadResponse.class);
    }

    /** The reports kept for a vehicle (by VIN or plate), a page at a time. */
    public CloudReportListResponse getCloudHistroyList(String vin, String plate, String model, String year,
                                                       String system, int page, int size, int start, int end) throws HttpException {
        RequestParams p = signed();
        p.put("vin", vin);
        p.put("plate_number", plate);
        p.put("model", model);
        p.put("year", year);
        p.put("system", system);
        // page, size and the start and end times are ints, passed as given with no range checks
        // here.
        p.put("page", page);
        p.put("size", size);
        p.put("start_time", start);
        p.put("end_time", end);
        String json = httpManager.get(getSignUrl(DiagnoseUrl.cloudReportList, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, CloudReportListResponse.class);
    }

    /** The reports of diagnoses that ended abnormally, for a vehicle. */
    public CloudReportListResponse getCloudHistroyListCrash(String vin, String plate) throws HttpException {
        RequestParams p = signed();
        p.put("vin", vin);
        p.put("plate_number", plate);
        String json = httpManager.get(getSignUrl(DiagnoseUrl.cloudReportListCrash, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, CloudReportListResponse.class);
    }

    public PlateResponse getPlateByVin(String vin) throws HttpException {
        RequestParams p = signed();
        p.put("vin", vin);
        String json = httpManager.get(getSignUrl(DiagnoseUrl.plateByVin, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, PlateResponse.class);
    }

    /** The VIN the cloud knows for a plate, or null. */
    public String getVinByPlateNumber(String plate) throws HttpException {
        RequestParams p = signed();
        p.put("plate_number", plate);
        String json = httpManager.get(getSignUrl(DiagnoseUrl.vinByPlate, p), p);
        CommonResponse response = TextUtils.isEmpty(json) ? null : jsonToBean(json, CommonResponse.class);
        // Null for an empty answer, a code other than 0 or absent data; otherwise the data's text
        // form.
        return response == null || response.getCode() != 0 || response.getData() == null ? null : response.getData().toString();
    }

    /** Uploads a plate photo; the address it is kept at, or null. */
    public String UploadLicensePlatePic(String path) throws HttpException {
        RequestParams p = signed();
        try (FileInputStream in = new FileInputStream(new File(path))) {
            // The whole file is held in memory, sized by its length at this moment.
            byte[] data = new byte[(int) new File(path).length()];
            int n = 0;
            // Fills the buffer until it is full or read reports end of stream; a 5096-byte file
            // read as 4096 then 1000 ends with n at 5096.
            for (int r; n < data.length && (r = in.read(data, n, data.length - n)) > 0; ) {
                n += r;
            }
            // NO_WRAP keeps the Base64 text on one line, and only the n bytes read are encoded.
            p.put("pic", android.util.Base64.encodeToString(data, 0, n, android.util.Base64.NO_WRAP));
        } catch (IOException e) {
            // A missing or unreadable file fails here, before any request is sent.
            throw new HttpException(e);
        }
        String json = httpManager.post(getSignUrl(DiagnoseUrl.uploadPlatePic, p), p);
        CommonResponse response = TextUtils.isEmpty(json) ? null : jsonToBean(json, CommonResponse.class);
        // Same unwrapping as getVinByPlateNumber: null unless code is 0 and data is present.
        return response == null || response.getCode() != 0 || response.getData() == null ? null : response.getData().toString();
    }

    /** Uploads a black-box recording of the connector. */
    public BaseDataResponse UploadBlackboxData(String data, String serialNo, int time) throws HttpException {
        RequestParams p = signed();
        // The serialNo argument is put under the key signed() already filled.
        p.put("serial_no", serialNo);
        p.put("record_time", time);
        p.put("data", data);
        String json = httpManager.post(getSignUrl(DiagnoseUrl.uploadBlackbox, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, BaseDataResponse.class);
    }
}
