/*
 * Drives the special software detail screen and reports results to the injected view: it fetches a
 * document id over SOAP, downloads and unzips that document, checks order state and places a sale
 * order. getDiagSoftDoc and downloadDocumentWs each start a plain new thread, and getDiagSoftDoc
 * starts the download only when the SOAP reply carries code 0, so view callbacks on those paths
 * come from background threads. The two order methods subscribe to observables from the injected
 * repositories and pass each subscription to addSubscrebe. The repository fields are set by field
 * injection after the constructor returns, so they cannot be used inside it.
 */
package com.hw.golocar.modules.special.detail;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseManager;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.http.SyncHttpTransportSE;
import com.hw.common.utils.log.LogUtils;
import com.hw.baseproject.config.ServerSetting;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.utils.GsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.inject.Inject;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import rx.Subscription;
import rx.functions.Action0;

class SpeicalSoftDetailPresenter extends AppBasePresenter<SpeicalSoftDetailContract.View> implements SpeicalSoftDetailContract.Presenter {


    @Inject
    BaseDiagnoseRepo mBaseDiagnoseRepo;
    @Inject
    BaseDynamicRepository mBaseDynamicRepo;


    @Inject
    public SpeicalSoftDetailPresenter(SpeicalSoftDetailContract.View rootView) {
        super(rootView);
    }


