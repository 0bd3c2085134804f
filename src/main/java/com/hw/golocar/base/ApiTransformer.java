package com.hw.golocar.base;

import rx.Observable;

/**
 * Opens the hosts' envelope: a successful BaseResponse gives its data, any other fails with an
 * ApiException that carries the business code and message.
 */
public class ApiTransformer<T> implements Observable.Transformer<BaseResponse<T>, T> {
    @Override
    public Observable<T> call(Observable<BaseResponse<T>> observable) {
        return observable.flatMap(response -> response.isSuccess()
                ? Observable.just(response.getData())
                : Observable.<T>error(new ApiException(response.getMessage(), response.getCode(), response.getData())));
    }
}
