/*
 * Declares the order and payment operations a data source must offer: listing, reading and
 * deleting orders, fetching product details, obtaining payment parameters, and paying through
 * several methods. Every method returns an RxJava Observable, so results reach subscribers
 * asynchronously rather than as direct return values.
 */
package com.hw.golocar.data.source.repository;

import com.renvenix.diagnose.data.BaseResult;
import com.hw.golocar.data.beans.order.OrderInfo;
import com.hw.golocar.data.beans.order.ProductDetail;
import com.hw.golocar.data.beans.pay.PayInfo;

import java.util.List;

import rx.Observable;

/**
 *
 * Title: BasePayRepository
 * Description:
 * 支付接口
 */
public interface BasePayRepository {


    /**
     * 订单列表
     * @param userId
     * @param page
     * @return
     */
    Observable<List<OrderInfo>> getOrderList(Long userId, int page);


    /**
     * 获取订单详情
     * @param orderId
     * @return
     */
    Observable<OrderInfo> getOrderInfo(String orderId);


    /**
     * 删除订单
     * @param orderId
     * @return
     */
    Observable<OrderInfo> delOrder(String orderId);

    /**
     * 获取商品详情
     * @return
     */
    Observable<ProductDetail> getProductDetail(String productId, String serialNo, int amt);

    /***
     * 获取支付参数
     * @return
     */
    Observable<PayInfo> getPayToken(String orderId, String name, String cardNumber, int cvv, String expires, String gsm, String email, String ID);

    Observable<PayInfo> paying(String orderId, int payType, String token);

    Observable<PayInfo> payByCreditCard(String first_name, String last_name, String address, String city);

    Observable<PayInfo> payByPayPal(String token);

    /**
     * wxPay and wxPayCheck wrap their payloads in BaseResult, unlike the other calls, which emit
     * bean objects such as PayInfo or OrderInfo directly.
     */
    Observable<BaseResult<String>> wxPay(String orderId);

    Observable<BaseResult<Object>> wxPayCheck(String orderId);

}
