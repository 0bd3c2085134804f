package com.renvenix.diagnosemodule.bean;

/**
 * An ECU file the engine asks to download: its name, its key on the server and where to keep it.
 */
public class BasicDiagDownloadFileBean extends BasicBean {
    private String fileName;
    private String fileKey;
    private String savePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
