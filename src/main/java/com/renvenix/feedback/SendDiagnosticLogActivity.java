/*
 * A screen that hosts SendDiagnosticLogFragment and passes it the intent extras as its arguments.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;

public class SendDiagnosticLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLetfMenuVisibility(View.GONE);
        setContentView(R.layout.layout_common_fragment);
        // After recreation the system restores the fragment itself, so adding it again would
        // create a duplicate.
        if (null == savedInstanceState) {
            addFragment(SendDiagnosticLogFragment.class.getName(), getIntent().getExtras());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole screen rather than popping any fragment back stack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
