package com.renvenix.diagnose.module.cloud.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.socket.utils.DiagCarInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds what is sent to the cloud after a diagnosis: the vehicle and its systems' results as
 * report data, and the tablet's position.
 */
public class CloudDataManager {
    private static CloudDataManager mInstance;
    private final Context mContext;
    private volatile boolean saveCrashReport;
    private String[] gps = {"0", "0", ""};

    private CloudDataManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CloudDataManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CloudDataManager(context);
        }
        return mInstance;
    }

    /** Latitude, longitude and where they came from (gps, network or ""), as last known. */
    public String[] getGPSInfo() {
        getLoacationAddress();
        return gps.clone();
    }

    /** Takes the tablet's last known position, when the app may read it. */
    @SuppressLint("MissingPermission")
    public void getLoacationAddress() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    gps = new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), provider};
                    return;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Sends again, on a worker thread, the reports kept in the cache directory because their upload
     * failed (one file each, a JSON list of CloudData); a file goes once all its reports are up.
     */
    public void startUploadCacheReport() {
        File[] files = new File(mContext.getFilesDir(), "cloud_report_cache").listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        new Thread(() -> {
            for (File file : files) {
                try (Reader reader = new FileReader(file)) {
                    CloudData[] reports = new Gson().fromJson(reader, CloudData[].class);
                    boolean sent = true;
                    for (CloudData report : reports) {
                        CloudReportUploadResponse response = new CloudAction(mContext).uploadCloudData(report);
                        sent &= response != null && response.isSuccess();
                    }
                    if (sent) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** While on, a diagnosis that ends abnormally is reported too (report type "crash"). */
    public void startSaveCrashReport() {
        saveCrashReport = true;
    }

    public void stopSaveCrashReport() {
        saveCrashReport = false;
    }

    /** The systems' results (their fault codes and status) as JSON. */
    public JSONArray getFaultCodeJSONObject(List<?> systems) {
        try {
            return new JSONArray(new Gson().toJson(systems == null ? new ArrayList<>() : systems));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The report data of a local fault report: type 1 for a local report, else 0. */
    public ArrayList<CloudData> getCloudDataList(DiagCarInfo car, List<?> systems, boolean local) {
        return getCloudDataList(car, systems, local ? 1 : 0);
    }

    /** The report data of a diagnosis, one item to upload. */
    public ArrayList<CloudData> getCloudDataList(DiagCarInfo car, List<?> systems, int type) {
        CloudData data = new CloudData();
        String[] position = getGPSInfo();
        data.setSerial_no(car.getSerialNo());
        // The start of the diagnosis, a timestamp in seconds as DiagnoseUtils stores it.
        data.setDiagTime((int) car.getDiag_start_time());
        data.setFileName(car.getPackageId() + "_" + car.getDiag_start_time());
        data.setRemote_typ(car.getRemote_type());
        data.setCrash_report_name(saveCrashReport ? "crash" : "");
        data.setReport_type(systems == null ? 1 : 0);
        data.setType(String.valueOf(type));
        data.setUser_id(car.getRemote_tech_id());
        data.setUser_name(car.getRemote_tech_name());
        int supported = systems == null ? 0 : systems.size();
        data.setSupportSystem(String.valueOf(supported));
        data.setUnSupportSystem(String.valueOf(Math.max(0, car.getSysNum() - supported)));
        org.json.JSONObject content = car.getJSONObject(car);
        try {
            content.put("diagnose_data", getFaultCodeJSONObject(systems));
            content.put("lat", position[0]);
            content.put("lon", position[1]);
        } catch (JSONException ignored) {
        }
        data.setContent(content.toString());
        ArrayList<CloudData> list = new ArrayList<>();
        list.add(data);
        return list;
    }

    /** The report summary the car screens show. */
    public TCarReportInfo getTcarReportInfo(DiagCarInfo car, List<?> systems, int type) {
        TCarReportInfo info = new TCarReportInfo();
        info.setVin(car.getVin());
        info.setCar_brand(car.getCarVender());
        info.setCar_style(car.getModel());
        info.setCar_year(car.getYear());
        info.setDevice_sn(car.getSerialNo());
        info.setSub_report_type(String.valueOf(type));
        int supported = systems == null ? 0 : systems.size();
        info.setSupport_system(String.valueOf(supported));
        info.setUn_support_system(String.valueOf(Math.max(0, car.getSysNum() - supported)));
        info.setDiag_time((int) Math.max(0, car.getDiag_end_time() - car.getDiag_start_time()));
        return info;
    }
}
