/*
 * Holds one file part of a multipart upload: its file name, form field name and content type, with
 * the content given either as bytes or as an open file stream, and read back through the getters.
 */
package com.renvenix.diagnose.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** A file part of a multipart form upload: from a stream, or from bytes. */
public class FormFile {
    private final String filname;
    private final String parameterName;
    private final String contentType;
    private byte[] data;
    private InputStream inStream;

    public FormFile(String filname, byte[] data, String parameterName, String contentType) {
        this.filname = filname;
        this.data = data;
        this.parameterName = parameterName;
        // A null content type becomes application/octet-stream, so getContentType never returns
        // null.
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }

    public FormFile(String filname, File file, String parameterName, String contentType) throws FileNotFoundException {
        this(filname, (byte[]) null, parameterName, contentType);
        // The stream is opened here, so a missing file fails at construction with
        // FileNotFoundException; getData stays null in this form.
        this.inStream = new FileInputStream(file);
    }

    public String getFilname() {
        return filname;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getData() {
        return data;
    }

    public InputStream getInStream() {
        return inStream;
    }
}
