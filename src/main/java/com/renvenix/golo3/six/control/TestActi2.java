/*
 * Activity that, after BaseActivity's setup, only shows the activity_crop_image layout.
 */
package com.renvenix.golo3.six.control;

import android.os.Bundle;

import com.renvenix.golo3.lib.R;

public class TestActi2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);

    }
}
