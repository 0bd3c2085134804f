/*
 * Shows a Google Translate web page for the text passed in the fragment arguments, targeting the
 * app's current language. The host activity must implement IFragmentCallback. The fragment
 * registers itself with the host as a key listener, so the back key steps back through the web
 * view's history first.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renvenix.diagnose.Activity.BaseWebFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;

public class TranslationFragment extends BaseWebFragment implements OnKeyDownListenter {
    public static final String BUNDLE_KEY = "translationkey";
    private IFragmentCallback mCallback = null;

    private String translationkey = "";
    /**
     * Placeholders are filled in order with the text, the target language and the interface
     * language. For key "engine" and language "en" this gives text=engine&langpair=auto|en&hl=en.
     */
    private String GOOLE_TRANSLATION = "https://translate.google.com/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";
    private String GOOLE_TRANSLATION_CN = "https://translate.google.cn/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (IFragmentCallback) activity;
        } catch (ClassCastException e) {
            // A host that is not an IFragmentCallback fails at attach time, and the message names
            // the activity.
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCallback.OnMenuOnClickListener");
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            translationkey = bundle.getString(BUNDLE_KEY);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle(R.string.btn_translation);
        mCallback.setOnAcitivityCallback(TranslationFragment.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history goes back one page and consumes the key. Any other case returns
        // false, leaving the key unhandled here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPrintStateListenter() {

    }

    @Override
    public void loadUrl(WebView webview) {
        String code = PreferencesManager.getInstance(getActivity()).get("current_country", "");
        String language = LangManager.getLanguage();

        // A stored country of CN or ZH, in any letter case, selects the google.cn host. Everything
        // else, including the empty default, uses google.com.
        if (code.equalsIgnoreCase("CN")
                || code.equalsIgnoreCase("ZH")) {
            webview.loadUrl(String.format(GOOLE_TRANSLATION_CN, translationkey, language, language));
        } else {
            webview.loadUrl(String.format(GOOLE_TRANSLATION, translationkey, language, language));
        }
    }
}
