/*
 * Persists the signed-in AuthBean as Gson JSON in the private "auth" SharedPreferences. Each read
 * or write also pushes the value into AppApplication.setmCurrentLoginAuth, so even reading has a
 * side effect on the app-wide login. refreshToken builds on refreshTokenSyn and getAuthBean: it
 * runs the LoginClient call asynchronously, then merges the new token fields into whatever login
 * is saved when the answer arrives. The preference methods need mContext, which is injected into a
 * field after construction.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.AuthBean;
import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CircleInfoGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CommentedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DigedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserTagBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.LoginClient;
import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login of this device: the AuthBean of the user centre, kept in the "auth" preferences and made
 * the app's current login (AppApplication.setmCurrentLoginAuth) whenever it is read or saved.
 */
public class AuthRepository {
    /**
     * The preference file name and keys; the third-party key is only ever removed here, never
     * written.
     */
    private static final String PREFS = "auth";
    private static final String KEY_AUTH = "auth_bean";
    private static final String KEY_THIRD_AUTH = "third_auth";

    /**
     * Field-injected, so it is still null inside the constructor; prefs() must not be called
     * before member injection has run.
     */
    @Inject
    Application mContext;
    @Inject
    DynamicBeanGreenDaoImpl mDynamicBeanGreenDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    TopDynamicBeanGreenDaoImpl mTopDynamicBeanGreenDao;
    @Inject
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    @Inject
    DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    DigedBeanGreenDaoImpl mDigedBeanGreenDao;
    @Inject
    CommentedBeanGreenDaoImpl mCommentedBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl mSystemConversationBeanGreenDao;
    @Inject
    GroupInfoBeanGreenDaoImpl mGroupInfoBeanGreenDao;
    @Inject
    RechargeSuccessBeanGreenDaoImpl mRechargeSuccessBeanGreenDao;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    QAPublishBeanGreenDaoImpl mQAPublishBeanGreenDaoImpl;
    @Inject
    AnswerDraftBeanGreenDaoImpl mAnswerDraftBeanGreenDaoImpl;
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDaoimpl;
    @Inject
    CirclePostListBeanGreenDaoImpl mCirclePostListBeanGreenDao;
    @Inject
    CirclePostCommentBeanGreenDaoImpl mCirclePostCommentBeanGreenDao;
    @Inject
    CircleInfoGreenDaoImpl mCircleInfoGreenDao;
    @Inject
    PostDraftBeanGreenDaoImpl mPostDraftBeanGreenDao;
    @Inject
    InfoDraftBeanGreenDaoImpl mInfoDraftBeanGreenDao;

    private final LoginClient mLoginClient;

    @Inject
    public AuthRepository(ServiceManager serviceManager) {
        // Only the login client is kept from the ServiceManager; all other collaborators arrive
        // through field injection.
        mLoginClient = serviceManager.getLoginClient();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The saved login, or null when nobody is signed in.
     */
    public AuthBean getAuthBean() {
        // A missing key yields null, which the next line turns into a null AuthBean rather than a
        // parse.
        String json = prefs().getString(KEY_AUTH, null);
        AuthBean authBean = json == null ? null : new Gson().fromJson(json, AuthBean.class);
        // Runs even when the result is null, so reading with nothing saved also clears the app's
        // current login.
        AppApplication.setmCurrentLoginAuth(authBean);
        return authBean;
    }

    /**
     * Saves the login and makes it the current one.
     */
    public boolean saveAuthBean(AuthBean authBean) {
        // The in-memory login is set before the write, so it takes effect even if commit() returns
        // false. Saving null stores Gson's "null" text, which getAuthBean reads back as null.
        AppApplication.setmCurrentLoginAuth(authBean);
        // commit() writes synchronously and reports success, unlike apply().
        return prefs().edit().putString(KEY_AUTH, new Gson().toJson(authBean)).commit();
    }

    public void clearAuthBean() {
        // Cleared in memory first, then on disk; the commit result is ignored.
        AppApplication.setmCurrentLoginAuth(null);
        prefs().edit().remove(KEY_AUTH).commit();
    }

    /**
     * Forgets the login of a third-party account.
     */
    public void clearThridAuth() {
        prefs().edit().remove(KEY_THIRD_AUTH).commit();
    }

    public boolean isLogin() {
        // Goes through getAuthBean, so checking login also refreshes the app's current login from
        // disk.
        return getAuthBean() != null;
    }

    /**
     * The call that trades the saved refresh token for a new login, run by the caller.
     */
    public Call<AuthBean> refreshTokenSyn() {
        // Precondition: a login must be saved; with none, getAuthBean() returns null and this line
        // throws NullPointerException.
        return mLoginClient.refreshToken(getAuthBean().getRefresh_token());
    }

    /**
     * Refreshes the token in the background and saves the new token, expiry and refresh token.
     */
    public void refreshToken() {
        // enqueue runs the request off the calling thread and returns at once; this method reports
        // nothing to its caller.
        refreshTokenSyn().enqueue(new Callback<AuthBean>() {
            @Override
            public void onResponse(Call<AuthBean> call, Response<AuthBean> response) {
                // A non-successful response gives a null body, which the check below skips.
                AuthBean refreshed = response.body();
                // Reread at answer time rather than before the call, so a logout during the
                // request (null here) is not undone.
                AuthBean authBean = getAuthBean();
                if (refreshed != null && authBean != null) {
                    // Only token, expiry and refresh token are copied; the rest of the saved
                    // login, such as its user, stays as it was.
                    authBean.setToken(refreshed.getToken());
                    authBean.setExpires(refreshed.getExpires());
                    authBean.setRefresh_token(refreshed.getRefresh_token());
                    saveAuthBean(authBean);
                }
            }

            // Network failures leave the saved login unchanged.
            @Override
            public void onFailure(Call<AuthBean> call, Throwable t) {
            }
        });
    }
}
