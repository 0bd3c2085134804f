/*
 * Writes files and folders into a single zip archive. zipFiles creates the archive's parent
 * folders and opens one ZipOutputStream. It hands each listed file to add, which walks folders
 * recursively and names each entry by its path below that file. zipFolder wraps a single path in a
 * one-item list.
 */
package com.renvenix.diagnose.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Makes zip files of files and folders. */
public class ZipFileUtils {
    /** Zips the files (folders with their content) into zipFile. */
    public static void zipFiles(List<File> files, File zipFile) throws IOException {
        // Without its parent folders, FileOutputStream could not create the archive.
        File parent = zipFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Each listed item becomes a root of the archive: a folder "logs" gives "logs/",
                // "logs/a.txt", and so on.
                add(out, file, file.getName());
            }
        }
    }

    /** Zips a file or folder into the zip file at zipPath. */
    public static void zipFolder(String srcPath, String zipPath) throws IOException {
        zipFiles(Collections.singletonList(new File(srcPath)), new File(zipPath));
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // The folder gets its own entry ending in "/", so empty folders are kept too.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            // listFiles gives null when the folder cannot be read; it is then stored empty.
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies the file in 8 KB chunks until read returns -1 at its end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        out.closeEntry();
    }
}
