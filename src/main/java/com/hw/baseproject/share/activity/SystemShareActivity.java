/*
 * Builds a plain-text share message from the launching intent's extras, hands it to the system
 * chooser and finishes at once, so the activity never shows a screen of its own. Without a url
 * extra it finishes without sharing.
 */
package com.hw.baseproject.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hw.baseproject.R;

/**
 * Shares a report link through the system's share sheet, then closes. Extras: url, and for the
 * text car_brand, car_style and fault_count.
 */
public class SystemShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The text is brand, style, fault count, then the url, each followed by a space, and
        // absent parts are skipped. For example, brand "X" and url "u" give "X u".
        StringBuilder text = new StringBuilder();
        String brand = intent.getStringExtra("car_brand");
        String style = intent.getStringExtra("car_style");
        if (!TextUtils.isEmpty(brand)) {
            text.append(brand).append(' ');
        }
        if (!TextUtils.isEmpty(style)) {
            text.append(style).append(' ');
        }
        if (intent.hasExtra("fault_count")) {
            // fault_count is read through getExtras().get and String.valueOf, so the text shows
            // whatever type the caller stored, int or string.
            text.append(getString(R.string.base_share_fault_count, String.valueOf(intent.getExtras().get("fault_count")))).append(' ');
        }
        text.append(url);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.base_share_report))
                .putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        startActivity(Intent.createChooser(send, getString(R.string.base_share_report)));
        finish();
    }
}
