/*
 * Answers local version questions for the upgrade check: the version of an installed app, the
 * firmware version read from DOWNLOAD.ini under the vehicle path of the serial stored in
 * preferences, and the highest installed diagnostic software version looked up through
 * CarIconUtils. App and firmware versions are returned starting with 'V' so they can be compared
 * with server version strings. It also builds download file names and maps a vehicle software
 * status to an upload type.
 */
package com.renvenix.diagnose.utils.software;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class UpgradeUtils {
    private Context mContext;
    private CarIconUtils carIconUtils;
    private String tag = UpgradeUtils.class.getSimpleName();

    public UpgradeUtils(Context context) {
        this.mContext = context;
        carIconUtils = CarIconUtils.getInstance(mContext);
    }

    /**
     * Returns null when the package is not installed and "" when it has no versionName.
     */
    public String getAPPVersion(String pkgName) {

        PackageManager pckMan = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pckMan.getPackageInfo(pkgName, 0);
            // Example: "1.2.3" becomes "V1.2.3", while "v1.2.3" and "V1.2.3" are returned
            // unchanged.
            StringBuffer buffer = new StringBuffer(TextUtils.isEmpty(packageInfo.versionName) ? "" : packageInfo.versionName);
            if (buffer.length() == 0 || buffer.charAt(0) == 'V' || buffer.charAt(0) == 'v') {

            } else {
                buffer.insert(0, 'V');
            }
            NLog.d(tag, "getAPPVersion packageName: " + pkgName + " verLocal：" + buffer);
            return buffer.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getFirmwareVersion() {
        // Uses the serial saved in preferences, not a serial passed by the caller.
        String serial = PreferencesManager.getInstance(mContext).get("serialNo");
        String downloadbinPath = PathUtils.getVehiclesZipPath(mContext, serial)
                + "Diagnostic/Configure/Download/DOWNLOAD.ini";

        File downbin = new File(downloadbinPath);
        // Returns null when the file is missing, cannot be opened or read, or has no Version key.
        if (!downbin.isFile()) {
            return null;
        }
        FileInputStream ifs = null;
        try {
            ifs = new FileInputStream(downbin);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        }
        Properties properties = new Properties();
        try {
            properties.load(ifs);
        } catch (IOException e1) {
            e1.printStackTrace();
            try {
                ifs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        String vors = properties.getProperty("Version");
        if (vors == null) {
            // The stream is closed before each return once it has been opened.
            try {
                ifs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        StringBuffer buffer = new StringBuffer(vors);

        // An empty Version value is returned as "" without a prefix.
        if (buffer.length() > 0) {

            if (buffer.charAt(0) == 'V' || buffer.charAt(0) == 'v') {

            } else {
                buffer.insert(0, 'V');
            }

        }
        Log.d(tag, "getFirmwareVersion: " + buffer.toString());
        try {
            ifs.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();

    }


    /**
     * Example: id ABC, version V10.20 and type 2 give "ABC_V10_20_" plus the language code and
     * ".zip"; type 1 ends in ".apk", and any other type gets no extension.
     */
    public String getDownloadFileName(X431PadDtoSoft info) {
        // 版本号中的点转换成下划线
        String verName = info.getVersionNo().replace(".", "_");
        // 软件包id_版本号_语言代码
        StringBuilder fileName = new StringBuilder(info.getSoftPackageID() + "_" + verName + "_"
                + LangManager.getLangCode(info.getLanId()));

        if (info.getType() == 1) {
            fileName.append(".apk");
        } else if (info.getType() == 2) {
            fileName.append(".zip");
        } else if (info.getType() == 3) {
            fileName.append(".zip");
        }

        return fileName.toString();
    }

    /**
     * Looks up the installed version with one language code, then retries with the alternate code
     * from getLangCode1 when the first finds nothing.
     */
    public String getDiagSoftVersion(String serialNo, String cDiagSoftSID, String languageid) {
        NLog.d(tag, "getDiagSoftVersion" + " enter,softId=" + cDiagSoftSID + ",lanId=" + languageid);
        String langCode = LangManager.getLangCode(languageid);
        String oldVerNo = carIconUtils.getMaxVersionBySoftId(serialNo, cDiagSoftSID,langCode );

        if (TextUtils.isEmpty(oldVerNo)) {
            String langCode1 = LangManager.getLangCode1(languageid);
            // 查不到时改用另一种语言代码再查
            oldVerNo = carIconUtils.getMaxVersionBySoftId(serialNo, cDiagSoftSID, langCode1);
        }
        // "V00.00" is treated as not installed and becomes ""; the result can still be null if
        // neither lookup returns a value.
        if (!TextUtils.isEmpty(oldVerNo) && oldVerNo.compareToIgnoreCase("V00.00") == 0)
            oldVerNo = "";
        return oldVerNo;
    }


    public static final String TCAR_SOFTWARE_HAS_UPGRADE = "tcar_software_has_upgrade";

    /**
     * Maps statuses 1, 2 and 6 to 3, 4 to 1 and 5 to 2; any other value, such as 0 or 3, gives 4.
     */
    public int correctStateForUpload(int vehSoftStatus) {
        int type = 4;

        if (vehSoftStatus == 1 || vehSoftStatus == 2) {
            type = 3;
        } else if (vehSoftStatus == 4) {
            type = 1;
        } else if (vehSoftStatus == 5) {
            type = 2;
        } else if (vehSoftStatus == 6) {
            type = 3;
        }

        return type;
    }
}
