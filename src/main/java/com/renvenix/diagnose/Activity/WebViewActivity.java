/*
 * Supplies TSActivity with a Web10Fragment built from this activity's intent extras;
 * componentInject has an empty body.
 */
package com.renvenix.diagnose.Activity;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.fragment.Web10Fragment;
import com.hw.baseproject.base.TSActivity;

public class WebViewActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return Web10Fragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }
}
