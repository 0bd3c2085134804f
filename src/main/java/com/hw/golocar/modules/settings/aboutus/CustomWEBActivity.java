/*
 * Opens a web page in its own screen. startToWEBActivity puts the address and title in the intent
 * extras, getFragment hands those extras to a CustomWEBFragment as its arguments, and the fragment
 * reads its title and loads its address from them.
 */
package com.hw.golocar.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;
import com.hw.baseproject.base.TSWebFragment;

import java.util.List;

/**
 * A web page under a toolbar with its title, such as the service terms or the FAQ.
 */
public class CustomWEBActivity extends TSActivity {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    public static void startToWEBActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWEBActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        CustomWEBFragment fragment = new CustomWEBFragment();
        // The intent's extras become the fragment's arguments as they are, so the fragment reads
        // the same "url" and "title" keys the starter wrote.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void componentInject() {
    }

    /**
     * Shows the page of its "url" argument under the "title" argument.
     */
    public static class CustomWEBFragment extends TSWebFragment {
        @Override
        protected String setCenterTitle() {
            // The arguments must be set, as getFragment does; without them getArguments is null.
            return getArguments().getString(KEY_TITLE);
        }

        @Override
        protected void initData() {
            loadUrl(getArguments().getString(KEY_URL), null);
        }

        /**
         * Taps and long presses on images in the page do nothing on this screen.
         */
        @Override
        protected void onWebImageClick(String img, List<String> picUrl) {
        }

        @Override
        protected void onWebImageLongClick(String url) {
        }
    }
}
