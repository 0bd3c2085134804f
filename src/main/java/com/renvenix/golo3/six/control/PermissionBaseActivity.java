/*
 * Activity base that runs runtime-permission requests and reports the outcome through a
 * PermissionCallBack. isNeedPermission copies the varargs into a mutable list. The private helper
 * then drops permissions already granted, and either reports success at once or stores the request
 * code and callback and asks the system. onRequestPermissionsResult acts only on that stored code.
 * It records the denied permissions in needPermissions and picks one of three callbacks.
 * AbstractPermission can send the user to the app's settings screen with REQUEST_SETTING_CODE, and
 * onActivityResult then re-runs the check on the recorded denied list. Only the latest request is
 * tracked, because a new one overwrites the stored code and callback.
 */
package com.renvenix.golo3.six.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.control.SuperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 6.0 权限问题基类<br>
 * 1.可直接调用 isNeedPermission 方法<br>
 * 2.可继承<br>
 *
 */

public class PermissionBaseActivity extends SuperActivity {

    /**
     * Request code for the app settings screen. onActivityResult looks for it to recheck the
     * denied permissions.
     */
    public final static int REQUEST_SETTING_CODE = 1999;

    /**
     * 请求权限
     *
     * @param params          权限
     * @param requestCode     请求码
     * @param permissionCheck PermissionCallBack 回调
     */
    private void isNeedPermissions(int requestCode, PermissionCallBack permissionCheck, List<String> params) {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // A null or empty list is treated as all granted, so the callback fires without asking
            // the system.
            if (params == null || params.isEmpty()) {

                if (null != permissionCheck) {
                    permissionCheck.onAllSuccessful(requestCode);
                }

                return;
            }

            Iterator<String> iterator;
            String permission;
            // 移除已授予的权限
            iterator = params.iterator();
            // Iterator.remove needs a mutable list. This is why isNeedPermission wraps
            // Arrays.asList in an ArrayList, since a fixed-size list would throw here.
            while (iterator.hasNext()) {

                permission = iterator.next();

                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    iterator.remove();
                }
            }

            // 没有权限申请时候就执行
            if (params.isEmpty()) {
                if (null != permissionCheck) {
                    permissionCheck.onAllSuccessful(requestCode);
                }
            } else {
                // 请求权限方法
                this.requestCode = requestCode;
                // The code and callback are kept so the later system reply can be matched and sent
                // to the same callback. A newer request replaces both.
                this.callBack = permissionCheck;
                String[] permissions = params.toArray(new String[params.size()]);//将List转为数组
                ActivityCompat.requestPermissions(this, permissions, requestCode);

            }
        } else {
            // 如果小于 6.0 也触发执行
            if (null != permissionCheck) {
                // Below API 23, permissions are granted at install, so success is reported without
                // any check.
                permissionCheck.onAllSuccessful(requestCode);
            }
        }
    }


    /**
     * Code of the last request sent to the system. Results that carry any other code are ignored.
     */
    private int requestCode;

    private PermissionCallBack callBack;

    /**
     * Permissions denied in the last matching result. It stays null until a result arrives, and in
     * that case the settings recheck reports success.
     */
    public List<String> needPermissions;

    /**
     * 请求权限
     *
     * @param requestCode     请求码
     * @param permissionCheck PermissionCallBack 回调
     * @param params          权限
     */
    public void isNeedPermission(int requestCode, PermissionCallBack permissionCheck, String... params) {

        List<String> permissions = null;

        // Empty or null varargs turn into a null list, which leads to immediate success.
        if (params != null && params.length > 0) {
            permissions = Arrays.asList(params);
        }

        if (null == permissions || permissions.isEmpty()) {
            isNeedPermissions(requestCode, permissionCheck, null);
        } else {
            isNeedPermissions(requestCode, permissionCheck, new ArrayList<>(permissions));
        }

    }

    /**
     * 是否全部权限都已授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.requestCode) {
            int size = grantResults.length;

            needPermissions = new ArrayList<>();

            String permission;
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add(permission);
                    // A denied permission for which the system would not show a rationale is
                    // counted as never-ask.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        neverAsk.add(permission);
                    }
                }
            }

            if (needPermissions.isEmpty()) {
                if (null != callBack) {
                    callBack.onAllSuccessful(requestCode);
                }
            } else {
                // Example: two permissions denied and both never-ask gives
                // allPermissionDialogsNotShow. One never-ask plus one plain denial gives
                // otherPermissionNotGet.
                if (neverAsk.size() == needPermissions.size()) {
                    if (null != callBack) {
                        callBack.allPermissionDialogsNotShow(requestCode);
                    }
                } else {
                    if (null != callBack) {
                        callBack.otherPermissionNotGet(requestCode);
                    }
                }
            }
        }

    }

    /**
     * 回调到设置界后同步监听到权限授予界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, the recorded denied list is rechecked under the last code and
        // callback. Permissions now granted are removed from it. If none remain, onAllSuccessful
        // fires; otherwise the system is asked again.
        if (requestCode == REQUEST_SETTING_CODE) {
            isNeedPermissions(this.requestCode, callBack, needPermissions);
        }
    }

    /**
     * Receives the outcome of a request. Exactly one of the first three methods is called for each
     * matched result.
     */
    public interface PermissionCallBack {

        /**
         * 当全部权限授予时
         *
         * @param requestCode 请求授权码
         */
        void onAllSuccessful(int requestCode);

        /**
         * 全部拒绝权限弹框不再显示
         */
        void allPermissionDialogsNotShow(int requestCode);

        /**
         * 其他权限未得到
         *
         * @param requestCode 请求授权码
         */
        void otherPermissionNotGet(int requestCode);

        /**
         * Called by AbstractPermission when the user chooses cancel in its settings dialog.
         */
        void cannelSetting();
    }


    /**
     * Default callback. Success and cancel do nothing, while both denial outcomes show the same
     * settings dialog with the text given to the constructor. Subclasses override what they need.
     */
    public static class AbstractPermission implements PermissionCallBack {

        private String cannelTishiContent;
        private Context context;

        public AbstractPermission(Context context, String cannelTishiContent) {
            this.context = context;
            this.cannelTishiContent = cannelTishiContent;
        }

        @Override
        public void onAllSuccessful(int requestCode) {

        }

        @Override
        public void allPermissionDialogsNotShow(int requestCode) {
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void otherPermissionNotGet(int requestCode) {
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void cannelSetting() {

        }

        public void requestPermissionRationales(String content) {
            // The dialog cannot be closed by back or by an outside touch, so the user must pick
            // cancel, which calls cannelSetting, or settings, which calls openPermissionSetting.
            new MaterialDialog.Builder(context).title("权限申请").content(content)
                    .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    materialDialog.dismiss();
                    cannelSetting();
                }
            }).positiveText("设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    materialDialog.dismiss();
                    openPermissionSetting();
                }
            }).cancelable(false).canceledOnTouchOutside(false).show();
        }

        /**
         * 去设置界面打开
         */
        public void openPermissionSetting() {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri localUri = Uri.fromParts("package", context.getPackageName(), null);
            localIntent.setData(localUri);
            // Only an Activity context gets a result back with REQUEST_SETTING_CODE and so
            // triggers the recheck. Any other context just opens the settings screen.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(localIntent, REQUEST_SETTING_CODE);
            } else {
                context.startActivity(localIntent);
            }
        }

    }
}
