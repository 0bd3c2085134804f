/*
 * Shows a web page in a WebView and can hand it to a share screen. onCreate reads the title, url,
 * vehicle and report details from the arguments and records in preferences that a report was
 * viewed. initData sets the toolbar title, builds the WebView through initUI, and hides the share
 * button unless the share argument was true. The right toolbar button derives a share address from
 * the page url and starts SystemShareActivity with the stored details. onDestroy releases the
 * WebView.
 */
package com.renvenix.diagnose.Activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.share.activity.SystemShareActivity;

/**
 * 显示网页
 *
 * @see SystemShareActivity 需要传递故障个数和报告类型
 */
public class WebViewFragment extends TSFragment {

    protected ProgressBar progressBar;
    protected WebView webView;
    /**
     * Filled from the fragment arguments in onCreate; fault_count and report_type default to -1
     * when absent.
     */
    protected String title, url, car_brand, car_style;
    protected int fault_count, report_type;
    private String car_year;
    protected boolean needShare = false;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected int setRightImg() {
        return R.drawable.share_white;
    }

    @Override
    protected void setRightClick() {
        super.setRightClick();
        showShareWindow();
    }


    /**
     * The bundle should carry the keys read in onCreate: title, url, car_brand, car_style,
     * fault_count, report_type and the optional boolean share.
     */
    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            url = getArguments().getString("url");
            car_brand = getArguments().getString("car_brand");
            car_style = getArguments().getString("car_style");
            fault_count = getArguments().getInt("fault_count", -1);
            report_type = getArguments().getInt("report_type", -1);
            // needShare keeps its false default unless the share key is present.
            if (getArguments().containsKey("share")) {
                needShare = getArguments().getBoolean("share");
            }
        }
        if (TextUtils.isEmpty(title)) {
            //避免title为空
            title = getString(R.string.carproblem_report_title_view);
        }
        // Written on every creation, whatever the url, so opening this fragment counts as having
        // viewed the report.
        PreferencesManager.getInstance(getActivity()).put("diagnose_over_saw_report", true);
    }

    //里面调用initUI()
    @Override
    protected void initData() {
        super.initData();
        setCenterText(title);
        initUI();
        // The share button stays visible only when the share argument was true.
        if (!needShare) {
            mToolbarRight.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // webView is null if initUI never ran, hence the check before destroying it.
        super.onDestroy();
        if (webView != null) {
            // 清理 WebView
            webView.destroy();
        }
    }

    private void initUI() {
        // Views are looked up on the host activity rather than the fragment view, so the activity
        // must contain the progressBar and webview ids; a missing webview makes the settings calls
        // below throw.
        progressBar = (ProgressBar) (getActivity().findViewById(R.id.progressBar));
        webView = (WebView) (getActivity().findViewById(R.id.webview));
        webView.getSettings().setJavaScriptEnabled(true);
        // Registers a JavaScriptObject for page scripts under the name android.
        webView.addJavascriptInterface(new JavaScriptObject(getActivity()), "android");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // 不使用缓存:
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // 收到开始加载页面
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // 收到加载页面结束
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }


            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                //页面加载失败
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Log.e(TAG, "onReceivedError: " + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 percent and otherwise shown with the current progress
                // value.
                if (newProgress == 100) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void showShareWindow() {
        // Example: a url ending in ?diagnose_record_id=42 becomes the share base address followed
        // by diagnose_record_id=42. A url without that key is shared unchanged, and an empty url
        // does nothing.
        String shareUrl = url;
        if (!TextUtils.isEmpty(shareUrl)) {
            int index = shareUrl.indexOf("diagnose_record_id");
            if (index != -1) {
                shareUrl = shareUrl.substring(index);
                shareUrl = "http://share.example/Home/Index/shareReport/" + shareUrl;
            }
            Log.e("shareTag", "shareUrl=" + shareUrl);
            if (!TextUtils.isEmpty(shareUrl)) {
                getActivity().startActivity(new Intent(getActivity(), SystemShareActivity.class)
                        .putExtra("url", shareUrl).putExtra("report_type", report_type)
                        .putExtra("car_brand", car_brand).putExtra("car_style", car_style)
                        .putExtra("fault_count", fault_count));
            } else {
                showSnackErrorMessage("no_url");
            }
        }
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    /**
     * Passed to addJavascriptInterface; it only holds the activity context it is constructed with.
     */
    public class JavaScriptObject {  //自定义的类  
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }
    }
}
