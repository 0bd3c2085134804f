/*
 * Builds the album list for a photo picker from the device's external image store. One query walks
 * the image rows newest first and skips files that are missing or empty. Each kept photo goes into
 * a synthetic all-photos album with id 0 and into an album for its bucket id, which is created the
 * first time that bucket is seen. Photos also found in PhotoSelectContral.selectList are appended
 * to the caller's checkedPhotoList as a side effect.
 */
package com.renvenix.feedback.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import com.renvenix.feedback.model.PhotoFolderInfo;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUtils {
	
	/**
	 * Returns the all-photos album first, then one album per bucket in the order each bucket's
	 * newest photo appears. For example, rows A1, B1, A2 from buckets A and B give All(A1,B1,A2),
	 * A(A1,A2) and B(B1), with covers A1, A1 and B1. If any exception occurs, the albums gathered
	 * up to that point are still returned.
	 */
	public static List<PhotoFolderInfo> getAllPhotoFolder(Context ctx, List<PhotoInfo> checkedPhotoList) {
		List<PhotoFolderInfo> rst = new ArrayList<PhotoFolderInfo>();
		String[] MEDIA_DATA = { Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA };
		List<PhotoFolderInfo> imageFolderList = new ArrayList<PhotoFolderInfo>();
		// Maps a bucket id to its album, so later rows of the same bucket join the album that the
		// bucket's first row created.
		Map<Integer,PhotoFolderInfo> photoFolderMap = new HashMap<Integer,PhotoFolderInfo>();
		//添加默认所有文件相册
		PhotoFolderInfo allPhotoFolder = new PhotoFolderInfo();
		allPhotoFolder.setFolderId(0);
		allPhotoFolder.setFolderName(ctx.getResources().getString(R.string.all_photo));
		allPhotoFolder.setPhotoList(new ArrayList<PhotoInfo>());
		imageFolderList.add(0,allPhotoFolder);
		List<PhotoInfo> selectedPhotoList = PhotoSelectContral.selectList;
		Cursor cursor = null;
		try {
			// Images whose path contains "renvenix" are excluded. Rows come newest first, so the
			// first kept photo of each album becomes its cover.
			cursor = Media.query(ctx.getContentResolver(), Media.EXTERNAL_CONTENT_URI, MEDIA_DATA, "_data not like ?", new String[]{"%renvenix%"}, "datetaken DESC");
			if (cursor != null) {
				int mFolderNamePosition = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
				int fBucketIdIndex = cursor.getColumnIndex(Media.BUCKET_ID);
				while (cursor.moveToNext()) {
					int bucketId = cursor.getInt(fBucketIdIndex);
					String bucketDisplayName = cursor.getString(mFolderNamePosition);
					
					int path_index = cursor.getColumnIndex(Media.DATA);
					int photoId = cursor.getInt(cursor.getColumnIndex(Media._ID));
					String sImgPath = cursor.getString(path_index);
					File imgFile = new File(sImgPath);
					//判断文件是否存在或者是否为空文件。
					if(!imgFile.exists()||imgFile.length()<=0){
						continue;
					}
					//生成PhotoInfo
					PhotoInfo photoItem = new PhotoInfo();
					photoItem.setPhotoId(photoId);
					photoItem.setPhotoPath(sImgPath);
					//设置相册封面图片
					if(allPhotoFolder.getCoverPhoto()==null){
						allPhotoFolder.setCoverPhoto(photoItem);
					}
					//将图片加入到全部图片列表中
					allPhotoFolder.getPhotoList().add(photoItem);
					PhotoFolderInfo folder = photoFolderMap.get(bucketId);
					if (folder == null) {
						folder = new PhotoFolderInfo();
						folder.setPhotoList(new ArrayList<PhotoInfo>());
						folder.setFolderId(bucketId);
						folder.setFolderName(bucketDisplayName);
						// The first photo kept for a bucket is its newest one, so it becomes that
						// album's cover.
						folder.setCoverPhoto(photoItem);
						photoFolderMap.put(bucketId, folder);
						imageFolderList.add(folder);
					}
					//将图片信息加入到相应的相册
					folder.getPhotoList().add(photoItem);
					
					// 设置已经选中的图片
					if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
						// Matching depends on how PhotoInfo defines equals, since each row builds
						// a new PhotoInfo object.
						boolean isChecked = selectedPhotoList.contains(photoItem);
						if (isChecked) {
							checkedPhotoList.add(photoItem);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			if(cursor!=null){
				// Closing in finally releases the cursor even when reading a row throws.
				cursor.close();
			}
		}
		// The result is a new list, separate from the working list built above.
		rst.addAll(imageFolderList);
		return rst;
	}
	

}
