/*
 * Lays out and manages the app's local storage. The path getters build folder paths under one
 * external storage root plus a fixed "golo_partner" folder, and the create and screenshot helpers
 * write files under those paths, while the copy, read, delete and unzip helpers take any paths
 * they are given. getSDRootPath is the single source of the root, so every folder path changes
 * with it. Unzipping runs inside a task handed to ThreadPoolManager and reports completion through
 * UnZipFileListener; the other helpers run on the caller's thread.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.renvenix.golo3.six.utils.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 管理本地文件，规划goloPartner的存储路径
 */
public class FileTool {

    /**
     * Called from inside the extraction task once the loop has gone through every entry; an
     * interrupt, a ZipException or an IOException ends the task without this call.
     */
    public interface UnZipFileListener {
        /**
         * 当解压完成时，回调
         *
         * @param zipFilePath 源文件
         * @param unZipPath   解压的目录
         */
        void onUnZipFileFinish(String zipFilePath, String unZipPath);
    }

    /**
     * ROOT sits directly under the storage root, and getPath4Name joins each of the other five
     * names under ROOT as a child folder.
     */
    private static final String ROOT = "golo_partner";
    private static final String IMAGE = "image";
    private static final String VIDEO = "video";
    private static final String APK = "apk";
    private static final String LOG = "log";
    private static final String CRASH = "crash";


    /**
     * Private so the class is used only through its static methods.
     */
    private FileTool() {
    }


