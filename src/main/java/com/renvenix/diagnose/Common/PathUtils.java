package com.renvenix.diagnose.Common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the diagnosis module keeps its files, all under the package folder PACKAGE_PATH on
 * external storage: per connector serial number its vehicle software (VEHICLES/package/version),
 * and the downloads, logs, images and copied assets.
 */
public class PathUtils {
    /** The package folder under the external storage root; the config's package_path. */
    public static String PACKAGE_PATH = "renvenix";

    private final Context mContext;

    public PathUtils(Context context) {
        mContext = context;
    }

    /** The external storage root, without a trailing separator. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** The folder path under root, ending with a separator (file names are appended to it). */
    public static String getPath(String root, String path) {
        String joined = root + File.separator + path + File.separator;
        return joined.replaceAll("/+", "/");
    }

    public static String getPackagePath() {
        return mkdirs((getSDCardPath() + File.separator + PACKAGE_PATH).replaceAll("/+$", ""));
    }

    public static String getLaunchPath() {
        return getPackagePath();
    }

    public static String getAssetsPath() {
        return mkdirs(getPackagePath() + "/assets") + File.separator;
    }

    public static String getAssetsPath(Context context) {
        return getAssetsPath();
    }

    public static String getDownloadZipPath() {
        return mkdirs(getPackagePath() + "/download");
    }

    public static String getSpecificLogsPath() {
        return mkdirs(getPackagePath() + "/logs/specific");
    }

    public static String getLogsPath() {
        return mkdirs(getPackagePath() + "/logs");
    }

    public static String getLogZipPath() {
        return mkdirs(getPackagePath() + "/logs/zip");
    }

    public static String getImagesPath() {
        return mkdirs(getPackagePath() + "/images");
    }

    public static String getImageCompressPath() {
        return mkdirs(getPackagePath() + "/images/compress");
    }

    public static String getTempImagesPath() {
        return mkdirs(getPackagePath() + "/images/temp");
    }

    public static String getTBoxDataPath() {
        return mkdirs(getPackagePath() + "/tbox") + File.separator;
    }

    public static String getPackageDIAGNOSTICPath() {
        return mkdirs(getPackagePath() + "/DIAGNOSTIC");
    }

    /** The folder of one connector. */
    public static String getSerialNoPath(Context context, String serialNo) {
        return mkdirs(getPackagePath() + File.separator + serialNo);
    }

    /** The vehicle software of one connector: VEHICLES/package/version. */
    public static String getVehiclesPath(Context context, String serialNo) {
        return mkdirs(getSerialNoPath(context, serialNo) + "/VEHICLES");
    }

    /**
     * Where downloaded vehicle software packages (entries package/version/...) are unpacked: the
     * vehicles folder itself, with a trailing separator, as the unzip joins entry names to it.
     */
    public static String getVehiclesZipPath(Context context, String serialNo) {
        return getVehiclesPath(context, serialNo) + File.separator;
    }

    /** The folder of one version of a vehicle software. */
    public String getVersionPath(Context context, String serialNo, String softPackageId, String version) {
        return getVehiclesPath(context, serialNo) + File.separator + softPackageId + File.separator + version;
    }

    /** The same folder relative to the external storage root, as the diagnosis library path is kept. */
    public String getSoftLibPath(Context context, String serialNo, String softPackageId, String version) {
        String path = getVersionPath(context, serialNo, softPackageId, version);
        return path.substring(getSDCardPath().length()) + File.separator;
    }

    /** True when the software's function list (FunPara.so) names the function. */
    public static boolean isAutosearchSupportFunTypeNew(String funParaPath, String function) {
        return readText(new File(funParaPath)).contains(function);
    }

    /** True when the software at libPath (relative to the storage root) supports going back in remote diagnosis. */
    public static boolean getBackFunctionBoolean(String libPath) {
        return libFlag(libPath, "SUPPORT_BACK");
    }

    /** True when the software at libPath shows its own menu titles. */
    public static boolean getMenuShowTitleBoolean(String libPath) {
        return libFlag(libPath, "MENU_SHOW_TITLE");
    }

    private static boolean libFlag(String libPath, String flag) {
        if (libPath == null) {
            return false;
        }
        String path = libPath.startsWith(getSDCardPath()) ? libPath : getSDCardPath() + File.separator + libPath;
        return readText(new File(path, "FunPara.so")).contains(flag);
    }

    private static String readText(File file) {
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            for (int r; n < data.length && (r = in.read(data, n, data.length - n)) > 0; ) {
                n += r;
            }
            return new String(data, 0, n, "ISO-8859-1");
        } catch (IOException e) {
            return "";
        }
    }

    private static String mkdirs(String path) {
        new File(path).mkdirs();
        return path;
    }
}
