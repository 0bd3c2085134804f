/*
 * Base activity that registers each instance with ActivityStackUtils on create and removes it on
 * destroy, logs its lifecycle callbacks, and offers navigation helpers. The showActivity methods
 * build an explicit Intent with optional extras and start it. skipActivity starts the target and
 * then calls finishActivity. showActivityForResultBack returns RESULT_OK with the extras and
 * finishes. The back key goes through onBackPressed, and the finish helpers pass class lists on to
 * ActivityStackUtils.
 */
package com.renvenix.golo3.control;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.L;

public class SuperActivity extends AppCompatActivity {
    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.d(TAG, "onCreate", "reStartApp=" + ApplicationConfig.appInfo.isOkStartApp);
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate; onDestroy removes it again.
        ActivityStackUtils.addActivity(this);
        getWindow().setBackgroundDrawable(null);
        // AppCompat requires window features before content is set, so subclasses should call
        // setContentView after this super call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);


    }

    public void skipActivity(Class<?> cls) {
        skipActivity(cls, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.i(TAG, "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        L.i(TAG, "onRestart");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L.i(TAG, "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        L.i(TAG, "onRestoreInstanceState");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.i(TAG, "onNewIntent");
        // Each new intent delivered to this instance calls finishTop with this activity's class.
        finishTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.i(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.i(TAG, "onStop");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i(TAG, "onActivityResult", "requestCode=" + requestCode + "  resultCode=" + resultCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.i(TAG, "onConfigurationChanged", "newConfig=" + newConfig.toString());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        L.i(TAG, "onWindowFocusChanged", "hasFocus=" + hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackUtils.removeActivity(this);
        L.i(TAG, "onDestroy");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.i(TAG, "finalize");
    }


    /**
     * 跳转Activity
     *
     * @param cls
     */
    public void skipActivity(Class<?> cls, Bundle bundle) {
        showActivity(cls, bundle);
        // finishActivity is called with no classes, so ActivityStackUtils receives an empty array.
        finishActivity();
    }

    public void skipActivity(Intent intent) {
        showActivity(intent);
        finishActivity();
    }

    public void showActivity(Class<?> cls) {
        showActivity(cls, null);
    }

    /**
     * showActivity:(直接跳转Actvity).
     */
    public void showActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the Intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        showActivity(intent);
    }

    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    public void showActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The requestCode comes back in onActivityResult, which logs it.
        startActivityForResult(intent, requestCode);
    }

    public void showActivityForResult(Class<?> cls, int requestCode) {
        showActivityForResult(cls, null, requestCode);
    }

    public void showActivityForResultBack(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is always RESULT_OK; with a null bundle the returned Intent has no extras.
        setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the normal back handling once, here: fragment pops and back handlers first,
        // and finish only when none of them takes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            // Returning true consumes the event, so super.onKeyDown does not handle back again.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The varargs are passed through unchanged; a call with no classes sends an empty array.
     */
    public void finishActivity(Class<?>... cls) {
        ActivityStackUtils.finishActivity(cls);
    }

    public void finishOtherActivity(Class<?>... cls) {
        ActivityStackUtils.finishOtherActivity(cls);
    }

    public void finishTop() {
        // Passes the runtime class, so a subclass sends its own class, not SuperActivity.
        ActivityStackUtils.finishTop(getClass());
    }

}
