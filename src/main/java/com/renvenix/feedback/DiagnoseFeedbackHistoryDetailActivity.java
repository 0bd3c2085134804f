/*
 * Shows the details of one feedback history entry. It places DiagnoseFeedbackHistoryDetailFragment
 * in a shared container and passes the launching intent's extras as its arguments. The left menu
 * is hidden.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;

/**
 * 反馈历史详情页面
 *
 */
public class DiagnoseFeedbackHistoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLetfMenuVisibility(View.GONE);
        setContentView(R.layout.layout_common_fragment);
        if (savedInstanceState == null){
            // The extras are forwarded unchanged, so the fragment reads whatever the caller put
            // into the intent.
            addFragment(DiagnoseFeedbackHistoryDetailFragment.class.getName(),getIntent().getExtras());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back is handled on key-down by finishing at once. Any other action on the back
                // key falls through to the base class.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
