/*
 * Declares the order and payment HTTP calls as Retrofit methods returning RxJava Observables, each
 * tagged with the header urlname GOLOCAR_BUSINESS; a request goes out only when its Observable is
 * subscribed. Paths are relative, so they resolve against the base URL of the Retrofit instance
 * that builds this client. Form-encoded POSTs send their fields in the body, while GETs send query
 * parameters.
 */
package com.hw.golocar.data.source.remote;

import com.hw.golocar.data.beans.order.OrderInfo;
import com.hw.golocar.data.beans.order.ProductDetail;
import com.hw.golocar.data.beans.pay.PayInfo;
import com.renvenix.diagnose.data.BaseResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the order and payment host, used by PayRepository.
 */
public interface OrderClient {
    /**
     * The int type goes out as its decimal text; for example type 2 becomes type=2 in the query.
     */
    @GET("api/v2/product")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<ProductDetail> getProductDetail(@Query("product_code") String productCode, @Query("lang") String lang,
                                               @Query("type") int type);

    /**
     * Nine form fields in one POST; pay_type is a String here, while pay sends pay_type as an int.
     */
    @FormUrlEncoded
    @POST("api/v2/order/token")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<PayInfo> getPayToken(@Field("currency") String currency, @Field("number") String number,
                                    @Field("token") String token, @Field("quantity") int quantity,
                                    @Field("address") String address, @Field("contact_phone") String contactPhone,
                                    @Field("contact_email") String contactEmail, @Field("contact_name") String contactName,
                                    @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("api/v2/order/pay")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<PayInfo> pay(@Field("order") String order, @Field("pay_type") int payType, @Field("pay_token") String payToken);

    /**
     * A null userId leaves user_id out of the query, since Retrofit omits null query values.
     */
    @GET("api/v2/orders")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<List<OrderInfo>> getOrderList(@Query("user_id") Long userId, @Query("page") int page);

    @GET("api/v2/order")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<OrderInfo> getOrderInfo(@Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/v2/order/delete")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<OrderInfo> delOrder(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/v2/order/pay/card")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<PayInfo> payByCreditCard(@Field("order_number") String orderNumber, @Field("card_number") String cardNumber,
                                        @Field("token") String token, @Field("cvv") String cvv);

    @FormUrlEncoded
    @POST("api/v2/order/pay/paypal")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<PayInfo> payByPayPal(@Field("order_number") String orderNumber);

    /**
     * wxPay and aliPay post order_id and app and wrap their answer in BaseResult, unlike the card
     * and PayPal calls, which return PayInfo directly.
     */
    @FormUrlEncoded
    @POST("api/v2/order/pay/wx")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResult<String>> wxPay(@Field("order_id") String orderId, @Field("app") String app);

    /**
     * Same path as wxPay, but as a GET with order_id sent as a query parameter.
     */
    @GET("api/v2/order/pay/wx")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResult<Object>> wxPayCheck(@Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/v2/order/pay/ali")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResult<String>> aliPay(@Field("order_id") String orderId, @Field("app") String app);

    @GET("api/v2/order/pay/ali")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResult<String>> aliPayCheck(@Query("order_id") String orderId);
}
