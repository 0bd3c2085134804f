/*
 * Describes one picker album: an id and a name that can only be written here, a cover photo, and
 * the album's photo list.
 */
package com.renvenix.feedback.model;

import java.util.List;

/** An album of the photo picker. */
public class PhotoFolderInfo {
    private int folderId;
    private String folderName;
    private PhotoInfo coverPhoto;
    private List<PhotoInfo> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public PhotoInfo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(PhotoInfo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * folder's photos.
     */
    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }
}
