/*
 * Sets up the WebView in initView: its settings, a page client that shows the progress line while
 * a page loads and shows the close view only when there is history, and a chrome client that feeds
 * the progress and fills an empty toolbar title. Subclasses call loadUrl after initView, which
 * needs mWebView found. The left click walks the page history before closing, and onDestroyView
 * stops and destroys the WebView before the base teardown.
 */
package com.hw.baseproject.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hw.baseproject.R;
import com.hw.baseproject.config.ServerSetting;

import java.util.List;
import java.util.Map;

/**
 * A web page under the toolbar, with JavaScript on and a progress line. Back goes back in the
 * page's history before it closes the screen (the close view closes at once).
 */
public abstract class TSWebFragment extends TSFragment<Object> {
    protected WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.base_fragment_web;
    }

    /**
     * Taps and long presses on the page's images. ShopH5Fragment and CustomWEBFragment leave them
     * empty, so no script bridge calls them.
     */
    protected abstract void onWebImageClick(String img, List<String> picUrl);

    protected abstract void onWebImageLongClick(String url);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mWebView = rootView.findViewById(R.id.base_web_view);
        mProgressBar = rootView.findViewById(R.id.base_pb_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
                if (mCloseView != null) {
                    // Visible only when back would go to an earlier page instead of closing, so
                    // the close view offers a way out at once.
                    mCloseView.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports progress as 0 to 100.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fills only an empty title: a title from setCenterTitle wins, and once the first
                // page sets one, later pages' titles do not replace it.
                if (mToolbarCenter != null && title != null && mToolbarCenter.getText().length() == 0) {
                    mToolbarCenter.setText(title);
                }
            }
        });
        if (mCloseView != null) {
            mCloseView.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }

    /** Opens the page (its address through the server setting) with these extra headers. */
    protected void loadUrl(String url, Map<String, String> headers) {
        String target = ServerSetting.rewrite(url);
        // Null or empty headers use the one-argument loadUrl.
        if (headers == null || headers.isEmpty()) {
            mWebView.loadUrl(target);
        } else {
            mWebView.loadUrl(target, headers);
        }
    }

    @Override
    protected void setLeftClick() {
        // After going from page A to page B, the first tap returns to A, and the next, with no
        // history left, closes through the base.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.setLeftClick();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Stopped before destroy so that no load keeps running; done before the base teardown.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
