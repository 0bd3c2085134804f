/*
 * Builds OkHttp request bodies from string maps: a url-encoded form, or a multipart form that also
 * carries files as octet-stream parts.
 */
package com.hw.golocar.utils;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request bodies for the app's hosts.
 */
public class CommonUtils {
    /**
     * The parameters as a form body.
     */
    public static RequestBody getRequestBody(Map<String, String> params) {
        // Entries whose value is null are skipped, so such a key is not sent at all; an empty map
        // gives an empty form.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * The parameters and files as a multipart form body; each file goes under its key.
     */
    public static RequestBody getFileParams(Map<String, String> params, Map<String, File> files) {
        // FORM gives the body the multipart/form-data type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Each file goes under its map key, with its own name as the part's file name; OkHttp
        // reads the file's bytes only when the body is written out.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return builder.build();
    }
}
