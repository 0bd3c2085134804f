/*
 * Holds one file's settings for DownloadManager's load, which reads its url, params, folder, name,
 * expected size and breakpoint flag.
 */
package com.renvenix.framework.network.download;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

/**
 * One file for DownloadManager: where it comes from (url and params), where it goes (downPath and
 * fileName), its expected size, and whether a partly loaded file is continued.
 */
public class DownloadParam {
    private Context context;
    /**
     * May be null, and then nothing is appended to the url.
     */
    private RequestParams params;
    /**
     * Used only as the progress total when the server sends no content length.
     */
    private long fileSize;
    /**
     * May already contain a query; load then joins the params with "&".
     */
    private String url;
    private String fileName;
    private String versionNo;
    /**
     * The folder is created if missing, and the file is written to downPath/fileName.
     */
    private String downPath;
    /**
     * When true, an existing file continues from its length. When false, it is overwritten from
     * the first byte.
     */
    private boolean enableBreakpoint;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RequestParams getParams() {
        return params;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public boolean isEnableBreakpoint() {
        return enableBreakpoint;
    }

    public void setEnableBreakpoint(boolean enableBreakpoint) {
        this.enableBreakpoint = enableBreakpoint;
    }
}
