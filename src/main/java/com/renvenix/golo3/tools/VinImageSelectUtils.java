/*
 * Takes a photo for VIN use and shrinks the result on disk. showImgSelector requests storage and
 * camera permissions and, once they are granted, calls justVinPhoto, which asks the camera app to
 * write a JPEG into a new file. The target file stays in the public static cameraFile, the only
 * place this code keeps its path after the capture intent is launched. compress then re-encodes a
 * given file at lower resolution until it fits about 800 KB and writes the result over the same
 * file.
 */
package com.renvenix.golo3.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  文件描述：图片选择工具类
 */
public class VinImageSelectUtils {

    /**
     * Set by each justVinPhoto call before the camera is launched, so a later call replaces the
     * target of an earlier one.
     */
    public  static  File cameraFile;


    /**
     * vin专用
     */
    public static void showImgSelector(Activity activity, Fragment fragment, int requestcodeCamera) {
        // The request emits true only when all three permissions are granted; otherwise a toast
        // reports the denial and the camera is not opened.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            justVinPhoto(activity, requestcodeCamera);
                        } else {
                            Utils.showToast(activity, "No permission");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    public static void justVinPhoto(Activity activity ,int request) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when some app handles ACTION_IMAGE_CAPTURE; otherwise the
        // method does nothing and cameraFile is left unchanged.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            String defPath = activity.getExternalFilesDir(null).getAbsolutePath();
            Log.e("golo", "startOpenCamera: defpath="+defPath );
            // From API 29 the file is named by a timestamp, e.g. 20240101_120000.JPEG, in the
            // app-specific external files directory; earlier versions let PictureFileUtils create
            // it.
            if (Build.VERSION.SDK_INT >= 29) {
                String timeStamp =
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                                .format(new Date());
                cameraFile = new File(defPath , timeStamp + "." + "JPEG");
            } else {
                cameraFile = PictureFileUtils.createCameraFile(activity, 1, "", ".JPEG");
            }
            String cameraPath = cameraFile.getAbsolutePath();
            Uri imageUri;
            String authority = activity.getPackageName() + ".provider";

            if (Build.VERSION.SDK_INT > 23) {
                imageUri = FileProvider.getUriForFile(activity, authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            Log.e("golo", "startOpenCamera: cameraPath="+cameraPath );
            Log.e("golo", "startOpenCamera: imageUri=" +imageUri.toString() );
            Log.e("golo", "startOpenCamera: imageUri-path=" +imageUri.getPath() );
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Lets the camera app write into the URI it was given; the photo arrives through the
            // activity's result callback with the passed request code.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, request);
        }
    }


    /**
     * 处理图片质量压缩
     */
    public static void compress(File file1) {
        if (file1 != null && file1.isFile()) {
            // 计算文件大小，单位为 KB
            int fileSize = (int) (file1.length() / 1024);
            // 初始化工厂类
            BitmapFactory.Options options = new BitmapFactory.Options();
            String path = file1.getAbsolutePath();
            Bitmap bitmap;
            int inSampleSize = 2;
            int quality = 80;
            Log.i("golo" ,"zip first size ----" + fileSize);

            int size = 800;

            while (fileSize > size) { // 文件大小大于size时执行循环进行压缩
                // inSampleSize starts at 0, so the first pass uses 2 and each later pass doubles
                // it: 2, 4, 8 and so on.
                if(options.inSampleSize == 0){
                    options.inSampleSize = inSampleSize;
                }else{
                    options.inSampleSize *= 2; // 当前压缩比例是inSampleSize的2倍
                }
                Log.i("golo","inSampleSize---"+options.inSampleSize);
                options.inJustDecodeBounds = false;
                // 按当前采样率解码图片
                bitmap  = BitmapFactory.decodeFile(path, options);
                ByteArrayOutputStream checkBaos = null;
                checkBaos = new ByteArrayOutputStream();
                // Each pass encodes at JPEG quality 80 in memory only, to measure the size; e.g. a
                // 3000 KB photo might give 900 KB at sample 2, then 250 KB at sample 4, where the
                // loop stops.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, checkBaos); // 质量压缩
                int length = checkBaos.toByteArray().length;
                fileSize = length / 1024;
                Log.i("golo" ,"zip temp size ----" + fileSize);
            }

            // The final decode reuses the last sample size; if the file was already ≤800 KB the
            // loop never ran, inSampleSize is still 0 (full size), and the image is only
            // re-encoded at quality 80.
            bitmap  = BitmapFactory.decodeFile(path, options);
            ByteArrayOutputStream destBaos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, destBaos); // 质量压缩
            Log.i("golo" ,"zip final size ---" + destBaos.toByteArray().length / 1024);
            FileOutputStream out;
            try {
                // 将压缩结果写回原文件
                out = new FileOutputStream(file1);
                out.write(destBaos.toByteArray());
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
