package com.renvenix.diagnose.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A diagnosis page that shows a web page: the subclass loads it into webview (loadUrl) once the
 * page is up; links open in the same view.
 */
public abstract class BaseWebFragment extends BaseFragment {
    protected WebView webview;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webview = new WebView(getActivity());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        return webview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadUrl(webview);
    }

    /** Loads the page into the view. */
    public abstract void loadUrl(WebView webview);

    @Override
    public void onDestroyView() {
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroyView();
    }
}
