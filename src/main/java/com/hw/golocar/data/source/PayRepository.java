/*
 * Wraps the order and payment calls of OrderClient as the BasePayRepository used by the rest of
 * the app. Each method passes its arguments straight to the client and returns the Observable with
 * two schedulers attached: the work runs on the RxJava IO scheduler and results arrive on the
 * Android main thread. The only state is the client, fetched once in the constructor. Some calls
 * add fixed arguments that callers cannot change.
 */
package com.hw.golocar.data.source;

import com.renvenix.diagnose.data.BaseResult;
import com.hw.golocar.data.beans.order.OrderInfo;
import com.hw.golocar.data.beans.order.ProductDetail;
import com.hw.golocar.data.beans.pay.PayInfo;
import com.hw.golocar.data.source.remote.OrderClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.BasePayRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付订单接口实现
 */

public class PayRepository implements BasePayRepository {

    /**
     * Taken from ServiceManager once, in the constructor, and shared by every method after that.
     */
    private OrderClient mOrderClient;

    @Inject
    public PayRepository(ServiceManager serviceManager) {
        mOrderClient = serviceManager.getOrderClient();
    }

    @Override
    public Observable<ProductDetail> getProductDetail(String prodcutCode, String lang, int type) {
        // subscribeOn sends the upstream work to the IO scheduler, and observeOn delivers onNext,
        // onError and onCompleted on the main thread, so subscribers can update views directly.
        // Every method in this class uses the same pair.
        return mOrderClient.getProductDetail(prodcutCode, lang, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> getPayToken(String currency, String number, String token, int quantity, String address, String contactPhone, String contactEmail,
                                           String contactName) {
        // The payment type sent with this request is fixed at "1", so callers cannot choose
        // another type through this method.
        String pay_type = "1";
        return mOrderClient.getPayToken(currency, number, token, quantity, address, contactPhone, contactEmail, contactName, pay_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> paying(String order, int payType, String payToken) {
        return mOrderClient.pay(order, payType, payToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<OrderInfo>> getOrderList(Long userId, int page) {
        return mOrderClient.getOrderList(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderInfo> getOrderInfo(String orderId) {
        return mOrderClient.getOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderInfo> delOrder(String orderId) {
        return mOrderClient.delOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> payByCreditCard(String orderNumber, String cardNumber, String Token, String cvv) {
        return mOrderClient.payByCreditCard(orderNumber, cardNumber, Token, cvv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> payByPayPal(String orderNumber) {
        return mOrderClient.payByPayPal(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<String>> wxPay(String orderId) {
        // Sends "GoloCar" as the second argument, so every WeChat pay request made through this
        // repository uses the same fixed value.
        return mOrderClient.wxPay(orderId, "GoloCar")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<Object>> wxPayCheck(String orderId) {
        return mOrderClient.wxPayCheck(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<String>> aliPay(String orderId) {
        // Adds the same fixed "GoloCar" argument as wxPay, here for the Alipay request.
        return mOrderClient.aliPay(orderId, "GoloCar")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<String>> aliPayCheck(String orderId) {
        return mOrderClient.aliPayCheck(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
