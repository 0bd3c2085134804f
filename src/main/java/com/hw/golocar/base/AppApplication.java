/*
 * Application class that first sets the API domain constants and then runs the base setup. Only in
 * the main process does it build the Dagger component, inject the two repositories, count visible
 * activities, start the diagnostic library and switch the device factory to BLE. It also supplies
 * the HTTP hooks. The request hook adds an Accept header and a bearer Authorization header. The
 * response hook posts a notification header, opens a maintenance screen on HTTP 503 and turns
 * listed body codes into a re-login prompt. The authenticator refreshes the token synchronously.
 * These hooks share the static mCurrentLoginAuth and mAuthRepository.
 */
package com.hw.golocar.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hw.baseproject.base.TSActivity;
import com.hw.baseproject.base.TSApplication;
import com.hw.baseproject.config.ApiConfig;
import com.hw.baseproject.utils.WindowUtils;
import com.hw.common.base.BaseJson;
import com.hw.common.net.intercept.CommonRequestIntercept;
import com.hw.common.net.listener.RequestInterceptListener;
import com.hw.common.utils.ActivityHandler;
import com.hw.common.utils.DeviceUtils;
import com.hw.common.utils.ParcelableDataUtil;
import com.hw.common.utils.appprocess.AndroidProcess;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.AuthBean;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.modules.develop.maintenance.TSSystemMantenanceActivity;
import com.hw.golocar.modules.guide.GuideActivity;
import com.hw.golocar.modules.login.LoginActivity;
import com.hw.rxerrorhandler.listener.ResponseErroListener;
import com.zhiyi.rxdownload3.core.DownloadConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.simple.eventbus.EventBus;

import retrofit2.Call;

public class AppApplication extends TSApplication {
    /**
     * Static login state. The authenticator, setLastConnectSn, getTOKEN and getMyUserIdWithdefault
     * all read it, and the authenticator also overwrites its token fields in place after a
     * refresh.
     */
    private static AuthBean mCurrentLoginAuth;
    /**
     * Scheme word placed before the token in the Authorization header and in getTOKEN.
     */
    public static final String NET_REQUEST_HEADER_TYPE="Bearer";
    /**
     * Stays null until initComponent calls appComponent.inject, which happens only in the main
     * process.
     */
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    SystemRepository mSystemRepository;

    /**
     * 保存本应用打开的activity数量,如果为0则表示本应用退出
     */
    public int mActivityCount = 0;
    public static List<Integer> sOverRead = new ArrayList();

    @Override
    public void onCreate() {
        //初始化域名配置
        initDomainNameConfig();
        super.onCreate();
        String processName = AndroidProcess.getProcessName(this, android.os.Process.myPid());
        // Any process whose name differs from the package name, such as one with a ":suffix",
        // skips initAppProject, so it gets no injection and no lifecycle counting.
        boolean mainProcess = processName != null && processName.equals(getPackageName());
        if (mainProcess) {
            LogUtils.e("processName：" + processName);
            initAppProject();
        }
        // Download setup sits outside the process check, so it runs in every process.
        DownloadConfig.Builder aBuilder = DownloadConfig.Builder.Companion.create(this)
                .enableDb(true)
                .setDebug(true);
        DownloadConfig.INSTANCE.init(aBuilder);
    }

    private void initDomainNameConfig() {
        ApiConfig.APP_DOMAIN = "https://usercenter.example";
        ApiConfig.GOLOCAR_BUSINESS_URL = "https://business.example";
        ApiConfig.IS_OVERSEAS_VERSION = true;
        ApplicationConfig.SUPPORT_SN = "98963,98955,98864";
        ApiConfig.PHP_H5_PATH_FORMAL = "/";
        ApiConfig.WEB_H5_PATH_FORMAL = "/";
        Log.e("config_log","是否海外 == "+ApiConfig.IS_OVERSEAS_VERSION+" ApiConfig.APP_DOMAIN == "+ApiConfig.APP_DOMAIN+" H5_PATH_FORMAL == "+ApiConfig.PHP_H5_PATH_FORMAL);
    }

    private void initAppProject() {
        // Must come first, because the lifecycle callbacks and the HTTP hooks use the repositories
        // that this call injects.
        initComponent();
        registerActivityCallBacks();
        new GDApplication().onCreate(getApplicationContext());
        //启用蓝牙BLE模式
        DeviceFactoryManager.getInstance().setIsBLEMode(true);
        com.renvenix.golo3.six.config.ApplicationConfig.init(this);

    }

    @Override
    protected Set<Interceptor> getInterceptors() {
        // The params map is empty when it is handed to the common interceptor. The interceptors
        // sit in a HashSet, so the set itself fixes no order between them.
        HashMap<String, String> params = new HashMap<>();
        Set<Interceptor> interceptors = new HashSet<>();
        interceptors.add(new CommonRequestIntercept(params));
        interceptors.add(new BaseUrlInterceptor());
        return interceptors;
    }