    /**
     * 判断存储卡是否可用,如果不可用,返回false
     *
     * @return true:sd卡可用，反之不可用
     */
    public static boolean sdCardIsUsed() {
        // Only the MEDIA_MOUNTED state counts; a read-only mount, or a removed or unmounted card,
        // yields false.
        return android.os.Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) ? true : false;
    }

    /**
     * 返回存储根路径
     *
     * @return 存储根路径，以分隔符结尾
     */
    public static String getSDRootPath() {
        String path;
        // From Android 11 (API 30) a fixed app-specific files directory is used instead of the
        // public external storage root; either way the result ends with a separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // android 11后
            path = "/storage/emulated/0/Android/data/com.hw.golocar/files";
        } else {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        return path + File.separator;
    }

    /**
     * 返回goloPartner的根目录 /mnt/sdcard/golo_partner/
     */
    private static String getRootPath() {
        // getSDRootPath already ends with a separator and another is added here, so a pre-Android
        // 11 root of /storage/emulated/0 gives /storage/emulated/0//golo_partner/.
        String tempPath = getSDRootPath();
        if (!StringUtils.isEmpty(tempPath))
            return tempPath + File.separator + ROOT + File.separator;
        else
            return "";
    }

    public static String getImagePath() {
        return getPath4Name(IMAGE);
    }

    public static String getVideoPath() {
        return getPath4Name(VIDEO);
    }

    public static String getApkPath() {
        return getPath4Name(APK);
    }

    public static String getLogPath() {
        return getPath4Name(LOG);
    }

    public static String getCrashPath() {
        return getPath4Name(CRASH);
    }


    /**
     * Only builds the string and creates no folder. Returns "" when the child name is empty or no
     * root is available; otherwise the result is the ROOT path plus the child name and a trailing
     * separator, e.g. "image" gives <root>/golo_partner/image/.
     */
    public static String getPath4Name(final String childDirName) {
        if (StringUtils.isEmpty(childDirName)) {
            return "";
        }
        String tempPath = getRootPath();
        if (StringUtils.isEmpty(tempPath)) {
            return "";
        }
        return tempPath + childDirName + File.separator;
    }


    /**
     * Creates the file fileName in the apk folder, or returns it if it already exists;
     * createNameFile4Path covers the failure cases.
     */
    public static File createApkFile(String fileName) throws IOException {
        return createNameFile4Path(APK, fileName);
    }

    /**
     * An empty folder path or a blank file name is reported as an IOException. A failure in mkdirs
     * or createNewFile is only logged and turns into a null return, so callers must check for null
     * as well as catch. An existing file is returned as it is and is not truncated.
     */
    public static File createNameFile4Path(String dirName, String fileName)
            throws IOException {

        String path = getPath4Name(dirName);
        if (path.trim().equals("")) {
            throw new IOException("sd no found");
        }

        if (fileName == null || fileName.trim().equals("")) {
            throw new IOException("file name is null");
        }

        try {
            File root = new File(path);
            if (!root.exists()) {
                // The result of mkdirs is not checked; if it fails, createNewFile below throws and
                // the method returns null.
                root.mkdirs();
            }
            File file = new File(root, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            L.i(FileTool.class.getSimpleName(),
                    "createNameFile4Path", "e=" + e.toString());
        }

        return null;

    }


    /**
     * Streams srcFile into destFile in 5 KB chunks, creating or truncating destFile. IOExceptions
     * reach the caller after the finally block closes whichever streams were opened.
     */
    public static void copyFile(File srcFile, File destFile) throws IOException {
        BufferedInputStream inBuff = null;
        BufferedOutputStream outBuff = null;
        try {
            // 新建文件输入流并对它进行缓冲
            inBuff = new BufferedInputStream(new FileInputStream(srcFile));
            // 新建文件输出流并对它进行缓冲
            outBuff = new BufferedOutputStream(new FileOutputStream(destFile));
            // 缓冲数组
            byte[] b = new byte[5 * 1024];
            int len;
            while ((len = inBuff.read(b)) != -1) {
                outBuff.write(b, 0, len);
            }
            // 刷新此缓冲的输出流
            outBuff.flush();
        } finally {
            // 关闭流
            if (inBuff != null)
                inBuff.close();
            if (outBuff != null)
                outBuff.close();
        }
    }


    /**
     * Returns at once, and extraction runs in a Runnable handed to ThreadPoolManager under this
     * class's simple name. Each entry is written to unZipPath plus the entry name, and parent
     * folders are created as needed.
     */
    public static void unZipFiles(final File zipFile, final String unZipPath, final UnZipFileListener listener) {
        ThreadPoolManager.getInstance(FileTool.class.getSimpleName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                // An interrupt before the start, or between entries, ends the task early. The
                // finally block still closes the ZipFile, and the listener is not called.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                InputStream is;
                ZipFile zipfile = null;
                try {
                    zipfile = new ZipFile(zipFile);
                    File baseDir = new File(unZipPath + File.separator);
                    Enumeration<?> e = zipfile.entries();
                    while (e.hasMoreElements()) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        ZipEntry zipEntry = (ZipEntry) e.nextElement();
                        is = zipfile.getInputStream(zipEntry);
                        Log.e("unZipFiles", zipEntry.getName() + "-");
                        // Entry names are joined to unZipPath as they are, so "sub/a.txt" lands at
                        // unZipPath/sub/a.txt.
                        String zipEntryName = String.format("%s%s%s", unZipPath, File.separator, zipEntry.getName());
                        // Entries whose canonical target falls outside unZipPath are skipped: with
                        // unZipPath /data/out, entry ../x resolves to /data/x, which does not
                        // start with /data/out/. An IOException from the canonical-path lookup
                        // aborts the whole extraction.
                        if (!isInsideDir(baseDir, new File(zipEntryName))) {
                            Log.e("unZipFiles", zipEntry.getName() + " skipped");
                            is.close();
                            continue;
                        }
                        // The text before the last separator is the entry's parent folder. A
                        // directory entry such as "sub/" ends with a separator, so this is the
                        // folder itself: mkdirs creates it and the isDirectory check below then
                        // skips it.
                        String folerPath = zipEntryName.substring(0, zipEntryName.lastIndexOf(File.separator));
                        File folerFile = new File(folerPath);
                        Log.e("unZipFiles", folerFile.getAbsolutePath() + "-");
                        if (!folerFile.exists()) {
                            boolean mkdirs = folerFile.mkdirs();
                            if (mkdirs) {
                                Log.e("unZipFiles", zipEntryName + "-");
                            } else {
                                Log.e("unZipFiles", "-");
                            }
                        }
                        File fff = new File(zipEntryName);
                        // Directory entries exist on disk by this point and have no content to
                        // copy.
                        if (fff.isDirectory()){
                            continue;
                        }
                        Log.e("unZipFiles", zipEntryName + "-");
                        OutputStream ous = null;
                        try {
                            ous = new FileOutputStream(zipEntryName);
                            byte[] b = new byte[1024];
                            int de;
                            // Copies in 1 KB chunks until read reports end of stream. The nested
                            // finally closes the entry stream first, and still closes the output
                            // file if that first close throws.
                            while ((de = is.read(b)) > 0) {
                                ous.write(b, 0, de);
                            }
                        } finally {
                            try {
                                is.close();
                            } finally {
                                if (ous != null) {
                                    ous.close();
                                }
                            }
                        }
                    }
                    // 通知完成
                    GoloLog.v("zipFile", zipFile.getAbsolutePath());
                    // This is reached only after the loop has gone through every entry, so entries
                    // skipped by the folder check do not prevent the callback.
                    listener.onUnZipFileFinish(zipFile.getAbsolutePath(),
                            unZipPath);
                } catch (ZipException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (zipfile != null) {
                        try {
                            zipfile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The separator added to basePath keeps a sibling such as /data/output from matching a base of
     * /data/out.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 读取文件中的内容;
     *
     * @param filePath 文件路径
     * @return 文件内容，每行以换行符结尾
     * @throws IOException
     */
    public static String read(String filePath) throws IOException {
        // The FileReader is opened outside the try, so a missing file throws FileNotFoundException
        // before there is anything to close.
        BufferedReader bufferedReader = new BufferedReader(new FileReader(
                filePath));
        String str;
        StringBuilder sb = new StringBuilder();
        try {
            // readLine drops line terminators, so \r\n and \n both come back as \n, and a last
            // line gets a trailing \n even if the file had none. An empty file yields "".
            while ((str = bufferedReader.readLine()) != null) {
                sb.append(str).append("\n");
            }
        } finally {
            bufferedReader.close();
        }
        return sb.toString();
    }

    //删除文件及其目录下的文件
    public static void deleFile(File file) {
        // Null or nonexistent paths are ignored. Directories are walked recursively, so every file
        // in the tree is deleted but the directories themselves stay in place. The results of
        // delete are not checked.
        if (file == null) {
            return;
        }
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File file2 : files) {
                    deleFile(file2);
                }
            }
        }
    }

    //删除文件及其目录下的文件
    public static void deleFile(String filepath) {
        // Wraps the path in a File, and the rules of deleFile(File) apply.
        File file = new File(filepath);
        deleFile(file);
    }

    /**
     * Captures mView through its drawing cache and saves it as a PNG in the image folder, named by
     * the current time in milliseconds. It then shows a toast, inserts a copy into MediaStore and
     * asks the media scanner to index the file. Failures inside the try are only printed.
     */
    public static void GetandSaveCurrentImage(Context context, View mView) {
        //得到当前界面的图像
        Bitmap Bmp = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        //View是你需要截图的View
        mView.setDrawingCacheEnabled(true);
        Bmp = mView.getDrawingCache();
        String SavePath = getPath4Name(IMAGE);
        //保存图片到sdcard
        try {
            File fileFolder = new File(SavePath);


            // Example: at a millisecond time of 12345 the file is <image folder>12345.png.
            String filePath = SavePath + System.currentTimeMillis() + ".png";
            File file = new File(filePath);


            if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
                fileFolder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                Bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Utils.showToast(context,"截屏文件已保存至" + getPath4Name(IMAGE) + "下");



            try {
                // insertImage stores a separate entry in the media provider, titled with the full
                // file path. Its FileNotFoundException is caught here, so the scan broadcast below
                // still runs.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), filePath, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            //最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            context.sendBroadcast(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // This broadcast for the whole storage root is sent outside the try, so it goes out even
        // when saving failed.
        String rootSDPath = getSDRootPath();
        //然后发广播告诉图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + rootSDPath)));
    }
}
