/*
 * Lets a subscriber turn an error response body into a typed object. Gson reads the body JSON into
 * the class from getErrorMessageType, the result goes to pareseBodyResult, and the return value
 * comes from interceptOnFailure.
 */
package com.hw.golocar.base;

import com.google.gson.Gson;

/**
 * <p>描述：解析 服务器返回错误码，时的错误结果，替代baseSubscribeForV2中
 * 的 handleErrorBodyString </p>
 */
public abstract class ErrorMessageSubscribe<E, D> extends BaseSubscribeForV2<D> {
    protected abstract Class<E> getErrorMessageType();

    @Override
    protected boolean handleErrorBodyString(int responeCode, String errorString) {
        E error = pareseBodyString(errorString);
        pareseBodyResult(error);
        return interceptOnFailure(responeCode);
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    protected boolean interceptOnFailure(int responeCode) {
        return true;
    }
    protected E pareseBodyString(String errorString) {
        Gson gson = new Gson();
        E errorMessage = gson.fromJson(errorString, getErrorMessageType());
        return errorMessage;
    }

    protected abstract void pareseBodyResult(E errorMessage);

}
