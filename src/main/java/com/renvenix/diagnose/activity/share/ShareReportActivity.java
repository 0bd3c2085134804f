package com.renvenix.diagnose.activity.share;

import android.os.Bundle;

import com.renvenix.diagnose.Activity.WebViewActivity;

/**
 * Shows a diagnosis report page (extras url, title, report_type, car_brand, car_style,
 * fault_count) with its share button.
 */
public class ShareReportActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("share")) {
            getIntent().putExtra("share", true);
        }
        super.onCreate(savedInstanceState);
    }
}
