/*
 * Scales down a licence plate photo and uploads it in two chained requests. upLoadPlate stores the
 * file name and plate and starts the scaling request. That step decodes the file, scales it with
 * BitmapUtils.zoomBitmap and saves it to a fixed path. When decoding succeeds, onSuccess starts
 * request 20020, which uploads that saved file and returns a URL. The URL is stored in preferences
 * under the plate text, and the source photo is deleted.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.utils.BitmapUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

/**压缩车牌照片*/
public class PlateUploadPresenter extends BasePresenter{

    private final int REQ_ZOOM_PIC = 10016;

    private String fileName = "";
    private String plate = "";

    public PlateUploadPresenter(Context context) {
        super(context);
    }

    /**
     * Fields are overwritten per call, so a second call before the first finishes changes the
     * plate and file used by the pending steps.
     */
    public void upLoadPlate(String fileName,String plate){
        this.fileName = fileName;
        this.plate = plate;
        request(REQ_ZOOM_PIC,false);
    }

    @Override
    public Object doInBackground(int action) throws HttpException {
        switch (action){
            case REQ_ZOOM_PIC:
                if(!TextUtils.isEmpty(fileName)){
                    Bitmap bitmap = BitmapUtils.getBitmapByFilePath(fileName);
                    // The result depends only on decoding; the scaled image is saved only when
                    // zoomBitmap returns a bitmap.
                    if(bitmap != null){
                        Bitmap bitmap2 = BitmapUtils.zoomBitmap(bitmap, 220);
                        if(bitmap2 != null){
                            FileUtils.saveBitmap(bitmap2, DiagnoseConstants.LICENSEPLATE_PIC_PATH);
                            // Both bitmaps are recycled to free their pixel memory before the step
                            // returns.
                            bitmap2.recycle();
                        }
                        bitmap.recycle();
                        System.gc();
                        return  true;
                    }
                }
                return false;
            // Second stage: uploads whatever the first stage saved at LICENSEPLATE_PIC_PATH and
            // returns the server URL.
            case 20020:
                CloudAction cloudAction = new CloudAction(mContext);
                String url = cloudAction.UploadLicensePlatePic(DiagnoseConstants.LICENSEPLATE_PIC_PATH);
                return  url;
        }
        return null;
    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action){
            case REQ_ZOOM_PIC:
                // False means the path was empty or the file did not decode, so no upload runs and
                // the source file is kept.
                if((boolean)data){
                    request(20020,true);
                }
                break;
            case 20020:
                String url = (String) data;
                if(!TextUtils.isEmpty(plate) && !TextUtils .isEmpty(url)){
                    // The plate text itself is the preference key, so plate "ABC123" maps to the
                    // uploaded URL under key "ABC123".
                    PreferencesManager.getInstance(mContext).put(plate, url);
                    NLog.i("XEE","上传车牌成功:plate:"+plate+": "+PreferencesManager.getInstance(mContext).get(plate));
                }else{
                    NLog.e("XEE","上传车牌失败:plate:"+plate+": "+PreferencesManager.getInstance(mContext).get(DiagnoseConstants.LICENSEPLATE));
                }
                // The source photo is deleted whether or not a URL came back; the scaled copy at
                // the fixed path stays.
                if(!TextUtils.isEmpty(fileName)){
                    FileUtils.deleteFile(fileName);
                    NLog.i("XEE","删除文件:"+fileName);
                }
                break;
        }
    }

    @Override
    public void onFailure(int action, int errorCode, Object data) {

    }
}
