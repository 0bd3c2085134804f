/*
 * Starts PhotoSelectActivity for choosing several photos. It keeps the request code, a copy of the
 * preselected photos, a size limit and a fragment reference in static fields. Because this state
 * is static, only one selection exists at a time. Each openGalleryMuti call replaces the previous
 * request code and list, and clear empties the list in place.
 */
package com.renvenix.feedback.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.renvenix.feedback.PhotoSelectActivity;
import com.renvenix.feedback.SendDiagnosticLogFragment;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectContral {
    /**
     * The code is stored here because startActivity, unlike startActivityForResult, does not carry
     * a request code.
     */
    public static int mRequestCode;
    public static int MAX_CHOOSE_SIZE = 5;
    public static List<PhotoInfo> selectList;

    public static SendDiagnosticLogFragment mCallback;

    /**
     * 启动多选图片界面
     *
     * @param view
     * @param activiy
     * @param requestCode
     * @param lists
     */
    public static void openGalleryMuti(View view, Context activiy, int requestCode, List<PhotoInfo> lists) {

        // 判断SD卡是否存在
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            NToast.showSnackErrorMessage(view, activiy, activiy.getString(R.string.empty_sdcard));
            return;
        }

        mRequestCode = requestCode;
        // A fresh list copies the given photos, so clear() and later edits leave the caller's list
        // untouched. A null argument gives an empty selection.
        selectList = new ArrayList<>();
        if (lists != null) {
            selectList.addAll(lists);
        }

        Intent intent = new Intent(activiy, PhotoSelectActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activiy.startActivity(intent);
    }

    public static void clear() {
        if (selectList != null) {
            selectList.clear();
        }
    }

}
