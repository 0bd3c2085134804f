/*
 * Requests verify codes for a phone number or an e-mail address through CommonClient. Every
 * request sends the same "verifycode.send" action as the query and a body of the account plus a
 * member flag. Phone requests and member e-mail requests share send(), which returns an untyped
 * Observable; only the non-member e-mail request uses sendEmailVertifyCode and yields an
 * ImgCodeBean. Each Observable runs on io and delivers on the main thread.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.data.source.remote.CommonClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.i.IVertifyCodeRepository;
import com.hw.golocar.modules.register.ImgCodeBean;
import com.hw.golocar.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verify codes of the user centre (action "verifycode.send"), sent to a phone or an e-mail. A
 * member's code goes to an account that exists (sign-in, password), a non-member's to one that
 * registers.
 */
public class VertifyCodeRepository implements IVertifyCodeRepository {
    private static final String ACTION_SEND = "verifycode.send";
    /**
     * Set from the ServiceManager in the constructor; protected and not final, so subclasses can
     * reach or replace it.
     */
    protected CommonClient mCommonClient;

    @Inject
    public VertifyCodeRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * A new map on each call, so no request shares a mutable query with another.
     */
    private static Map<String, String> query() {
        Map<String, String> query = new HashMap<>();
        query.put("action", ACTION_SEND);
        return query;
    }

    /**
     * Example: body("x", true) carries account=x and member=1; with false, member=0.
     */
    private static RequestBody body(String account, boolean member) {
        Map<String, String> body = new HashMap<>();
        body.put("account", account);
        body.put("member", member ? "1" : "0");
        return CommonUtils.getRequestBody(body);
    }

    private Observable<Object> send(String account, boolean member) {
        // Retrofit sends the request only when the Observable is subscribed, so calling this alone
        // sends nothing.
        return mCommonClient.sendVertifyCode(query(), body(account, member))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    @Override
    public Observable<Object> getNonMemberVertifyCode(String phone) {
        return send(phone, false);
    }

    @Override
    public Observable<Object> getMemberVertifyCode(String phone) {
        return send(phone, true);
    }

    @Override
    public Observable<ImgCodeBean> getNonMemberVerifyCodeByEmail(String email) {
        // Same action and body as a non-member phone request, but through the e-mail endpoint,
        // whose answer is typed as ImgCodeBean.
        return mCommonClient.sendEmailVertifyCode(query(), body(email, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    @Override
    public Observable<Object> getMemberVerifyCodeByEmail(String email) {
        // Member e-mail codes go through send(), the same endpoint as phone codes, with only the
        // account value differing.
        return send(email, true);
    }
}
