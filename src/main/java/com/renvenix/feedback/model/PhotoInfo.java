package com.renvenix.feedback.model;

import java.io.Serializable;

/** A photo of the device's gallery; two are the same photo when their paths are. */
public class PhotoInfo implements Serializable {
    private int photoId;
    private String photoPath;

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoInfo && photoPath != null && photoPath.equals(((PhotoInfo) o).photoPath);
    }

    @Override
    public int hashCode() {
        return photoPath == null ? 0 : photoPath.hashCode();
    }
}
