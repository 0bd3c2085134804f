/*
 * Extracts every entry of a zip archive on disk into a destination directory and reports the
 * outcome as "success", "fail" or "File does not exist" instead of throwing. The three public
 * overloads run the same loop. Directory entries become directories, and file entries are copied
 * through a 512-byte buffer. Each target path first passes through destinationFile, which rejects
 * entries that resolve outside destDir. Two overloads also record the first extracted LICENSE.DAT
 * path into the caller's one-element array. The makerName overload then creates a
 * DIAGNOSTIC/VEHICLES/makerName directory, and since every overload is static synchronized, calls
 * serialize on the Unzip class.
 */
package com.hw.golocar.modules.special.detail;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class Unzip {
    /**
     * The target is built by plain string concatenation, so destDir must end with a separator. For
     * example, "/data/out/" plus "a/b.txt" gives "/data/out/a/b.txt", while "/data/out" plus
     * "a.txt" gives "/data/outa.txt", which fails the check below. Canonicalizing both sides
     * resolves ".." and symlinks before comparing, so an entry "../x" becomes "/data/x" and throws
     * IOException.
     */
    private static File destinationFile(String destDir, String entryName) throws IOException {
        File destFile = new File(destDir + entryName);
        String basePath = new File(destDir).getCanonicalPath();
        String destPath = destFile.getCanonicalPath();
        // Adding the separator stops a sibling such as "/data/outx" from passing just because it
        // shares the "/data/out" prefix; a base that already ends with a separator, like the root,
        // is used as is.
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The equality test admits an entry that resolves to the destination directory itself.
        if(!destPath.equals(basePath) && !destPath.startsWith(basePrefix)) {
            throw new IOException("Entry is outside of the target directory: " + entryName);
        }
        return destFile;
    }

    /**
     * Any exception inside the loop stops extraction at that entry and yields "fail"; files
     * already written stay on disk.
     */
    public static synchronized String unZip(String zipPath, String destDir, boolean isDeleteOrigin) {
        String returnValue = "success";

        File file = new File(zipPath);

        if(!file.exists()) {
            returnValue = "File does not exist";
        } else {
            try {
                ZipFile zipFile = new ZipFile(file);
                Enumeration zipFileEntries = zipFile.entries();

                while(zipFileEntries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry)zipFileEntries.nextElement();
                    if(entry.isDirectory()) {
                        String oriEntry = entry.getName();
                        // Zip directory names end in "/", which is cut off before resolving; an
                        // entry named just "/" becomes empty and is skipped.
                        oriEntry = oriEntry.substring(0, oriEntry.length() - 1);
                        if(oriEntry.length() > 0) {
                            File destination = destinationFile(destDir, oriEntry);
                            destination.mkdirs();
                        }
                    } else {
                        File destFile = destinationFile(destDir, entry.getName());
                        File parentFile = destFile.getParentFile();
                        // Parents are created here because an archive may list a file before its
                        // directory entry, or without one at all.
                        parentFile.mkdirs();
                        destFile.createNewFile();
                        InputStream in = zipFile.getInputStream(entry);
                        FileOutputStream fos = new FileOutputStream(destFile);
                        byte[] buffer = new byte[512];
                        int recv_size;

                        // read returns -1 at the end of the entry, and only recv_size bytes are
                        // written because the last read may fill the buffer partly.
                        while((recv_size = in.read(buffer, 0, 512)) != -1) {
                            fos.write(buffer, 0, recv_size);
                        }
                        in.close();
                        fos.close();
                    }
                }
                zipFile.close();
                // The archive is only marked for removal when the JVM exits, not deleted now, and
                // only after every entry was extracted.
                if(isDeleteOrigin) file.deleteOnExit();
            } catch(ZipException e) {
                returnValue = "fail";
            } catch(IOException e) {
                returnValue = "fail";
            } catch(Exception e) {
                returnValue = "fail";
            }
        }

        return returnValue;
    }
    /**
     * licensePath is a one-element output array; when non-null, its first element must be
     * non-null, and it is filled only while still empty, so the first matching entry wins.
     */
    public static synchronized String unZip(String zipPath, String destDir, boolean isDeleteOrigin, String[] licensePath) {
        String returnValue = "success";

        File file = new File(zipPath);

        if(!file.exists()) {
            returnValue = "File does not exist";
        } else {
            try {
                ZipFile zipFile = new ZipFile(file);
                Enumeration zipFileEntries = zipFile.entries();

                while(zipFileEntries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry)zipFileEntries.nextElement();
                    if(entry.isDirectory()) {
                        String oriEntry = entry.getName();
                        oriEntry = oriEntry.substring(0, oriEntry.length() - 1);
                        if(oriEntry.length() > 0) {
                            File destination = destinationFile(destDir, oriEntry);
                            destination.mkdirs();
                        }
                    } else {
                        File destFile = destinationFile(destDir, entry.getName());
                        // The name must end in "/", then V or v, two digits, any one character,
                        // two digits, then "/LICENSE.DAT", so "pkg/V01.02/LICENSE.DAT" matches
                        // while "V01.02/LICENSE.DAT" does not for lack of a leading slash. The
                        // stored path is the uncanonicalized destDir plus entry name.
                        if(null != licensePath && licensePath[0].isEmpty() && entry.getName().matches("^([\\S\\s]*)(/[Vv]\\d{2}.\\d{2}/LICENSE.DAT)$")) {
                            licensePath[0] = destDir + entry.getName();
                        }
                        File parentFile = destFile.getParentFile();
                        parentFile.mkdirs();
                        destFile.createNewFile();
                        InputStream in = zipFile.getInputStream(entry);
                        FileOutputStream fos = new FileOutputStream(destFile);
                        byte[] buffer = new byte[512];
                        int recv_size;

                        while((recv_size = in.read(buffer, 0, 512)) != -1) {
                            fos.write(buffer, 0, recv_size);
                        }
                        in.close();
                        fos.close();
                    }
                }
                zipFile.close();
                if(isDeleteOrigin) file.deleteOnExit();
            } catch(ZipException e) {
                returnValue = "fail";
            } catch(IOException e) {
                returnValue = "fail";
            } catch(Exception e) {
                returnValue = "fail";
            }
        }

        return returnValue;
    }
    /**
     * Behaves like the four-argument overload, then creates a maker folder once all entries are
     * extracted.
     */
    public static synchronized String unZip(String makerName, String zipPath, String destDir, boolean isDeleteOrigin, String[] licensePath) {
        String returnValue = "success";

        File file = new File(zipPath);

        if(!file.exists()) {
            returnValue = "File does not exist";
        } else {
            try {
                ZipFile zipFile = new ZipFile(file);
                Enumeration zipFileEntries = zipFile.entries();

                while(zipFileEntries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry)zipFileEntries.nextElement();
                    if(entry.isDirectory()) {
                        // Runs once per directory entry, and the status it logs is still "success"
                        // at this point.
                        Log.d("destdest", "unZip() returned: " + returnValue);
                        String oriEntry = entry.getName();
                        oriEntry = oriEntry.substring(0, oriEntry.length() - 1);
                        if(oriEntry.length() > 0) {
                            File destination = destinationFile(destDir, oriEntry);
                            destination.mkdirs();
                        }
                    } else {
                        File destFile = destinationFile(destDir, entry.getName());
                        if(null != licensePath && licensePath[0].isEmpty() && entry.getName().matches("^([\\S\\s]*)(/[Vv]\\d{2}.\\d{2}/LICENSE.DAT)$")) {
                            licensePath[0] = destDir + entry.getName();
                        }
                        File parentFile = destFile.getParentFile();
                        parentFile.mkdirs();
                        destFile.createNewFile();
                        InputStream in = zipFile.getInputStream(entry);
                        FileOutputStream fos = new FileOutputStream(destFile);
                        byte[] buffer = new byte[512];
                        int recv_size;

                        while((recv_size = in.read(buffer, 0, 512)) != -1) {
                            fos.write(buffer, 0, recv_size);
                        }
                        in.close();
                        fos.close();
                    }
                }

                // An empty makerName skips the folder; a null one passes this test and builds a
                // path ending in "null".
                if(!("".equals(makerName))) {
                    File UPTwoDepth = new File(destDir + File.separator + "DIAGNOSTIC" + File.separator + "VEHICLES" + File.separator + makerName);
                    // mkdir creates only the last level, so DIAGNOSTIC/VEHICLES must already
                    // exist, for example from the archive; otherwise it returns false and the
                    // result stays "success".
                    UPTwoDepth.mkdir();
                }

                zipFile.close();
                if(isDeleteOrigin) file.deleteOnExit();
            } catch(ZipException e) {
                returnValue = "fail";
            } catch(IOException e) {
                returnValue = "fail";
            } catch(Exception e) {
                returnValue = "fail";
            }
        }

        return returnValue;
    }
}