    @Override
    public RequestInterceptListener getHttpHandler() {
        return new RequestInterceptListener() {
            @Override
            public Response onHttpResponse(String bodyString, Interceptor.Chain chain, Response response) {
                handleHeadRequest(response);
                BaseJson baseJson = null;
                // A malformed or non-JSON body leaves baseJson null, so the code mapping below is
                // skipped and the response still passes through.
                try {
                    baseJson = new Gson().fromJson(bodyString, BaseJson.class);
                } catch (JsonSyntaxException jsonSyntaxException) {
                    // ignore
                }

                String errorMsg = null;
                // This check runs apart from the body parsing, so a 503 response whose body
                // carries a listed code triggers both the maintenance screen and the prompt.
                if (response.code() == 503) {
                    goSystemMaintenance();
                }

                if (baseJson != null) {
                    // Only these six codes set errorMsg; any other code leaves it null and nothing
                    // is shown.
                    switch (baseJson.getCode()) {
                        case 1012:
                            errorMsg = getString(R.string.code_1012);
                            break;
                        case 1013:
                            errorMsg = getString(R.string.code_1013);
                            break;
                        case 1014:
                            errorMsg = getString(R.string.code_1014);
                            break;
                        case 1015:
                            errorMsg = getString(R.string.code_1015);
                            break;
                        case 1016:
                            errorMsg = getString(R.string.code_1016);
                            break;
                        case 1099:
                            errorMsg = getString(R.string.code_1099);
                            break;
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        handleAuthFail(errorMsg);
                    }
                }
                // The response object is returned as it came in; this hook never replaces it.
                return response;
            }

            @Override
            public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                AuthBean authBean = mAuthRepository.getAuthBean();
                String header = chain.request().header("tsplus_upload");
                // With no stored auth, or when the request carries the tsplus_upload marker
                // header, the marker is removed and no Authorization header is sent.
                if (authBean == null || !TextUtils.isEmpty(header)) {
                    return chain.request().newBuilder()
                            .removeHeader("tsplus_upload")
                            .header("Accept", "application/json")
                            .build();
                }
                // For the token "abc" the header value becomes " Bearer abc", with a leading
                // space.
                return chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", " " + NET_REQUEST_HEADER_TYPE+" " + authBean.getToken())
                        .build();
            }
        };
    }

    public void setLastConnectSn(String sn) {
        LogUtils.d(TAG, "saveSn--->" + sn);
        // The serial number is always written to preferences, but it goes into the saved auth only
        // when someone is logged in.
        PreferencesManager.getInstance(this).put("serialNo", sn);
        if (mCurrentLoginAuth != null) {
            mCurrentLoginAuth.setDevice_sn(sn);
            mAuthRepository.saveAuthBean(mCurrentLoginAuth);
        }
    }

    @Override
    protected Authenticator getAuthenticator() {
        return new Authenticator() {
            @Nullable
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                // No login, or an expired refresh token, leads straight to the re-login prompt
                // without a refresh call.
                boolean isLogin = mCurrentLoginAuth != null && !mCurrentLoginAuth.getRefresh_token_is_expired();
                Call<AuthBean> authBeanCall;
                if (isLogin) {
                    authBeanCall = mAuthRepository.refreshTokenSyn();
                } else {
                    handleAuthFail(getString(R.string.auth_fail_relogin));
                    return null;
                }
                try {
                    // Runs synchronously on the OkHttp thread. Retrofit's body() is null for a
                    // non-2xx reply, which takes the failure branch.
                    AuthBean refreshedAuthBean = authBeanCall.execute().body();
                    if (refreshedAuthBean != null) {
                        // Only the token, its expiry and the refresh token are copied in; the
                        // other fields of the stored auth are kept.
                        mCurrentLoginAuth.setToken(refreshedAuthBean.getToken());
                        mCurrentLoginAuth.setExpires(refreshedAuthBean.getExpires());
                        mCurrentLoginAuth.setRefresh_token(refreshedAuthBean.getRefresh_token());
                        mAuthRepository.saveAuthBean(mCurrentLoginAuth);
                    } else {
                        handleAuthFail(getString(R.string.auth_fail_relogin));
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleAuthFail(getString(R.string.auth_fail_relogin));
                    return null;
                }
                return response.request().newBuilder()
                        .header("Authorization", " " + NET_REQUEST_HEADER_TYPE+" " + mCurrentLoginAuth.getToken())
                        .build();
            }
        };
    }

    /**
     * 从响应头中提取信息
     */
    private void handleHeadRequest(Response response) {
        if (response == null) {
            return;
        }
        // 通知
        String notificationInHeader = response.header("unread-notification-limit");
        if (notificationInHeader != null) {
            // Posts the header's string value on the EventBus under the same tag, so only
            // subscribers registered with that tag receive it.
            EventBus.getDefault().post(response.header("unread-notification-limit"), "unread-notification-limit");

        }
    }

    private void handleAuthFail(String message) {
        // instanceof is false for null, so having no current activity also counts as no need to
        // prompt.
        boolean noNeedPrompt = ActivityHandler.getInstance().currentActivity() instanceof LoginActivity
                || ActivityHandler.getInstance().currentActivity() instanceof GuideActivity
                || !(ActivityHandler.getInstance().currentActivity() instanceof TSActivity);
        if (!noNeedPrompt) {
            TSActivity currentActivity = (TSActivity) ActivityHandler.getInstance().currentActivity();
            // On confirm, both stored auths are cleared before LoginActivity starts from whichever
            // activity is current at click time.
            currentActivity.showWarnningDialog(message, (dialog, which) -> {
                mAuthRepository.clearAuthBean();
                mAuthRepository.clearThridAuth();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                ActivityHandler.getInstance().currentActivity().startActivity(intent);
                dialog.dismiss();
            });
        }
    }

    @Override
    protected ResponseErroListener getResponseErroListener() {
        // Errors are only logged at debug level; nothing is shown to the user.
        return (context, t) -> {
            LogUtils.d(TAG, "------------>" + t.getMessage());

        };
    }


    public void initComponent() {
        // The appModule, httpClientModule and imageModule come from the base class; the cache and
        // service modules come from the overridable factories below.
        AppComponent appComponent = DaggerAppComponent
                .builder()
                .appModule(getAppModule())
                .httpClientModule(getHttpClientModule())
                .imageModule(getImageModule())
                .serviceModule(getServiceModule())
                .cacheModule(getCacheModule())
                .build();
        // Stored before inject, so AppComponentHolder.getAppComponent returns null until this
        // point and returns the component afterwards.
        AppComponentHolder.setAppComponent(appComponent);
        appComponent.inject(this);

    }

    protected CacheModule getCacheModule() {
        return new CacheModule();
    }

    protected ServiceModule getServiceModule() {
        return new ServiceModule();
    }

    @Override
    protected SSLSocketFactory getSSLSocketFactory() {
        return super.getSSLSocketFactory();
    }

    public static class AppComponentHolder {

        /**
         * Static slot that lets other code reach the component without an Application reference.
         */
        private static AppComponent sAppComponent;

        public static void setAppComponent(AppComponent appComponent) {
            sAppComponent = appComponent;
        }

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }

    }


    /**
     * 当前登陆用户的信息用户要频繁读取此方法必须忽略异常,不能加 throws NullPointException
     */
    public static long getMyUserIdWithdefault() {
        // Returns -1 when no one is logged in, so callers can avoid a null check.
        AuthBean authBean = getmCurrentLoginAuth();
        if (authBean != null) {
            return authBean.getUser_id();
        } else {
            return -1;
        }
    }

    private void attemptToRefreshToken() {
        mAuthRepository.refreshToken();
    }

    public static AuthBean getmCurrentLoginAuth() {
        return mCurrentLoginAuth;
    }

    public static void setmCurrentLoginAuth(AuthBean auth) {
        mCurrentLoginAuth = auth;
    }

    public static String getTOKEN() {
        // No leading space here, and without a login the result is "Bearer " with an empty token.
        return NET_REQUEST_HEADER_TYPE+" " + (mCurrentLoginAuth == null ? "" : mCurrentLoginAuth.getToken());
    }

    private void registerActivityCallBacks() {

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counts started activities minus stopped ones, so 0 means none of this app's
                // activities is visible.
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The shared parcelable store is cleared on every activity stop, not only when the
                // last activity stops.
                ParcelableDataUtil.getSingleInstance().clear();
                mActivityCount--;
                // The popup window is hidden only when the last visible activity stops.
                if (mActivityCount == 0) {
                    WindowUtils.hidePopupWindow();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void goSystemMaintenance() {
        Intent intent = new Intent(getContext(), TSSystemMantenanceActivity.class);
        // Needs a current activity, because the launch goes through it. Skipped when there is none.
        Activity currentActivity = ActivityHandler.getInstance().currentActivity();
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.e("---------------------------------------------onLowMemory---------------------------------------------------");
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isCN() {
        return false;
    }

    // 获取APP的默认序列号
    public static String getDefaultSnSupport(){
        String snSupport = ApplicationConfig.getDefaultSupportSn();
        return snSupport;
    }

    public static String getVersion() {
        // Reads the version name from the application context.
        return DeviceUtils.getVersionName(getContext());
    }

    private void initIm() {
    }

}
