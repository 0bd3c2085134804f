/*
 * Static helpers for file work on Android: saving bitmaps, strings, bytes and streams; reading
 * text back; unpacking zip archives into a target folder; copying selected assets to local storage
 * when their MD5 differs; parsing and writing ini-style files; sending multipart uploads; deleting
 * trees; and reporting free storage. Extraction passes every entry name through checkEntryName,
 * which rejects '..' segments, and creates folders through createFileSafely, which renames a
 * freshly made temporary sibling directory into place. Three small record files under a
 * bufferPeriod folder each hold two values joined by '_'. Each update method reads its file with
 * the matching read method, merges in the new values and rewrites it through the save method,
 * which writes via saveFile; the read side splits with GetFileInfo. Most methods catch failures
 * and return false, null or an empty string, while post throws HttpException. The methods marked
 * synchronized share the class lock, so no two of them run at once.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.utils.BitmapUtils;
import com.renvenix.diagnose.utils.DESUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.http.HttpException;
import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件操作类
 */
public class FileUtils {

    /**
     * Log tag for the NLog calls in this class; getSimpleName makes it "FileUtils".
     */
    private static final String tag = FileUtils.class.getSimpleName();

    /**
     * 检测文件是否存在
     *
     * @param filePath 文件路径
     * @return 文件是否存在
     */
    public static boolean isFileExits(String filePath) {
        // Only a thin wrapper over File.exists, so it returns true for directories as well as
        // files; a null path makes the File constructor throw NullPointerException.
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Bitmap
     *
     * @param bitmap   要保存的图片的内容
     * @param filePath 保存的方式路径
     * @return 是否保存成功
     */
    public static boolean saveFile(Bitmap bitmap, String filePath) {

        // A null bitmap is rejected before anything touches the disk, so no empty file is left
        // behind.
        if (bitmap == null) {
            return false;
        }

        OutputStream out = null;
        try {
            File file = new File(filePath);
            // The file is created only when missing; an existing file is truncated by the
            // FileOutputStream opened next, so the bitmap always replaces old content.
            if (!file.exists()) {
                boolean create = file.createNewFile();
                if (!create) {
                    return false;
                }
            }
            out = new FileOutputStream(file);

            // The format follows the lower-cased extension with PNG as default: "shot.JPG" gives
            // JPEG, "shot.png" PNG, and "shot.jpeg" matches neither test and stays PNG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            String lowerCase = filePath.toLowerCase(Locale.getDefault());
            if (lowerCase.endsWith(".jpg")) {
                format = Bitmap.CompressFormat.JPEG;
            } else if (lowerCase.endsWith(".png")) {
                format = Bitmap.CompressFormat.PNG;
            }
            // Quality 100 is the highest JPEG setting; PNG is lossless and ignores the value.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * @param content  要保存文件的内容
     * @param filePath 保存的方式路径
     * @return 是否保存成功
     */
    public static boolean saveFile(String content, String filePath) {

        // Null or empty content returns false without creating the file; anything else is encoded
        // as UTF-8 and handed to the byte-array overload.
        if (!TextUtils.isEmpty(content)) {
            try {
                byte[] bytes = content.getBytes("UTF-8");
                return saveFile(bytes, filePath);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * @param bytes    要保存文件的内容
     * @param filePath 保存的方式路径
     * @return 是否保存成功
     */
    public static boolean saveFile(byte[] bytes, String filePath) {

        // A null array returns false, but an empty array still truncates or creates the file and
        // returns true.
        if (bytes != null) {

            FileOutputStream out = null;
            try {
                File file = new File(filePath);
                // A failed createNewFile is only printed; success is decided by the
                // FileOutputStream below, which creates the file itself when the parent folder
                // exists.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                out = new FileOutputStream(file);
                out.write(bytes);
                out.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 往文件的末尾添加内容
     *
     * @param content  要保存文件的内容
     * @param filePath 保存的方式路径
     * @return 是否保存成功
     */
    public static boolean saveFileAppend(String content, String filePath) {

        // Null content returns false; an empty string still opens the file in append mode and so
        // creates it when missing.
        if (content != null) {
            BufferedWriter writer = null;

            try {
                File file = new File(filePath);
                // The true flag appends to the end instead of truncating, and the writer uses the
                // platform default charset because none is given.
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(file, true)));
                writer.write(content);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @param ins      要保存文件的内容(输入流)
     * @param filePath 保存的方式路径
     * @return 是否保存成功，输入流为空时返回true
     */
    public static boolean saveFile(InputStream ins, String filePath) {

        // A null stream skips all work and returns true with no file written.
        File file = new File(filePath);
        FileOutputStream out = null;

        if (ins != null) {
            try {
                // The target is truncated and filled in 1 KB chunks until read returns -1.
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = ins.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Both streams are closed here, so the caller's stream is consumed and cannot be
                // reused; a return inside this finally replaces the later true, so a failed close
                // or flush reports false even after every byte was copied.
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                if (out != null) {
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * @param ins      要保存文件的内容(输入流)
     * @param filePath 保存的方式路径
     * @return 始终返回false
     */
    public static boolean saveFile(InputStream ins, String filePath,
                                   String reName) {

        File file = new File(filePath);
        FileOutputStream out = null;

        if (ins != null) {
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = ins.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // The input stream is closed whether or not copying worked, so the caller gives up
                // ownership of it on every path.
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            // 写入成功后同样返回false
            return false;
        }
        return false;
    }

    /**
     * 读APP私有目录
     *
     * @param filePath 读取文件的路径
     * @return 读取内容
     */
    public static String readFile(String filePath) {
        // Lines are read as UTF-8 and joined without separators, so a file holding "a\nb" yields
        // "ab"; a missing or unreadable file yields "".
        FileInputStream fin;
        StringBuilder result = new StringBuilder();
        try {
            fin = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    fin, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            fin.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 读APP私有目录
     *
     * @param filePath 读取文件的路径
     * @param charSet  编码格式
     * @return 读取内容
     */
    public static String readFile(String filePath, String charSet) {
        // Same as the UTF-8 version but with the caller's charset; an unknown charset name raises
        // UnsupportedEncodingException, an IOException, so the result is "".
        FileInputStream fin;
        StringBuilder result = new StringBuilder();
        try {
            fin = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    fin, charSet));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            fin.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 读文件内容，并添加换行符
     *
     * @param filePath 读取文件的路径
     * @param charSet  编码格式
     * @return 读取到的内容
     */
    public static String readFileAddNewLine(String filePath, String charSet) {
        // lineSeparator is "\n" only for the first line and "" after, so only the first line gets
        // a newline: "a\nb\nc" becomes "a\nbc".
        FileInputStream fin;
        StringBuilder result = new StringBuilder();
        try {
            fin = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    fin, charSet));
            String line;
            String lineSeparator = "\n";
            while ((line = reader.readLine()) != null) {
                result.append(line + lineSeparator);
                lineSeparator = "";
            }
            reader.close();
            fin.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 读SD卡中内容，并返回String型内容
     *
     * @param filePath 读取文件的路径
     * @return 读取到的内容
     */
    public static String readFileSdcard(String filePath) {
        // The buffer is sized by available(), which for a regular file is the remaining byte
        // count. A single read then fills it and the bytes are decoded as UTF-8 through
        // EncodingUtils; any failure leaves "".
        FileInputStream fin = null;
        String res = "";
        try {
            fin = new FileInputStream(filePath);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 获取资源栏中的文件
     */
    public static InputStream getRawStream(Context context, int resId) {
        // Returns null when the resource id cannot be opened; the caller owns and must close a
        // non-null stream.
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * 获取资源assets中的文件
     */
    public static InputStream getAssetsStream(Context context, String resId) {
        // resId is an asset path relative to the assets root, such as "sub/file.txt"; the result
        // is null when the asset cannot be opened, otherwise the caller closes it.
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * 将byte[]数组转换为输入流
     */
    public static InputStream byte2InputStream(byte[] data) {
        // ByteArrayInputStream reads the given array directly, so later changes to data show
        // through the stream.
        return new ByteArrayInputStream(data);
    }

    /**
     * 将InputStream转换为byte[]，读取失败时返回null
     */
    public static byte[] inputStream2Bytes(InputStream inStream) {
        // Reads to the end in 1 KB chunks and always closes the input in the finally; an
        // IOException gives null. A null stream is not covered by the catch.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        try {
            while ((rc = inStream.read(buff)) != -1) {
                swapStream.write(buff, 0, rc);
            }
            return swapStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                swapStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * 将InputStream转换成UTF-8编码的String
     */
    public static String inputSteamToString(InputStream in) {
        // Decodes the whole stream as UTF-8 after inputStream2Bytes has read it and closed the
        // stream.
        String result = null;
        byte[] b = FileUtils.inputStream2Bytes(in);
        try {
            result = new String(b, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解压指定zip文件并删除
     *
     * @param filePath  待解压文件路径
     * @param outPath   解压后的绝对路径
     * @param deleteZip 是否删除zip源文件
     * @return 解压结果
     */
    public synchronized static String unZip(String filePath, String outPath,
                                     boolean deleteZip) {
        // The result is one of "success", "File does not exist" or "fail". outPath is joined to
        // entry names by plain concatenation, so it must end with a separator: "/x/out/" plus
        // "a/b.txt" gives "/x/out/a/b.txt".
        String result = "success";
        File target = new File(filePath);
        if (!target.exists()) {
            result = "File does not exist";
            return result;
        }

        /** 解压 */
        FileOutputStream fileOut = null;
        try {
            ZipFile zipFile = new ZipFile(target);
            Enumeration<?> entryEnum = zipFile.entries();
            ZipEntry zipEntry;
            while (entryEnum.hasMoreElements()) {
                zipEntry = (ZipEntry) entryEnum.nextElement();
                // A rejected name throws ZipException, which lands in the "fail" branch, so
                // entries already extracted stay on disk and the rest are skipped.
                checkEntryName(zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    /** zipEntry是文件夹 */
                    String name = zipEntry.getName();
                    // Directory entry names end with "/", which is cut off: "lib/" becomes "lib"
                    // before it is joined to outPath.
                    name = name.substring(0, name.length() - 1);
                    File folder = new File(outPath + name);

                    if (!folder.exists()) {
                        // createFileSafely also makes missing ancestors through mkdirs on its
                        // temporary sibling, so nested folders can be created in one call.
                        createFileSafely(folder);
                    }
                } else {
                    /** zipEntry是文件 */
                    File file = new File(outPath + zipEntry.getName());
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        // A file entry can come before its directory entry, so the parent folder
                        // is made here on demand.
                        createFileSafely(parent);
                    }
                    // Each extracted file is registered with deleteOnExit before being created, so
                    // it is deleted if the VM later exits normally.
                    file.deleteOnExit();
                    file.createNewFile();
                    // 获取文件的输入流对象
                    InputStream in = zipFile.getInputStream(zipEntry);
                    fileOut = new FileOutputStream(file);
                    // 设置读取大小
                    int readSize = 1024;
                    int numReadByte;

                    byte[] buffer = new byte[readSize];
                    // Copies the entry in 1 KB reads; each output stream is closed right after its
                    // entry is written.
                    while ((numReadByte = in.read(buffer, 0, readSize)) != -1) {
                        fileOut.write(buffer, 0, numReadByte);
                    }
                    in.close();
                    fileOut.close();
                }
            }
            zipFile.close();
            // With deleteZip the archive is deleted at once, and deleteOnExit is registered as a
            // second attempt in case that delete failed.
            if (deleteZip) {
                target.delete();
                target.deleteOnExit();
            }
            return result;
        } catch (ZipException e) {
            result = "fail";
        } catch (IOException e) {
            result = "fail";
        } catch (Exception e) {
            e.printStackTrace();
            result = "fail";
        } finally {
            // Closes the last output stream if an exception left it open mid-copy.
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 解压指定zip文件并删除
     *
     * @param filePath  待解压文件路径
     * @param outPath   解压后的绝对路径
     * @param deleteZip 是否删除zip源文件
     * @return 解压结果
     */
    public synchronized static String unZipEx(final String filePath, String outPath,
                                        boolean deleteZip, UnZipListener unZipListener) {
        // Listener protocol: start() first; then error(code, e) with -1 for a missing file, -2 for
        // ZipException (rejected entry names included), -3 for IOException and -4 for anything
        // else; then finished() exactly once on every return path. The result is "success", "File
        // does not exist" or the exception message, which may be null.
        String result = "success";
        if (null != unZipListener) {
            unZipListener.start();
        }
        File target = new File(filePath);
        if (!target.exists()) {
            if (null != unZipListener) {
                unZipListener.error(-1, null);
                unZipListener.finished();
            }
            result = "File does not exist";
            return result;
        }
        // mkdir makes only the last level, so the parent of outPath must already exist; outPath is
        // also concatenated with entry names and must end with a separator.
        File outDir = new File(outPath);
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        // One 1 MB buffer is allocated per call and reused for every entry, and the read size
        // matches the buffer length.
        byte[] buffer = new byte[1024 * 1024 * 1];
        /** 解压 */
        FileOutputStream fileOut = null;
        try {
            ZipFile zipFile = new ZipFile(target);
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            // zipFile.size() counts directory entries too, and progress fires after every entry of
            // either kind, so an archive with one folder and two files reports (1,3), (2,3),
            // (3,3).
            int totalCount = zipFile.size();
            int index = 0;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                checkEntryName(zipEntry.getName());
                if (!zipEntry.isDirectory()) {
                    /** zipEntry是文件 */
                    File file = new File(outPath + zipEntry.getName());
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        createFileSafely(parent);
                    }
                    // createNewFile is a no-op for an existing file and the FileOutputStream then
                    // truncates it, so extraction overwrites earlier copies.
                    file.createNewFile();
                    // 获取文件的输入流对象
                    InputStream in = zipFile.getInputStream(zipEntry);
                    fileOut = new FileOutputStream(file);
                    // 设置读取大小
                    int readSize = 1024 * 1024 * 1;
                    int numReadByte;
                    while ((numReadByte = in.read(buffer, 0, readSize)) != -1) {
                        fileOut.write(buffer, 0, numReadByte);
                    }
                    in.close();
                    fileOut.close();
                } else {
                    /** zipEntry是文件夹 */
                    String name = zipEntry.getName();
                    name = name.substring(0, name.length() - 1);
                    File folder = new File(outPath + name);

                    if (!folder.exists()) {
                        createFileSafely(folder);
                    }
                }
                if (null != unZipListener) {
                    unZipListener.progress(++index, totalCount);
                }
            }
            zipFile.close();
            // Unlike unZip, deleteZip only registers the archive for deletion at VM exit; it stays
            // on disk until then.
            if (deleteZip) {
                target.deleteOnExit();
            }
        } catch (ZipException e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-2, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only the IOException branch is also written to NLog; the listener receives the same
            // exception as the other branches.
            NLog.e(tag, "unZipEx Error: "+e.getMessage());
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-3, e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-4, e);
            }
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != unZipListener) {
            unZipListener.finished();
        }

        return result;
    }

    /**
     * 解压指定zip文件，并把找到的第一个LICENSE.DAT的解压路径写入licensepath[0]
     */
    public static String unZipEx(String filePath, String outPath,
                                 boolean deleteZip, UnZipListener unZipListener, String licensepath[]) {
        // Follows the same listener codes and result strings as the synchronized unZipEx, but this
        // overload is not synchronized and can run alongside the locked methods.
        String result = "success";
        if (null != unZipListener) {
            unZipListener.start();
        }
        File target = new File(filePath);
        if (!target.exists()) {
            if (null != unZipListener) {
                unZipListener.error(-1, null);
                unZipListener.finished();
            }
            result = "File does not exist";
            return result;
        }
        File outDir = new File(outPath);
        if (!outDir.exists()) {
            outDir.mkdir();
        }


        byte[] buffer = new byte[1024 * 1024 * 1];
        /** 解压 */
        FileOutputStream fileOut = null;
        try {
            ZipFile zipFile = new ZipFile(target);
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            int totalCount = zipFile.size();
            int index = 0;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                checkEntryName(zipEntry.getName());
                if (!zipEntry.isDirectory()) {
                    // licensepath must be non-null with a non-null first element, normally ""; a
                    // null element makes isEmpty throw and ends extraction with error code -4.
                    // Once the slot is filled, later matches are ignored, so the first match in
                    // archive order wins.
                    if (licensepath[0].isEmpty()) {
                        // Matches any prefix, then "/", then V or v, two digits, any single
                        // character (the dot is unescaped), two digits, then "/LICENSE.DAT":
                        // "pkg/V10.05/LICENSE.DAT" matches, while "V10.05/LICENSE.DAT" at the
                        // archive root does not because the leading slash is required.
                        if (zipEntry.getName().matches("^([\\S\\s]*)(/[Vv]\\d{2}.\\d{2}/LICENSE.DAT)$")) {
                            // The stored path is where the entry is about to be extracted, outPath
                            // plus the full entry name.
                            licensepath[0] = outPath + zipEntry.getName();
                        }
                    }
                    /** zipEntry是文件 */
                    File file = new File(outPath + zipEntry.getName());
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        createFileSafely(parent);
                    }
                    file.createNewFile();
                    // 获取文件的输入流对象
                    InputStream in = zipFile.getInputStream(zipEntry);
                    fileOut = new FileOutputStream(file);
                    // 设置读取大小
                    int readSize = 1024 * 1024 * 1;
                    int numReadByte;
                    while ((numReadByte = in.read(buffer, 0, readSize)) != -1) {
                        fileOut.write(buffer, 0, numReadByte);
                    }
                    in.close();
                    fileOut.close();
                } else {
                    /** zipEntry是文件夹 */
                    String name = zipEntry.getName();
                    name = name.substring(0, name.length() - 1);
                    File folder = new File(outPath + name);

                    if (!folder.exists()) {
                        createFileSafely(folder);
                    }
                }
                if (null != unZipListener) {
                    unZipListener.progress(++index, totalCount);
                }
            }
            zipFile.close();
            if (deleteZip) {
                target.deleteOnExit();
            }
        } catch (ZipException e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-2, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            NLog.e(tag, "unZipEx Error: "+e.getMessage());
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-3, e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-4, e);
            }
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != unZipListener) {
            unZipListener.finished();
        }

        return result;
    }

    /*解压分流安装包*/
    public synchronized static String unZipDivisionEx(final String filePath, String outPath,
                                                      boolean deleteZip, UnZipListener unZipListener, String rootPath, String divisionFilePath) {
        // Extracts like unZipEx, but cuts rootPath out of file entry names so the contents under
        // it land directly in outPath: with rootPath "Root/" the entry "Root/a/b.bin" is written
        // to outPath + "a/b.bin". The listener codes and result strings are the same.
        String result = "success";
        //解压开始回调
        if (null != unZipListener) {
            unZipListener.start();
        }
        File target = new File(filePath);
        if (!target.exists()) {
            if (null != unZipListener) {
                unZipListener.error(-1, null);
                unZipListener.finished();
            }
            result = "File does not exist";
            return result;
        }
        File outDir = new File(outPath);
        if (!outDir.exists()) {
            outDir.mkdir();
        }

        byte[] buffer = new byte[1024 * 1024 * 1];
        /** 解压 */
        FileOutputStream fileOut = null;
        try {
            ZipFile zipFile = new ZipFile(target);
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            int totalCount = zipFile.size();
            int index = 0;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                checkEntryName(zipEntry.getName());
                if (!zipEntry.isDirectory()) {
                    /** zipEntry是文件 */

                    String name = zipEntry.getName();
                    // String.replace removes every occurrence of rootPath, not just a leading one.
                    name = name.replace(rootPath, "");
                    // The shortened name is what is joined to outPath, so it is checked again
                    // after the replacement.
                    checkEntryName(name);
                    File file = new File(outPath + name);
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        createFileSafely(parent);
                    }
                    file.createNewFile();
                    // 获取文件的输入流对象
                    InputStream in = zipFile.getInputStream(zipEntry);
                    fileOut = new FileOutputStream(file);

                    int readSize = 1024 * 1024 * 1;
                    int numReadByte;
                    while ((numReadByte = in.read(buffer, 0, readSize)) != -1) {
                        fileOut.write(buffer, 0, numReadByte);
                    }
                    in.close();
                    fileOut.close();
                } else {
                    /** zipEntry是文件夹 */
                    String name = zipEntry.getName();
                    name = name.substring(0, name.length() - 1);
                    // Directory entries whose trimmed name contains rootPath are not created here;
                    // the folders for their files are made on demand when those files are written.
                    if (!name.contains(rootPath)) {
                        File folder = new File(outPath + name);
                        if (!folder.exists()) {
                            createFileSafely(folder);
                        }

                    }
                }
                if (null != unZipListener) {
                    unZipListener.progress(++index, totalCount);
                }
            }
            zipFile.close();
            if (deleteZip) {
                target.deleteOnExit();
            }
        } catch (ZipException e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-2, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            NLog.e(tag, "unZipEx Error: "+e.getMessage());
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-3, e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
            if (null != unZipListener) {
                unZipListener.error(-4, e);
            }
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != unZipListener) {
            unZipListener.finished();
        }
        return result;
    }

    /**
     * zip条目名称中不允许出现上级目录引用，保证解压结果位于输出目录内
     */
    private static void checkEntryName(String name) throws ZipException {
        // A null name passes. Names are split on both '/' and '\\', and only a segment that is
        // exactly ".." is rejected: "a/../b" and "..\\x" throw, while "a..b/c" passes.
        if (name == null) {
            return;
        }
        for (String part : name.split("[/\\\\]")) {
            if ("..".equals(part)) {
                throw new ZipException("Invalid zip entry name: " + name);
            }
        }
    }

    /**
     * Scans the archive without extracting anything and returns outPath plus the first entry name
     * that matches the same LICENSE.DAT pattern used by unZipEx. It returns "" when the file is
     * missing, nothing matches or reading fails.
     */
    public synchronized static String getLicensePath(final String filePath, String outPath) {
        String result = "";
        File target = new File(filePath);
        if (!target.exists()) {
            return result;
        }
        try {
            ZipFile zipFile = new ZipFile(target);
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {
                zipEntry = enumeration.nextElement();
                if (!zipEntry.isDirectory()) {
                    if (zipEntry.getName().matches("^([\\S\\s]*)(/[Vv]\\d{2}.\\d{2}/LICENSE.DAT)$")) {
                        result = outPath + zipEntry.getName();
                        break;
                    }
                }
            }
            zipFile.close();
        } catch (ZipException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        // Returns true only when the path existed and File.delete succeeded; a missing path or a
        // non-empty directory gives false.
        try {
            File tempFile = new File(filePath);
            if (tempFile.exists()) {
                boolean isdelete = tempFile.delete();
                if (isdelete) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取文件路径
     *
     * @param fileName 文件名
     * @param folders  各级目录
     * @return 文件路径
     */
    public static String getFilePath(String fileName, String... folders) {
        // Each folder is followed by a separator, the folder chain is created when missing, and
        // fileName is appended: ("a.txt", "/sdcard", "cfg") gives "/sdcard/cfg/a.txt". A null
        // folders array returns "" and ignores fileName.
        StringBuilder path = new StringBuilder();
        if (folders != null) {
            for (String folder : folders) {
                path.append(folder);
                path.append(File.separator);
            }
            /** 文件的绝对路径 */
            File target = new File(path.toString());
            if (!target.exists()) {
                createFileSafely(target);
            }
            path.append(fileName);
        }

        return path.toString();
    }

    /**
     * 拷贝assets目录里的所有文件到指定的目录下
     */
    public static void copyAssetsFile(Context context) {
        // Copies only top-level assets to PathUtils.getAssetsPath(). Names without a '.' are taken
        // as directories and skipped, and nothing happens when CommonUtils.checkSDCard reports no
        // card.
        AssetManager manager = context.getResources().getAssets();
        try {
            /** 判断sdcard是否可用 */
            if (CommonUtils.checkSDCard()) {
                /** 获取assets目录下所有文件 */
                String[] files = manager.list("");
                /** 转换为list进行遍历 */
                List<String> fileList = Arrays.asList(files);
                // An asset is copied when no local file exists; an existing local file is recopied
                // only when its available() count differs from the asset stream's.
                for (String fileName : fileList) {
                    /** 文件的绝对路径 */
                    String filePath = FileUtils.getFilePath(fileName,
                            PathUtils.getAssetsPath());
                     /* 过滤文件，目录直接忽略 */
                    if (fileName.contains(".")) {
                        /** 获取assets目录下文件的输入流 */
                        InputStream ins = FileUtils.getAssetsStream(context,
                                fileName);
                        /** 文件不存在则拷贝 */
                        if (!isFileExits(filePath)) {
                            // ins is null only when the asset could not be opened, and in that
                            // case nothing is written.
                            if (ins != null) {
                                FileUtils.saveFile(ins, filePath);
                            }
                        } else {
                            /** 本地目录中存在该文件 */
                            File target = new File(filePath);
                            try {
                                /** 以字节流方式读取指定目录文件 */
                                InputStream is = new BufferedInputStream(
                                        new FileInputStream(target));
                                /** 本地文件与assets中的文件大小不一致则重新拷贝 */
                                if (is.available() != ins.available()) {
                                    FileUtils.saveFile(ins, filePath);
                                } else {
                                    NLog.e(tag, " file is equal. " + filePath);
                                }
                                is.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                NLog.e(tag, "SD Card is Unavailable.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝指定文件列表到指定路径下
     */
    public static void copyAssetsFileToLocal(Context context) {

        // Only these three names are copied, from the assets root ("") into
        // PathUtils.getAssetsPath(context).
        List<String> fileList = Arrays.asList("config.properties",
                "StdCfg.ini", "tyToZy.xls");
        if (CommonUtils.checkSDCard()) {
                updateAssetsFile(context, fileList, PathUtils.getAssetsPath(context),
                        "");
        } else {
            NLog.e(tag, "SD Card is Unavailable.");
        }
    }

    /**
     * 拷贝assets目录里的指定文件到指定的目录下
     */
    public static void updateAssetsFile(Context context, List<String> fileList,
                                        String filePath, String oldFilePath) {
        // Walks the assets folder oldFilePath and copies the entries named in fileList to
        // filePath. An entry is skipped before the file-or-folder test when its name is not in the
        // list, so the walk only goes into subfolders whose own names are listed.
        try {
            AssetManager manager = context.getResources().getAssets();
            /** 判断sdcard是否可用 */
            if (CommonUtils.checkSDCard()) {

                List<String> fileListAll = null;
                /** 获取assets目录下所有文件 */
                String[] files = manager.list(oldFilePath);
                fileListAll = Arrays.asList(files);

                /** 转换为list进行遍历 */
                for (String fileName : fileListAll) {
                    /*增加日志描述*/
                    NLog.i("devA", " Assets文件目录:" + fileName);

                    /** 判断文件名有无包含在文件列表中 */
                    if (!fileList.contains(fileName)) {
                        // Names are compared exactly, including case, against the caller's list.
                        continue;
                    }

                    /** 增加日志描述*/
                    NLog.e("devA", " 需拷贝到Assets文件:" + fileName);
                    /** 文件的绝对路径 */
                    String filePathName = getFilePath(fileName, filePath);
                    String assetFilePath;
                    // Builds the asset path relative to the assets root: at the root ("") it is
                    // the bare name, inside "sub" it is "sub/name".
                    if (!TextUtils.isEmpty(oldFilePath)) {
                        assetFilePath = oldFilePath + File.separator
                                + fileName;
                    } else {
                        assetFilePath = fileName;
                    }
                    // A '.' in the name marks a file; a name without one is treated as a folder
                    // and recursed into with the local and asset paths both extended.
                    if (fileName.contains(".")) {
                        /** 获取assets目录下文件的输入流 */
                        InputStream ins = FileUtils.getAssetsStream(context,
                                assetFilePath);
                        /** 文件不存在则拷贝 */
                        if (!isFileExits(filePathName)) {
                            if (ins != null) {
                                FileUtils.saveFile(ins, filePathName);
                            }
                        } else {
                            /** 区分文件的不同，复制到本地*/
                            try {
                                // An existing local file is replaced only when its MD5 differs
                                // from the asset's; an unreadable asset gives a null MD5 and
                                // leaves the local file untouched.
                                boolean ifSaveFile = false;
                                File target = new File(filePathName);
                                /** 文件md5校对比较*/
                                String md5Asset = FileUtils
                                        .getAssetsFileMD5(context,
                                                assetFilePath);
                                /** 获取文件的md5*/
                                String md5 = FileUtils.getFileMD5(target);
                                // Both sides use the same hex encoding (BigInteger base 16, no
                                // leading zeros), so equal content always yields equal strings.
                                if ((md5Asset != null) && (!md5Asset.equals(md5))) {
                                    ifSaveFile = true;
                                }
                                // For StdCfg.ini, when either Tools check holds,
                                // Tools.ifNeedUpdateStdCfg alone decides and overrides the MD5
                                // comparison in both directions.
                                if ((Tools
                                        .isTopdonServer(context) || Tools.isArgeeModifySTDCfg(context))
                                        && fileName
                                        .equalsIgnoreCase("StdCfg.ini")) {
                                    if (Tools.ifNeedUpdateStdCfg(context)) {
                                        ifSaveFile = true;
                                    } else {
                                        ifSaveFile = false;
                                    }
                                    NLog.i("devD", "artipad 处理StdCfg.ini，ifSaveFile="
                                            + ifSaveFile);
                                }
                                if (ifSaveFile) {
                                    FileUtils.saveFile(ins, filePathName);
                                } else {
                                	/*日志描述文件一致*/
                                    NLog.e(tag,
                                            " file is equal. " + filePathName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
						/*目录下有文件夹则递归，拷贝到指定目录        */
                        updateAssetsFile(context, fileList, filePathName,
                                assetFilePath);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, for example from listing assets, ends the walk at this level;
            // siblings already handled stay copied.
            e.printStackTrace();
        }
    }

    /**
     * 获取assets中指定文件的md5
     *
     * @param oldFileName 文件名称
     */
    public static String getAssetsFileMD5(Context context, String oldFileName) {
        // MD5 of an asset, given as a path relative to the assets root, read in 1 KB chunks.
        // BigInteger(1, digest).toString(16) drops leading zeros, so a digest starting with byte
        // 0x0F gives 31 hex characters. Any failure returns null.
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(oldFileName);
            byte[] buffer = new byte[1024];
            int numRead = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((numRead = inputStream.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, numRead);
            }
            inputStream.close();
            BigInteger bigInt = new BigInteger(1, md.digest());
            return bigInt.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取指定文件的md5
     */
    public static String getFileMD5(File file) {
        // Directories and missing paths return null before hashing; the hex form matches
        // getAssetsFileMD5, so the two can be compared directly.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 获取当前用户已经下载的所有序列号，即下载目录下包含的所有序列号
     *
     * @param packagePath 安装包路径
     * @return 序列号列表
     */
    public static List<String> getLocalSerialList(String packagePath) {
        // Returns the entries in packagePath whose names are all digits, in File.list order, which
        // is not sorted; a missing folder gives an empty list.
        List<String> list = new ArrayList<String>();
        // 文件实例
        File target = new File(packagePath);
        if (target.exists()) {
            String[] childFiles = target.list();
            if (childFiles != null) {
                for (String childFile : childFiles) {
                    // 判断是不是所有字符都是数字，如果是则是有效的包，否则不符合要求
                    boolean digit = TextUtils.isDigitsOnly(childFile);
                    if (digit) {
                        list.add(childFile);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 根据文件路径读取ini文件中所有section,所有值
     *
     * @param fileName 文件路径
     * @return 解析结果 key为section name, value为section对应的所有键值对 如果文件不存在或无法读取会返回0长度的Map
     */
    public static Map<String, Properties> iniReaderHasSection(String fileName) {

        // Reads UTF-8 and trims each line. A line wrapped in brackets starts a new section, and a
        // later section with the same name replaces the earlier one in the map. "key=value" lines
        // before the first section are dropped, and lines matching neither form are ignored. Read
        // errors are logged and whatever was parsed so far is returned.
        NLog.d(tag, "iniReaderHasSection enter, fileName=" + fileName);
        Properties curr = null;
        Map<String, Properties> sections = new HashMap<String, Properties>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(
                    fileName), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {

                line = line.trim();
                if (line.matches("\\[.*\\]")) {
                    String sectionName = line.replaceFirst("\\[(.*)\\]", "$1");
                    curr = new Properties();
                    sections.put(sectionName, curr);
                } else if (line.matches(".*=.*")) {
                    if (curr != null) {
                        // Splits at the first '=' without trimming either side: "a=b=c" gives key
                        // "a" and value "b=c", and "a = b" gives key "a " and value " b".
                        int i = line.indexOf('=');
                        String keyName = line.substring(0, i);
                        String value = line.substring(i + 1);

                        curr.setProperty(keyName, value);
                    }
                }
            }

        } catch (FileNotFoundException ex) {
            NLog.e(ex);
        } catch (IOException ex) {
            NLog.e(ex);
        } catch (Exception ex) {
            NLog.e(ex);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    NLog.e(ex);
                }
            }
        }

        NLog.d(tag, "iniReaderHasSection exit, sections=" + sections);
        return sections;
    }

    /**
     * 获取根据key, section 获取value
     *
     * @param sections   所有section集合
     * @param sectionKey section名称
     * @param key        键名
     * @return 解码后的值，不存在时返回空字符串
     */
    public static String getValue(Map<String, Properties> sections,
                                  String sectionKey, String key) {
        // A null map, missing section or missing key leaves res null; the value is passed through
        // StringUtils.decodeUnicode and an empty result comes back as "".
        String res = null;
        if (sections != null) {
            Properties p = sections.get(sectionKey);
            if (p != null) {
                res = p.getProperty(key);
            }
        }

        String value = StringUtils.decodeUnicode(res);
        return !TextUtils.isEmpty(value) ? value : "";
    }

    public static String post(String path, Map<String, String> params,
                              FormFile[] files) throws Exception {

        // Builds a multipart/form-data body by hand: text fields first, then one part per
        // FormFile, then the closing delimiter, and returns the response text. Network failures
        // become HttpException; params and files must be non-null, since both are iterated without
        // checks.
        HttpURLConnection conn = (HttpURLConnection) new URL(path)
                .openConnection();
        try {
            // The file delimiter and the closing line repeat this value as literals, so all three
            // must be changed together.
            String BOUNDARY = "---------------------------7da2137580612"; // 数据分隔线
            // Only the connect timeout of 30 s is set; no read timeout is set here.
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Content-type",
                    "multipart/form-data;boundary=" + BOUNDARY + "\r\n");
            // Every request property has to be set before connect, since headers cannot be changed
            // after the connection opens.
            conn.connect();
            OutputStream outStream = conn.getOutputStream();

            // 先写文本数据
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text part opens with two dashes plus the boundary, then its
                // Content-Disposition header, a blank line, the raw value and CRLF; values are
                // written without escaping.
                sb.append("--"); // 必须多两道线
                sb.append(BOUNDARY);
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\""
                        + entry.getKey() + "\"" + "\r\n\r\n");
                sb.append(entry.getValue());
                sb.append("\r\n");
            }
            outStream.write(sb.toString().getBytes("UTF-8"));

            // 再写入文件数据
            for (FormFile formFile : files) {
                StringBuilder split = new StringBuilder();
                String delimiter = "-----------------------------7da2137580612";
                split.append(delimiter);
                split.append("\r\n");
                split.append("Content-Disposition: form-data;name=\""
                        + formFile.getParameterName() + "\";filename=\""
                        + formFile.getFilname() + "\"\r\n");
                split.append("Content-Type: " + formFile.getContentType()
                        + "\r\n\r\n");
                outStream.write(split.toString().getBytes("UTF-8"));
                // When a FormFile has a stream it is copied in 1 KB chunks and then closed, and
                // getData is ignored; otherwise the whole byte array is written.
                if (formFile.getInStream() != null) {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = formFile.getInStream().read(buffer, 0, 1024)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    formFile.getInStream().close();
                } else {
                    outStream
                            .write(formFile.getData(), 0, formFile.getData().length);
                }
                outStream.write("\r\n".getBytes("UTF-8"));
            }
            // 最后写上后缀
            String e = "-----------------------------7da2137580612--\r\n";
            outStream.write(e.getBytes("UTF-8"));
            outStream.flush();
            outStream.close();
            NLog.d(tag, "开始接收返回数据");
            // The response is read as UTF-8 only after the request body is fully written and
            // closed.
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    conn.getInputStream(), "UTF-8"));
            NLog.d(tag, "数据已经返回");
            String backData = convertStreamToString(in);
            NLog.d(tag, "截取前返回的数据是" + backData);
            NLog.d("devF", "接收返回的的数据是" + backData);
            return backData;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();

            throw new HttpException(SocketTimeoutException.class.getSimpleName());
        } catch (UnknownHostException e) {
            e.printStackTrace();

            throw new HttpException(SocketTimeoutException.class.getSimpleName());
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new HttpException("parse the return data exception");
        } catch (Exception e) {
            e.printStackTrace();
            NLog.d(tag, "传文件返回结果解析异常" + e.getMessage());
            throw new HttpException("parse the return data exception");
        } finally {
            // Runs on success and failure alike: disconnects and closes every FormFile stream
            // again; a null element in files would throw here.
            conn.disconnect();
            int length = files.length;
            for (int i = 0; i < length; i++) {
                InputStream in = files[i].getInStream();
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    /**
     * Reads lines until the end, logging each one; an IOException stops reading and returns what
     * was collected so far.
     */
    static String convertStreamToString(BufferedReader br) {
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                NLog.d(tag, "处理返回数据" + line);
                sb.append(line + "/n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 以multipart/form-data方式提交请求参数和单个文件到服务器
     *
     * @param path   上传路径
     * @param params 请求参数 key为参数名, value为参数值
     * @param file   上传文件
     */
    public static String post(String path, Map<String, String> params,
                              FormFile file) throws Exception {
        // Wraps the single file in a one-element array; file must be non-null because post
        // dereferences every element in its finally.
        FormFile[] files = new FormFile[1];
        files[0] = file;
        return post(path, params, files);
    }

    /**
     * @param file 待删除文件
     * @brief 本函数递归删除修改时间超过7天的文件，并删除其下的文件夹
     */
    public static void deleteDiscardedDir(File file) {
        // Deletes files last modified more than 7 days ago, recursing into folders. Each folder is
        // then given a delete, which File.delete completes only when it has become empty, so a
        // folder keeping any newer file survives. An empty folder is removed whatever its age.
        File[] subFile = null;
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            // 判断文件是否被修改时间超过7天
            Date fileDate = new Date(file.lastModified());
            // 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms; the L suffix makes the product a long. A
            // file modified 8 days ago is deleted, one modified 6 days ago is kept.
            long nowTime = new Date(System.currentTimeMillis()).getTime();
            // 删除7天前的文件
            if (nowTime - fileDate.getTime() > 7 * 24 * 60 * 60 * 1000L) {
                // 删除文件
                file.delete();
            }
            return;
        }

        // 保存子文件
        subFile = file.listFiles();
        if (subFile == null || subFile.length == 0) {
            file.delete();
            return;
        }

        for (int i = 0; i < subFile.length; i++) {
            deleteDiscardedDir(subFile[i]);
        }
        file.delete();
    }

    /**
     * @param file 待删除文件
     * @brief 本函数删除一个文件或递归删除一个文件夹下的所有文件
     */
    public static void deleteDirectory(File file) {
        // Depth first: children are removed before their folder, so File.delete finds it empty;
        // individual failures are silent and leave those entries behind.
        File[] subFile = null;
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        // 保存子文件
        subFile = file.listFiles();
        if (subFile == null || subFile.length == 0) {
            file.delete();
            return;
        }

        for (int i = 0; i < subFile.length; i++) {
            deleteDirectory(subFile[i]);
        }
        file.delete();
    }

    /**
     * @param directory 文件夹路径
     * @brief 本函数删除一个文件夹及其下面的所有文件，包括文件夹自身
     */
    public static void deleteDirectory(String directory) {
        deleteDirectory(new File(directory));
    }

    /**
     * 将jsonobject保存到sdcard
     *
     * @param result   要保存的json对象
     * @param fileName 存入的文件路径
     */
    public static void savaToJson(JSONObject result, String fileName) {
        // Writes result.toString() as UTF-8, replacing any earlier content. PrintStream does not
        // throw IOException on write errors, so a failed write passes unnoticed; a null result
        // throws NullPointerException.
        PrintStream ps = null;
        File target = new File(fileName);
        try {
            if (!target.exists()) {
                try {
                    target.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            ps = new PrintStream(new FileOutputStream(target), false, "UTF-8");
            ps.print(result.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * 将json字符串进行解析
     *
     * @param json json字符串
     * @return 解析结果，失败时为null
     */
    public static JSONObject parseJson(String json) {
        // Returns null for malformed JSON instead of throwing, so callers must check the result.
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJson;
    }

    /**
     * 将json对象字节加密后保存在sd卡
     *
     * @param result   要保存的json对象
     * @param fileName 存入的文件路径
     */
    public static void savaToByte(JSONObject result, String fileName) {
        // The file holds only the DESUtils.desCrypto output of the UTF-8 JSON text, so reading it
        // back needs the matching DESUtils routine with the same key string; any exception is
        // printed and swallowed.
        File target = new File(fileName);
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            byte[] data = result.toString().getBytes("UTF-8");
            byte[] encryptData = DESUtils.desCrypto(data, "YOUR_DES_KEY");
            fos.write(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 使用 ByteArrayOutputStream 缓存 将文件内容转换为 byteArray
     *
     * @param filePath 文件路径
     * @return 文件内容，失败时为null
     */
    public static byte[] getContent2(String filePath) {
        // Reads the whole file in 1 KB chunks; a missing file or a read error returns null.
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // 读入流
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e1) {

            e1.printStackTrace();
            return null;
        }
        // 输出流
        byteArrayOutputStream = new ByteArrayOutputStream(1024);
        byte[] b = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, len);
            }
        } catch (IOException e) {

            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A return inside this finally makes a failed close give null even when the read
                // succeeded.
                return null;
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 获取SD卡可用容量，单位：MB
     *
     * @return MB
     */
    public static long getSDFreeSize() {
        // Available bytes are available blocks times block size, integer-divided down to MB. The
        // int getters are widened to long before the multiply, so large cards do not overflow.
        // Example: 1,000 blocks of 4,096 bytes is 4,096,000 bytes, which gives 3 MB.
        String path = PathUtils.getSDCardPath();
        StatFs sf = new StatFs(path);
        long blockSize = sf.getBlockSize();
        long freeBlocks = sf.getAvailableBlocks();
        return (freeBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * 获取SD卡可用容量
     *
     * @param unit 传入需要返回的参数单位B,KB,两个字母不区分大小写.
     * @return 如需要返回KB,传入"KB",那么就会返回对应的KB数,B亦如此
     */
    public static long getSDFreeSize(String unit) {
        // Measures Environment.getExternalStorageDirectory rather than PathUtils.getSDCardPath.
        // "B" and "KB" match in any case, any other non-null unit falls through to MB, and a null
        // unit throws NullPointerException.
        File path = Environment.getExternalStorageDirectory();

        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSize();
        long freeBlocks = sf.getAvailableBlocks();

        if (unit.equalsIgnoreCase("B"))
            return freeBlocks * blockSize;
        else if (unit.equalsIgnoreCase("KB")) {
            return (freeBlocks * blockSize) / 1024;
        }
        // default MB
        return (freeBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * 在指定目录下创建文件
     *
     * @param rootPath 路径
     * @param fileName 文件名
     * @return 创建的文件，失败时为null
     */
    public static File createFile(String rootPath, String fileName) {
        // The folder is made through createFileSafely when missing. An existing file is returned
        // untouched, not truncated; creation failure returns null.
        File root = new File(rootPath);
        if (!root.exists()) {
            createFileSafely(root);
        }
        File file = new File(rootPath + File.separator + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    /**
     * 获取诊断盒中对应的序列号
     *
     * @return 以98454开头的序列号，没有时为空字符串
     */
    public static String getHeavydutySerialNo() {
        // Returns the first digit-only serial folder name under PathUtils.getPackagePath() that
        // starts with "98454", in File.list order, or "".
        String result = "";
        List<String> localList = getLocalSerialList(PathUtils
                .getPackagePath());
        if (localList != null && !localList.isEmpty()) {
            for (String sn : localList) {
                if (sn.startsWith("98454")) {
                    result = sn;
                    break;
                }
            }
        }

        NLog.d(tag, "result=" + result);
        return result;
    }

    /**
     * 说明：以JPEG格式保存图片
     */
    public static void saveBitmap(Bitmap bit, String filePath) {
        // An existing file is deleted first, and the bitmap is always written as JPEG at quality
        // 100 whatever the extension; a null bitmap throws NullPointerException.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream os;
        try {
            os = new FileOutputStream(file);
            bit.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 保存键值对到文件
     *
     * @param filePath 文件路径
     * @param section  组名
     * @param key      键值名
     * @param value    键值
     */
    public static void write(String filePath, String section, String key,
                             String value) {
        // Replaces the whole file with one section holding one key, dropping any other content:
        // ("p", "A", "k", "v") writes "[A]\nk=v\n". writeOrUpdateDivisionIni is the call that
        // keeps other entries.
        String content = "";
        content = content + "[" + section + "]" + "\n" + key + "=" + value
                + "\n";
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            OutputStream out = new FileOutputStream(file);
            out.write(content.toString().getBytes("UTF-8"));
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only direct children are checked, and the name comparison ignores case, so "icon.ini" is
     * removed too.
     */
    public static void deleteIconIniFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File dir = new File(filePath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isFile()
                                && f.getName().equalsIgnoreCase(
                                "ICON.INI")) {
                            f.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only direct children ending in upper-case ".PNG" are deleted, so "a.png" stays. When at
     * least one file went, the ImageLoader disc and memory caches are cleared so that stale copies
     * of the removed icons are dropped.
     */
    public static void deleteIconPngFile(String filePath) {
        boolean isUpdate = false;
        if (!TextUtils.isEmpty(filePath)) {
            File dir = new File(filePath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isFile() && f.getName().endsWith(".PNG")) {
                            Log.d("devB", "childFile.getName()=" + f.getName());
                            f.delete();
                            isUpdate = true;
                        }
                    }
                }
            }
        }

        if (isUpdate) {
            ImageLoader.getInstance().clearDiscCache();
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    /**
     * 从文件路径中获得公共路径
     *
     * @param filepath 文件路径
     * @return 最后一个'/'之前的部分，没有时为空字符串
     */
    public static String getPathFromFilepath(String filepath) {
        // Only '/' counts as a separator: "/a/b.txt" gives "/a", "/b" gives "", and "b.txt" gives
        // "".
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(0, pos);
        }
        return "";
    }

    /**
     * Adds a separator only when path lacks a trailing one, so ("/a", "b") and ("/a/", "b") both
     * give "/a/b".
     */
    public static String makePath(String path, String filename) {
        return path.endsWith(File.separator) ? path + filename : path
                + File.separator + filename;
    }

    /**
     * 文件重命名
     *
     * @param f          待重命名的文件
     * @param newName    新文件名
     * @param autoRename 目标已存在时是否继续
     */
    public static boolean rename(File f, String newName, boolean autoRename) {
        // Null arguments fail at once without touching the disk.
        if (f == null || newName == null) {
            NLog.e("devE", "Rename: null parameter");
            return false;
        }

        String oldPath = f.getPath();
        String rootPath = getPathFromFilepath(oldPath);
        String newPath = makePath(rootPath, newName);

        // When the new path is the old one, such as renaming "/a/b.txt" to "b.txt", true is
        // returned without touching the disk.
        if (oldPath.endsWith(newPath)) {
            return true;
        }

        NLog.d("devE", "Rename---oldPath = " + oldPath + " rootPath = " + rootPath + "  newPath = " + newPath);
        try {
            File newFile = new File(newPath);

            // An existing target blocks the rename unless autoRename is set.
            if (!newFile.exists() || autoRename) {
                while (newFile.exists()) {
                    newFile = new File(newPath);
                }

                // File.renameTo reports failure only through its return value, which is passed
                // back unchanged.
                File of = new File(oldPath);
                boolean result = of.renameTo(newFile);
                NLog.i("devE", "Rename---改名成功？ " + ((result) ? "yes!" : "no!"));
                return result;
            } else {
                return false;
            }
        } catch (SecurityException e) {
            NLog.e("devE", "Fail to rename file," + e.toString());
            return false;
        }

    }


    /**
     * Does nothing when the source is missing, and the renameTo result is not returned, so callers
     * have to check the target to know whether the move happened.
     */
    public static void rename(String sourcePath, String targetPath) throws Exception {
        File file = new File(sourcePath);
        File target = new File(targetPath);
        if (file.exists()) {
            file.renameTo(target);
        }
    }

    /*压缩照片的大小*/
    public static void compressImageFile(String imagePath, final String targetPath) {

        //output size
        int imageSize = 200;
        // The bitmap is decoded through BitmapUtils.decodeBitmapPath with a requested 960x600
        // size; a null decode returns before any file is written.
        int outWidth = 960;
        int outHeight = 600;

        /*产生指定大小的图片,减少计算*/
        Bitmap image = BitmapUtils.decodeBitmapPath(imagePath, outWidth, outHeight);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileOutputStream fos = null;
        if (null == image) {
            return;
        }
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Starting at quality 100 and dropping 10 per pass, the loop stops once the JPEG is at
        // most 200 KB or quality reaches 10. Integer division lets up to 205,823 bytes pass
        // (205,823 / 1024 = 200). Example: 450 KB at 100, 320 KB at 90, 190 KB at 80, so 80 is
        // kept.
        while (baos.toByteArray().length / 1024 > imageSize && options > 10) { // 循环判断如果压缩后图片是否大于imageSize(kb)
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        /*保存图片*/
        File file = new File(targetPath);
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }


        /*回收图片资源*/
        if (image != null) {
            // recycle releases the pixel memory, so the decoded bitmap must not be used
            // afterwards.
            image.recycle();
        }
    }

    /**
     * 递归删除不在V*版本目录中的.PNG文件
     *
     * @param path 目录路径
     * @return 始终返回true
     */
    public static boolean deleteDirecoryIconPng(final String path) {

        // Recursively deletes upper-case ".PNG" files but leaves version-named children alone. A
        // name starting with "V" that is only digits once every "V" and "." is removed, such as
        // "V10.05", is skipped; "VA" is recursed into. Folders themselves are never deleted.
        Log.i("devD", "deleteDirecoryIconPng ,path=" + path);
        boolean isDelete = true;
        File file = new File(path);
        if (!file.exists()) {
            return isDelete;
        }
        // 获取指定的childFile目录下的所有子文件
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return isDelete;
        }
        String fileName = "";
        for (File f : files) {
            fileName = f.getName();
            if (fileName.startsWith("V")
                    && TextUtils.isDigitsOnly(fileName.replace("V", "").replace(
                    ".", ""))) {

            } else {
                if (f.isDirectory()) {
                    deleteDirecoryIconPng(f.getAbsolutePath());
                } else {
                    if (f.getName().endsWith(".PNG")) {
                        f.delete();
                    }
                }
            }
        }
        return isDelete;
    }

    /**
     * 获取分流文件版本号
     *
     * @param divisionFilePath 分流ini文件路径
     * @param key              键名
     * @return 版本号，没有时为空字符串
     */
    public static String getDivisionVersionNo(String divisionFilePath, String key) {

        // Reads key from the "DIV_INFO" section through IniFile; a missing file, a missing key or
        // any exception gives "".
        String result = "";
        try {
            File iniFile = new File(divisionFilePath);
            if (iniFile.exists()) {
                IniFile ini = new IniFile(iniFile);
                Object obj = ini.get("DIV_INFO", key);
                result = (obj != null) ? obj.toString() : result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * A new file gets a single "[section]\nkey=value\n"; an existing file is updated through
     * IniFile.set and save, which keep its other entries.
     */
    public static void writeOrUpdateDivisionIni(String divisionFilePath, String section, String key, String value) {
        NLog.d("devB", "writeOrUpdateDivisionIni enter,key=" + key + ",value=" + value);
        try {
            File iniFile = new File(divisionFilePath);
            if (!iniFile.exists()) {
                iniFile.createNewFile();

                OutputStream out = new FileOutputStream(iniFile);
                String content = "[" + section + "]" + "\n" + key + "="
                        + value + "\n";
                byte[] data = content.getBytes("UTF-8");
                out.write(data);
                out.flush();
                out.close();
            } else {

                IniFile ini = new IniFile(iniFile);
                ini.set(section, key, value);
                ini.save();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns -1 when external storage is not mounted; otherwise the free share in percent, so 250
     * available of 1,000 blocks gives 25.0. The division is on doubles, so a zero block count
     * yields NaN or Infinity rather than an exception.
     */
    public static double getFreeSDCardPercentage() {

        double freePercent = -1;

        String status = Environment.getExternalStorageState();
        if (status.equals(android.os.Environment.MEDIA_MOUNTED)) {

            String path = PathUtils.getSDCardPath();
            StatFs sf = new StatFs(path);
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            freePercent = availCount * 100.0 / (double) blockCount;

        }

        return freePercent;
    }

    /**
     * Removes the "Division" folder that sits beside the given file, and only when that file
     * exists.
     */
    public static void deleteDivisions(String calibrateExePath) {

        File exeFile = new File(calibrateExePath);
        if (exeFile.exists()) {
            String parentPath = exeFile.getParentFile().getAbsolutePath();
            String divisionFilePath = parentPath + File.separator + "Division";
            File divisionFile = new File(divisionFilePath);
            if (divisionFile.exists()) {
                FileUtils.deleteDirectory(divisionFile);
                NLog.d("devB", "deleteDivisions enter, divisionFilePath=" + divisionFilePath);
            }
        }
    }

    /**
     * StdCfgVer.ini is loaded as Java properties from PathUtils.getAssetsPath(context), which is
     * concatenated directly and so must end with a separator. A missing file gives "", but a
     * missing key gives null from getProperty.
     */
    public static String getStdCfgVersion(Context context, String key) {
        String stdcfgversion = "";
        try {
            File propertiesFile = new File(
                    PathUtils.getAssetsPath(context) + "StdCfgVer.ini");
            if (!propertiesFile.exists()) {
                return stdcfgversion;
            }
            Properties properties = new Properties();
            InputStream inputStream = new FileInputStream(propertiesFile);

            properties.load(inputStream);

            stdcfgversion = properties.getProperty(key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stdcfgversion;
    }


    /**
     * 将新的版本号写入文件
     *
     * @param versionNum 版本号内容
     */
    public static void updateStdCfgVersion(Context context, String versionNum) {

        // Deletes and recreates the file, then writes versionNum as the entire content;
        // getStdCfgVersion finds values only when that text is in properties form, such as
        // "key=value".
        File file = new File(
                PathUtils.getAssetsPath(context) + "StdCfgVer.ini");
        if (file.exists()) {
            file.delete();
        }
        File file2 = FileUtils
                .createFile(PathUtils.getAssetsPath(context),
                        "StdCfgVer.ini");
        byte[] bytes;
        try {
            bytes = versionNum.getBytes("utf-8");

            OutputStream os = new FileOutputStream(file2);
            os.write(bytes);
            os.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 将文件转换成byte[]
     *
     * @param filePath 文件路径
     * @return 文件内容，失败时为null
     */
    public static byte[] readFile2Bytes(String filePath) {
        // ByteArrayOutputStream's close has no effect, so the try-with-resources is only
        // structural; any IOException, including a missing file, returns null.
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(new File(filePath));

            try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream()) {
                byte[] buf = new byte[1024];
                int n = 0;
                while ((n = fin.read(buf)) != -1) {
                    byteOut.write(buf, 0, n);
                }
                return byteOut.toByteArray();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 读取文件为byte[]，失败时返回null
     *
     * @param path 文件路径
     * @return 文件内容
     */
    public static byte[] readFile2BytesForLeastKITKAT(String path) {
        // Delegates to toByteArray, and both a missing file and a read error end in null.
        try {
            return toByteArray(path);
        } catch (IOException e) {

            e.printStackTrace();
        }
        return null;

    }

    /**
     * 读取文件为byte[]，文件不存在时返回null
     *
     * @param filename 文件路径
     */
    public static byte[] toByteArray(String filename) throws IOException {

        File f = new File(filename);
        if (!f.exists()) {
            return null;
        }

        // The buffer is presized to the file length so it normally never has to grow.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());

        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));

            byte[] buf = new byte[1024];
            int size = 0;
            while ((size = in.read(buf, 0, 1024)) != -1) {
                bos.write(buf, 0, size);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Read errors are printed and rethrown to the caller, while a missing file gives null
            // instead of an exception.
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            bos.close();
        }
    }

    /**
     * 删除文件。把文件先重命名，再删除，不会影响正在下载或解压该文件的操作
     */
    public static boolean deleteFileSafely(File file) {
        // Renames the file to parent + separator + current milliseconds, then deletes the renamed
        // copy. On a POSIX file system, handles already open on the file keep working through the
        // rename and unlink. If the rename fails, the temporary path does not exist, delete
        // returns false and the original stays.
        boolean result = false;
        if (file != null && file.exists()) {
            String tmpPath = file.getParent() + File.separator
                    + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            file.renameTo(tmp);
            result = tmp.delete();
        }
        return result;
    }

    /**
     * 先创建临时文件，然后再把文件重命名为目标文件。以免创建过程中会影响其他程序对文件的操作
     */
    public static boolean createFileSafely(File file) {
        // Despite the name, creates a directory: mkdirs builds a temporary sibling named by the
        // current milliseconds, with any missing ancestors, and renames it onto the target.
        // Returns false when the target already exists or when that temporary name is already
        // taken.
        NLog.d("devB", "createFileSafely enter,file=" + file.getAbsolutePath());
        boolean result = false;
        if (null != file && !file.exists()) {
            String tmpPath = file.getParent() + File.separator
                    + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            if (!tmp.exists() && tmp.mkdirs()) {
                result = tmp.renameTo(file);
                NLog.d("devB", "createFileSafely.renameresult=" + result);
                // After a successful rename the temporary path no longer exists, so this delete
                // only matters when the rename failed, where it removes the empty temporary
                // folder.
                tmp.delete();
            }
        }

        NLog.d("devB", "createFileSafely exit,result=" + result);
        return result;
    }

    /**
     * Looks up key serialNo in section csum; a null IniFile, a missing key or an exception gives
     * "".
     */
    public static String getVciCategory(IniFile iniFile, String csum, String serialNo) {
        NLog.d("devB", "getVciCategory enter,serialNo=" + serialNo);
        String result = "";
        if (null != iniFile) {
            try {
                Object obj = iniFile.get(csum, serialNo);
                result = (obj != null) ? obj.toString() : "";
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        NLog.d("devB", "getVciCategory exit,result=" + result);
        return result;
    }


    /**
     * @param mNotLoginTime 未登录缓冲时间
     * @param mBufferTime   已登录缓冲时间
     * @param isSupCalOpt   是否为校准针专有模块路径
     * @Title: saveBufferPeriodFile
     * @Description: 保存缓冲时间
     */
    public static void saveBufferPeriodFile(Context context, String mNotLoginTime, String mBufferTime, boolean isSupCalOpt) {
        // The folder is PathUtils.getLaunchPath() + "/bufferPeriod/" when isSupCalOpt is set,
        // otherwise the app files folder + "/bufferPeriod/". The two values are joined with '_',
        // so "X" and "Y" are stored as "X_Y". Neither value may contain '_', since the reader
        // splits on it and takes the parts by position.
        try {
            String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                    : context.getFilesDir().getPath() + "/bufferPeriod/";
            String statusFile = diagForderPath + "BufferPeriod.txt";
            String content = mNotLoginTime + "_" + mBufferTime;
            File foder = new File(diagForderPath);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File file = new File(statusFile);
            if (file.exists()) {
                file.delete();
            }
            // The content always contains '_', so it is never empty and saveFile's refusal of
            // empty strings never applies.
            file.createNewFile();
            FileUtils.saveFile(content, statusFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取缓冲时间
     *
     * @param isSupCalOpt 是否为校准针专有模块路径
     * @return 缓冲时间列表，文件不存在或为空时为null
     * @Title: readBufferPeriodFile
     */
    public static ArrayList<String> readBufferPeriodFile(Context context, boolean isSupCalOpt) {
        // Returns null when the file is missing or has zero bytes; otherwise every '_'-separated
        // part of every line, with the not-logged-in date at index 0 and the buffer date at index
        // 1.
        String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                : context.getFilesDir().getPath() + "/bufferPeriod/";
        String statusFile = diagForderPath + "BufferPeriod.txt";
        File file = new File(statusFile);
        ArrayList<String> result = null;
        try {
            if (file.exists()) {
                if (getFileSize(file) > 0) {
                    result = FileUtils.GetFileInfo(statusFile, "\\_");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新本地缓冲时间
     *
     * @param mCurrentLoginStatus 当前登录状态：0为未登录；1为已登录
     * @param isServerTime        此值为true的话可以更新本地缓冲时间，为false时则不能更新
     * @param isSupCalOpt         是否为校准针专有模块路径
     * @Title: updateBufferPeriod
     */
    public static void updateBufferPeriod(Context context, int mCurrentLoginStatus, boolean isServerTime, boolean isSupCalOpt) {
        // Works only with a server time. With no record, both dates are set to today in
        // yyyy-MM-dd, or to the "current_time" preference when that is set. Otherwise status 0
        // moves the first date and status 1 the second, each only forward; any other status
        // changes nothing.
        if (!isServerTime) {
            return;
        }
        try {
            ArrayList<String> result = readBufferPeriodFile(context, isSupCalOpt);
            if (result == null || result.isEmpty()) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String nowTime = formatter.format(curDate);
                String resetNowTime = PreferencesManager.getInstance(context).get("current_time", "");
                if (!TextUtils.isEmpty(resetNowTime)) {
                    nowTime = resetNowTime;
                }
                saveBufferPeriodFile(context, nowTime, nowTime, isSupCalOpt);
                return;
            }
            // A record with fewer than two parts makes get(1) throw, which the generic catch
            // absorbs, so nothing is updated.
            String mNotLoginTime = "" + result.get(0);
            String mBufferTime = "" + result.get(1);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String nowTime = formatter.format(curDate);
            String resetNowTime = PreferencesManager.getInstance(context).get("current_time", "");
            if (!TextUtils.isEmpty(resetNowTime)) {
                nowTime = resetNowTime;
            }
            NLog.e("devC", "updateBufferPeriod修改前--type=" + mCurrentLoginStatus + ", mNotLoginTime=" + mNotLoginTime + ", mBufferTime=" + mBufferTime + ", nowTime=" + nowTime + ", isServerTime=" + isServerTime);
            boolean isNeedNotLoginOrBufferTime = false;
            Date mNotLoginTimeDate = formatter.parse(mNotLoginTime);
            Date mBufferTimeDate = formatter.parse(mBufferTime);
            Date nowTimeDate = formatter.parse(nowTime);//当前服务器时间
            if (mCurrentLoginStatus == 0) {
                // A stored date equal to or later than now is kept, so dates only move forward and
                // a clock set back never rewinds them.
                if (!mNotLoginTime.equals(nowTime) && mNotLoginTimeDate.before(nowTimeDate)) {
                    mNotLoginTime = nowTime;
                    isNeedNotLoginOrBufferTime = true;
                }
            } else if (mCurrentLoginStatus == 1) {
                if (!mBufferTime.equals(nowTime) && mBufferTimeDate.before(nowTimeDate)) {
                    mBufferTime = nowTime;
                    isNeedNotLoginOrBufferTime = true;
                }
            }
            if (isNeedNotLoginOrBufferTime) {
                NLog.e("devC", "updateBufferPeriod修改后--type=" + mCurrentLoginStatus + ", mNotLoginTime=" + mNotLoginTime + ", mBufferTime=" + mBufferTime + ", nowTime=" + nowTime);
                saveBufferPeriodFile(context, mNotLoginTime, mBufferTime, isSupCalOpt);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param addDays     有效期天数
     * @param currentTime 注册时间
     * @param isSupCalOpt 是否为校准针专有模块路径
     * @Title: saveTimeRecordFile
     * @Description: 保存注册时间和有效期天数
     */
    public static void saveTimeRecordFile(Context context, String addDays, String currentTime, boolean isSupCalOpt) {
        // Same folder rule as the buffer file; stores addDays and currentTime joined with '_' in
        // TimeRecord.txt, so neither may contain '_'.
        try {
            String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                    : context.getFilesDir().getPath() + "/bufferPeriod/";
            String statusFile = diagForderPath + "TimeRecord.txt";
            String content = addDays + "_" + currentTime;
            File foder = new File(diagForderPath);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File file = new File(statusFile);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileUtils.saveFile(content, statusFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param isSupCalOpt 是否为校准针专有模块路径
     * @return 注册时间和有效期天数，文件不存在或为空时为null
     * @Title: readTimeRecordFile
     * @Description: 读取注册时间和有效期天数
     */
    public static ArrayList<String> readTimeRecordFile(Context context, boolean isSupCalOpt) {
        // Returns null for a missing or empty file; otherwise index 0 is the day count and index 1
        // the registration date.
        String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                : context.getFilesDir().getPath() + "/bufferPeriod/";
        String statusFile = diagForderPath + "TimeRecord.txt";
        File file = new File(statusFile);
        ArrayList<String> result = null;
        try {
            if (file.exists()) {
                if (getFileSize(file) > 0) {
                    result = FileUtils.GetFileInfo(statusFile, "\\_");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param addDays     有效期天数
     * @param currentTime 注册时间
     * @param isSupCalOpt 是否为校准针专有模块路径
     * @Title: updateTimeRecord
     * @Description: 更新最新的注册时间和有效期天数
     */
    public static void updateTimeRecord(Context context, String addDays, String currentTime, boolean isSupCalOpt) {
        // An empty currentTime becomes today's date in yyyy-MM-dd. With no record both values are
        // written; otherwise the file is rewritten only when either value differs. addDays is
        // taken as given, and a null value is stored as the text "null".
        NLog.e("devC", "updateTimeRecord--addDays=" + addDays + ", currentTime=" + currentTime);
        ArrayList<String> result = readTimeRecordFile(context, isSupCalOpt);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String nowTime = formatter.format(curDate);
        if (TextUtils.isEmpty(currentTime)) {
            currentTime = nowTime;
        }
        if (result == null || result.isEmpty()) {
            saveTimeRecordFile(context, addDays, currentTime, isSupCalOpt);
            return;
        }
        String mAddDay = "" + result.get(0);
        String mCurrentTime = "" + result.get(1);
        NLog.e("devC", "updateTimeRecord修改前--mAddDay=" + mAddDay + ", mCurrentTime=" + mCurrentTime);
        boolean isNeedUpdate = false;
        if (!mAddDay.equals(addDays)) {
            mAddDay = addDays;
            isNeedUpdate = true;
        }
        if (!mCurrentTime.equals(currentTime)) {
            mCurrentTime = currentTime;
            isNeedUpdate = true;
        }
        if (isNeedUpdate) {
            NLog.e("devC", "updateTimeRecord修改后--mAddDay=" + mAddDay + ", mCurrentTime=" + mCurrentTime);
            saveTimeRecordFile(context, mAddDay, mCurrentTime, isSupCalOpt);
        }
    }

    /**
     * @param availableStatus 可用状态(0未激活1已注册)
     * @param expireStatus    过期状态(0未过期1过期)
     * @param isSupCalOpt     是否为校准针专有模块路径
     * @Title: saveStatusFile
     * @Description: 保存注册状态
     */
    public static void saveStatusFile(Context context, String availableStatus, String expireStatus, boolean isSupCalOpt) {
        // Stores the available and expired flags joined with '_' in Status.txt under the same
        // folder rule.
        try {
            String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                    : context.getFilesDir().getPath() + "/bufferPeriod/";
            String statusFile = diagForderPath + "Status.txt";
            String content = availableStatus + "_" + expireStatus;
            File foder = new File(diagForderPath);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File file = new File(statusFile);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileUtils.saveFile(content, statusFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param isSupCalOpt 是否为校准针专有模块路径
     * @return 注册状态，文件不存在或为空时为null
     * @Title: readStatusFile
     * @Description: 读取注册状态
     */
    public static ArrayList<String> readStatusFile(Context context, boolean isSupCalOpt) {
        // Returns null for a missing or empty file; otherwise index 0 is the available flag and
        // index 1 the expired flag.
        String diagForderPath = isSupCalOpt ? PathUtils.getLaunchPath() + "/bufferPeriod/"
                : context.getFilesDir().getPath() + "/bufferPeriod/";
        String statusFile = diagForderPath + "Status.txt";
        File file = new File(statusFile);
        ArrayList<String> result = null;
        try {
            if (file.exists()) {
                if (getFileSize(file) > 0) {
                    result = FileUtils.GetFileInfo(statusFile, "\\_");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param availableStatus 可用状态
     * @param expireStatus    过期
     * @param isSupCalOpt     是否为校准针专有模块路径
     * @Title: updateStatusFile
     * @Description: 更新注册状态
     */
    public static void updateStatusFile(Context context, String availableStatus, String expireStatus, boolean isSupCalOpt) {
        // A new record fills empty inputs with "0". For an existing record an empty input keeps
        // the stored value, so stored "1_0" with ("", "1") becomes "1_1".
        NLog.e("devC", "updateStatusFile--availableStatus=" + availableStatus + ", expireStatus=" + expireStatus);
        ArrayList<String> result = readStatusFile(context, isSupCalOpt);
        if (result == null || result.isEmpty()) {
            if (TextUtils.isEmpty(availableStatus)) {
                availableStatus = "0";
            }
            if (TextUtils.isEmpty(expireStatus)) {
                expireStatus = "0";
            }
            saveStatusFile(context, availableStatus, expireStatus, isSupCalOpt);
            return;
        }
        String mAvailableStatus = "" + result.get(0);
        String mExpireStatus = "" + result.get(1);
        NLog.e("devC", "updateStatusFile修改前--mAvailableStatus=" + mAvailableStatus + ", mExpireStatus=" + mExpireStatus);
        boolean isNeedUpdate = false;
        if (!TextUtils.isEmpty(availableStatus) && !mAvailableStatus.equals(availableStatus)) {
            mAvailableStatus = availableStatus;
            isNeedUpdate = true;
        }
        if (!TextUtils.isEmpty(expireStatus) && !mExpireStatus.equals(expireStatus)) {
            mExpireStatus = expireStatus;
            isNeedUpdate = true;
        }
        if (isNeedUpdate) {
            NLog.e("devC", "updateStatusFile修改后--mAvailableStatus=" + mAvailableStatus + ", mExpireStatus=" + mExpireStatus);
            saveStatusFile(context, mAvailableStatus, mExpireStatus, isSupCalOpt);
        }
    }

    /**
     * 获取文件大小
     *
     * @param f 文件
     * @return 可读取的字节数，文件不存在时为0
     */
    public static long getFileSize(File f) throws Exception {
        // available() on a fresh stream over a regular file equals its length in bytes; a missing
        // file gives 0, and an open failure is thrown to the caller.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(f);
            size = fis.available();
        }
        return size;
    }

    /**
     * @param fileName  文件名称
     * @param seperater 文件内容分割符
     * @return 按分割符拆分后的所有内容
     * @Title: GetFileInfo
     * @Description: 获取文件信息
     */
    public static ArrayList<String> GetFileInfo(String fileName, String seperater) {
        // seperater is a regular expression, so callers pass "\\_" for a literal underscore. The
        // parts of all lines are added in order, so "a_b\nc" gives [a, b, c]. String.split drops
        // trailing empty strings, so "a_" gives only [a]. Read errors are logged and the parts
        // collected so far are returned.
        ArrayList<String> content = new ArrayList<String>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.split(seperater);
                Collections.addAll(content, parts);
            }
        } catch (FileNotFoundException ex) {
            NLog.e(ex);
        } catch (IOException ex) {
            NLog.e(ex);
        } catch (Exception ex) {
            NLog.e(ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    NLog.e(ex);
                }
            }
        }
        return content;
    }

    /**
     * @param floderPath 文件夹路径
     * @param fileName   文件名
     * @return 文件内容，无法读取时为空字符串
     * @Title: getFileText
     * @Description: 读取文本文档中的信息
     */
    public static String getFileText(String floderPath, String fileName) {
        // Returns "" when external storage is not mounted or the file is missing. mkdir makes only
        // the last level of the folder, and lines are joined without separators in the platform
        // default charset.
        String res = "";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return res;    //如果没有SD卡则返回空
        }

        File sdFile = new File(floderPath);
        if (!sdFile.exists()) {
            sdFile.mkdir();
        }
        File fileText = new File(sdFile.getAbsolutePath() + "/" + fileName);
        if (!fileText.exists()) {
            return res;
        }

        try {
            //获取源文件
            FileInputStream is = new FileInputStream(sdFile.getAbsolutePath() + "/" + fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder("");
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            res = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * @param content    写入内容
     * @param floderPath 文件夹路径
     * @param fileName   文件名
     * @Title: whiteFileText
     * @Description: 写入文本文档中
     */
    public static void whiteFileText(byte[] content, String floderPath, String fileName) {
        // Any existing file is deleted first, so the seek to the length goes to 0 and the new file
        // holds exactly content. The folder is made one level at a time, so a missing parent makes
        // the open fail and the IOException is only printed.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;    //如果没有SD卡则返回
        }
        File sdFile = new File(floderPath);
        if (!sdFile.exists()) {
            sdFile.mkdir();
        }
        File fileText = new File(sdFile.getAbsolutePath() + "/" + fileName);
        if (fileText.exists()) {
            fileText.delete();
        }
        try {
            File fileText2 = new File(sdFile.getAbsolutePath() + "/" + fileName);
            RandomAccessFile raf = new RandomAccessFile(fileText2, "rw");
            long length = fileText2.length();
            raf.seek(length);
            raf.write(content);
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存网络license请求数据、验证等信息
     */
    public static void saveLicenseData(String content, String folderName, String fileName) {
        // Each call appends one line: the current time as "yyyy-MM-dd HH:mm:ss" from DateUtils,
        // then "_devA : ", the content and "\n". An empty folder or file name writes nothing.
        try {
            if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(fileName)) {
                return;
            }
            File foder = new File(folderName);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File file = new File(folderName, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            content = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_devA : " + content + "\n";
            FileUtils.saveFileAppend(content, folderName + "/" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存网络license请求数据、验证等信息
     */
    public static void saveVinLicenseData(String content, String folderName, String fileName) {
        // Unlike saveLicenseData, the content replaces the file's contents with no timestamp, and
        // empty content writes nothing because saveFile refuses empty strings.
        try {
            if (StringUtils.isEmpty(folderName) || StringUtils.isEmpty(fileName)) {
                return;
            }
            File foder = new File(folderName);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            String filePath = folderName + fileName;
            NLog.i("devA", "保存license 文件路径:" + filePath);
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileUtils.saveFile(content, folderName + "/" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算百分比
     */
    public static float getPercent2(float size, float sizeRead) {
        // Divides the first argument by the second: getPercent2(25, 200) gives 12.5. These are
        // float values, so a zero second argument gives Infinity or NaN rather than an exception.
        return size / sizeRead * 100;
    }



}
