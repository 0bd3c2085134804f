package com.renvenix.diagnose.Activity.fragment;

import android.os.Bundle;

/**
 * The web page that WebViewActivity shows: WebViewFragment with the launching intent's extras as
 * its arguments.
 */
public class Web10Fragment extends WebViewFragment {

    public static Web10Fragment newInstance(Bundle bundle) {
        Web10Fragment fragment = new Web10Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
