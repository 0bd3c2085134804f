/*
 * Password requests built on the verification-code repository base. The constructor takes the
 * password client from ServiceManager, and each request subscribes on the io scheduler, delivers
 * on the Android main thread and passes through ApiTransformer. changePasswordV2 depends on a
 * current login because it reads the token and user id from AppApplication.
 */
package com.hw.golocar.data.source.repository;

import com.renvenix.diagnose.Common.SignUtils;
import com.hw.baseproject.cache.CacheBean;
import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.source.remote.PasswordClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.i.IPasswordRepository;
import com.hw.golocar.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordRepository extends VertifyCodeRepository implements IPasswordRepository {

    private PasswordClient mPasswordClient;

    @Inject
    public PasswordRepository(ServiceManager serviceManager) {
        super(serviceManager);
        mPasswordClient = serviceManager.getPasswordClient();
    }

    @Override
    public Observable<Object> findPasswordByEmail(String vc, String email, String pw) {
        // The pw argument is sent in both the second and third positions of the client call.
        return mPasswordClient.findPasswordV2(vc, pw, pw, email).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    @Override
    public Observable<Object> changePasswordV2(String password, String repw) {
        // Body map: the same repw value goes under both chpw and repw.
        Map<String, String> map = new HashMap<>();
        map.put("pw", password);
        map.put("chpw", repw);
        map.put("repw", repw);
        map.put("action", "userinfo.set_password");
        Map<String, String> baseMap = getBaseMap();
        // putAll copies the base entries into the body, so the body map holds all parameters.
        // baseMap stays a separate map that is extended below for the other half of the request.
        map.putAll(baseMap);
        // the signature covers the body parameters together with the base parameters
        String sign = SignUtils.getSign(AppApplication.getmCurrentLoginAuth().getToken(), map);
        // sign and action are added to baseMap only after the signature is computed, so the signed
        // map does not contain the sign itself.
        baseMap.put("sign", sign);
        baseMap.put("action", "userinfo.set_password");
        // The request carries two maps: baseMap with the signature goes as the client's first
        // argument, and the merged map becomes the request body.
        return mPasswordClient.changePasswordV2(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    Map<String,String> getBaseMap(){
        // user_id is converted to its decimal text, for example 42 becomes "42", by concatenating
        // it with an empty string.
        long userId = AppApplication.getmCurrentLoginAuth().getUser().getUser_id();
        String ver = AppApplication.getVersion();
        Map<String,String> map = new HashMap<>();
        map.put("user_id",userId+"");
        map.put("ver",ver);
        map.put("app_id","YOUR_APP_ID");
        return map;
    }

    @Override
    public Observable<CacheBean> findPasswordV2(String phone, String vertifyCode, String newPassword) {
        return null;
    }
}