    @Override
    public void getDiagSoftDoc(final String versionDetailId, final String defaultLanId, final String pkgId, final String type) {
        // Loading is shown before the worker thread starts, and the non-zero-code branch and the
        // exception branch below hide it again.
        mRootView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the version detail id and default language id go into the request;
                    // pkgId and type are held for the download step.
                    SoapObject bodyOut = new SoapObject("http://www.x431.com", "getDiagSoftDoc");
                    bodyOut.addProperty("versionDetailId", versionDetailId);
                    bodyOut.addProperty("defaultLanId", defaultLanId);
                    SyncHttpTransportSE httpTransport = new SyncHttpTransportSE(DiagnoseUrl.pdfDiagSoftService, 20000);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    BaseAction baseAction = new BaseAction(mContext);
                    envelope.headerOut = baseAction.createHead(bodyOut);
                    envelope.bodyOut = bodyOut;
                    envelope.setOutputSoapObject(bodyOut);
                    httpTransport.call("", envelope);
                    LogUtils.i("envelope:" + envelope.toString());
                    String[] result = new String[1];
                    result[0] = "";
                    // The SOAP reply is turned into a JSON string and then parsed into PdfIdBean,
                    // which supplies the code, docId and message.
                    String info = BaseManager.soapToJson(Object.class, envelope, result);
                    LogUtils.i("envelope json:" + info);
                    PdfIdBean pdfIdBean = GsonUtils.parseJsonWithGson(info, PdfIdBean.class);
                    String code = pdfIdBean.getCode();
                    // Only code "0" counts as success. docId must be a decimal integer string,
                    // because Integer.parseInt throws otherwise and the catch below reports that
                    // as "download error".
                    if ("0".equals(code)) {
                        downloadDocumentWs(Integer.parseInt(pdfIdBean.getDocId()), pkgId, type);
                    } else {
                        mRootView.hideLoading();
                        String msg = pdfIdBean.getMessage();
                        mRootView.onFailure(msg);
                    }

                } catch (final Exception e) {
                    e.printStackTrace();
                    mRootView.hideLoading();
                    mRootView.onFailure("download error");
                }

            }
        }).start();
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of str. A 16-byte digest gives 32
     * characters. If the MD5 algorithm is missing, the process ends through System.exit.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked with 0xFF to give a value from 0 to 255, and single-digit hex is
            // left-padded. For example, byte 0x0A gives "a" and becomes "0a", while byte -1 gives
            // 255 and becomes "ff".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString();
    }

    /**
     * 下载pdf文档压缩包并解压
     */
    private void downloadDocumentWs(final int docId, final String pkgId, final String type) {
        // Posts docId as a form body, saves the reply as pkgId.zip under a per-language docZip
        // folder, unzips it, and passes type back to the view on success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                InputStream inStream = null;
                final String param = "docId=" + docId + "&docType=1";
                // The signed text is docId, then the literal 1 (the same docType value sent in the
                // body), then TCARAPP_USERID_TOEKN. For example, docId 42 gives "421" followed by
                // that constant. Its MD5 goes in the sign header.
                String tmp = docId + "1" + DiagnoseUrl.TCARAPP_USERID_TOEKN;
                String sign = getMD5Str(tmp);
                OutputStream out = null;
                OutputStreamWriter outWriter = null;
                String url = DiagnoseUrl.pdf_download_DiagSoftService;
                LogUtils.d(TAG, "pdf下载地址=" + url);
                if (AppApplication.isDebug())
                    LogUtils.d(TAG, "pdf下载地址sign:" + sign);
                try {
                    urlConnection = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Connection", "Keep-Alive");
                    urlConnection.setRequestProperty("Charset", "UTF-8");
                    urlConnection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
                    urlConnection.setRequestProperty("cc", "YOUR_CC_ID");
                    urlConnection.setRequestProperty("sign", sign);
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    // The body has to be written and the writer closed before getInputStream,
                    // which sends the request and waits for the response.
                    outWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                    outWriter.write(param);
                    outWriter.flush();
                    outWriter.close();
                    inStream = urlConnection.getInputStream();
                    int avaSize = inStream.available();
                    int contentLength = urlConnection.getContentLength();
                    LogUtils.i("pdf下载 avaSize长度：" + avaSize + " 文件长度是" + contentLength);
                    // getContentLength returns -1 when the length is unknown, so a missing or zero
                    // length is reported as document not found and nothing is written to disk.
                    if (contentLength <= 0) {
                        mRootView.onFailure("pdf文件未找到");
                        return;
                    }
                    int fileLength = contentLength;
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    //判断文件路径是否存在，不存在就创建
                    String docZip = PathUtils.getPackagePath() + File.separator + Locale.getDefault().getLanguage() + File.separator;
                    String doc = docZip + "docZip" + File.separator;
                    File mFile = new File(doc);
                    // The result of mkdirs is not checked; if the folder still does not exist,
                    // FileOutputStream throws and the view gets "download error".
                    if (!mFile.exists()) {
                        mFile.mkdirs();
                    }
                    String docStr = doc + pkgId + ".zip";
                    //创建文件输出流
                    out = new FileOutputStream(docStr);
                    LogUtils.d(TAG, "下载-->");
                    int downFileLen = 0;
                    // 读到流结束或达到声明的长度为止
                    while ((len = inStream.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        downFileLen += len;
                        if (downFileLen == fileLength) {
                            break;
                        }
                    }
                    LogUtils.d(TAG, "-->pdf下载成功");
                    // The view hears of success only after unZip returns without throwing.
                    Unzip.unZip(docStr, docZip, false);
                    LogUtils.d(TAG, "-->pdf解压成功");
                    mRootView.downPdfSuccess(type);
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    mRootView.onFailure("download timeout");
                } catch (Exception e) {
                    e.printStackTrace();
                    mRootView.onFailure("download error");
                } finally {
                    // Closing outWriter a second time has no effect because it was already closed
                    // after the write. A failing close is reported as "download error2".
                    try {
                        if (outWriter != null)
                            outWriter.close();
                        if (out != null)
                            out.close();
                        if (inStream != null)
                            inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mRootView.onFailure("download error2");
                    }
                    // disconnect sits outside the inner try, so it runs even when closing a stream
                    // threw.
                    if (urlConnection != null)
                        urlConnection.disconnect();
                }
            }
        }).start();

    }

    @Override
    public void checkSoftOrderState(String typeId, String languageId, String pkgStr, String categoryId) {
        // Center loading appears when the observable is subscribed, the bean goes to
        // checkOrderResult on success, and onCompleted hides the loader. Unlike
        // makeOrderForSpeical, these callbacks do not check isAlive.
        Subscription subscribe = mBaseDiagnoseRepo.checkOrderState(typeId, languageId,
                pkgStr, categoryId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showCenterLoading(mContext.getString(R.string.loading_state));
                    }
                })
                .subscribe(new BaseSubscribeForV2<OrderStateBean>() {

                    @Override
                    protected void onSuccess(OrderStateBean orderStateBean) {
                        mRootView.checkOrderResult(orderStateBean);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        mRootView.onFailure(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void makeOrderForSpeical(String packageId, String languageId, String typeId, String pkgStr,
                                    final String sourcePrice, final String type) {
        // Places a sale order with the six values as given, and on success passes only packageId
        // back to the view.
        Subscription subscribe = mBaseDynamicRepo.makeSaleOrder(packageId, languageId, typeId, pkgStr, sourcePrice, type)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showCenterLoading(mContext.getString(R.string.loading_state));
                    }
                })
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        // Success and failure are dropped once the view is no longer alive, but
                        // onCompleted below still hides the loader without that check.
                        if (!mRootView.isAlive()) return;
                        mRootView.makeSaleOrderSuccess(packageId);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) return;
                        mRootView.onFailure(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                });
        addSubscrebe(subscribe);
    }
}
