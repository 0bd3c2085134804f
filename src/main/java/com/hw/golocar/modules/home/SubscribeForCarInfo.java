/*
 * Turns an RxJava Subscriber into callbacks: onNext passes each item to onSuccess, while onError
 * routes errors to onFailure with a message and code, or to onException. Subclasses must supply
 * onSuccess and may override handleErrorBodyString to consume an HTTP error body first.
 */
package com.hw.golocar.modules.home;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.hw.common.utils.ConvertUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.base.ApiException;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SubscribeForCarInfo<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscribeForV2";

    @Override
    public void onError(Throwable e) {
        // Any exception thrown inside this try, including from handleErrorBodyString or onFailure,
        // falls back to handleError with the original HttpException.
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            try {
                if (response == null || response.errorBody() == null) {
                    handleError(e);
                } else {
                    String body = ConvertUtils.getResponseBodyString(response);
                    // A true return means the subclass consumed this code and body, so neither
                    // logging nor onFailure runs.
                    if (handleErrorBodyString(((HttpException) e).code(), body)) {
                        return;
                    }
                    LogUtils.e(TAG, "------onError-body--------" + body);
                    String msg = ConvertUtils.praseErrorMessage(body);
                    // isEmpty also covers null, so an unparsable body still reaches onFailure with
                    // an empty message and the HTTP status.
                    if (!TextUtils.isEmpty(msg)) {
                        onFailure(msg, ((HttpException) e).code());
                    } else {
                        onFailure("", ((HttpException) e).code());
                    }
                }
            } catch (Exception ex) {
                handleError(e);
            }
        } else if (e instanceof ApiException) {
            ApiException error = (ApiException) e;
            int code = error.getCode();
            String msg = error.getMessage();
            onFailure(msg, code);
            Log.e(">>>failure", "code:" + code + " msg:" + msg);
        } else {
            handleError(e);
        }
    }

    /**
     * 处理接口其他错误 默认不处理，需要的话子类重写
     *
     * @param code
     * @param body
     */
    protected boolean handleErrorBodyString(int code, String body) {
        return false;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    private void handleError(Throwable e) {
        e.printStackTrace();
        onException(e);
    }


    protected abstract void onSuccess(T t);

    /**
     * The default only calls onCompleted, which is empty here.
     */
    protected void onFailure(String msg, int code) {
        onCompleted();
    }

    protected void onException(Throwable e) {
        // A JSON parse error counts as success with no data, so onSuccess must accept null. Any
        // other error becomes onFailure with code -1.
        if (e instanceof JsonSyntaxException) {
            onSuccess(null);
            onCompleted();
        } else {
            onFailure(e.getMessage(), -1);
        }
    }
}
