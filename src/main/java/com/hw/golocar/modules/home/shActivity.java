/*
 * Shows the activity_preview layout when created and has no other behaviour.
 */
package com.hw.golocar.modules.home;

import android.app.Activity;
import android.os.Bundle;

import com.hw.golocar.R;

public class shActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
    }
}
