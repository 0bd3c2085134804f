/*
 * Shows the shared library's crop-image layout as its content and does nothing else.
 */
package com.renvenix.golo.partner.battery.activity;

import android.os.Bundle;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.control.BaseActivity;

public class TestActi1 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
    }
}
