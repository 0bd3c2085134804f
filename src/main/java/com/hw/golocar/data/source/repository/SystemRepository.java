/*
 * Fetches the advert list from CommonClient and reads the system configuration cached as JSON in
 * the private "system" preferences. getAdverts builds an "advert.list" query with an empty body
 * and returns a cold Observable that runs on io and delivers on the main thread through
 * ApiTransformer. getAppConfigInfoFromLocal only reads the stored configuration; no code here
 * writes it.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.hw.baseproject.base.SystemConfigBean;
import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.data.beans.RealAdvertListBean;
import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.CommonClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user centre's system services: adverts, and the system configuration kept on the device.
 */
public class SystemRepository {
    /**
     * Name of the preference file and the key that holds the configuration JSON.
     */
    private static final String PREFS = "system";
    private static final String KEY_CONFIG = "system_config";

    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl mSystemConversationBeanGreenDao;

    private final CommonClient mCommonClient;
    private final Application mContext;

    /**
     * Unlike the field-injected members, the context arrives through the constructor, so it can be
     * used there and from every method.
     */
    @Inject
    public SystemRepository(ServiceManager serviceManager, Application context) {
        mCommonClient = serviceManager.getCommonClient();
        mContext = context;
    }

    /**
     * The adverts of every advert space (action "advert.list").
     */
    public Observable<List<RealAdvertListBean>> getAdverts() {
        Map<String, String> query = new HashMap<>();
        query.put("action", "advert.list");
        // The empty map becomes the request body; the query carries the action, and the call runs
        // only when the returned Observable is subscribed.
        return mCommonClient.getAdverts(query, CommonUtils.getRequestBody(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * The system configuration kept on the device, or the defaults.
     */
    public SystemConfigBean getAppConfigInfoFromLocal() {
        String json = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CONFIG, null);
        // With nothing stored, a new SystemConfigBean carries its defaults, so callers get an
        // object rather than null.
        return json == null ? new SystemConfigBean() : new Gson().fromJson(json, SystemConfigBean.class);
    }
}
