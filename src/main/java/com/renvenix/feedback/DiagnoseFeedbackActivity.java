/*
 * Hosts the feedback screen: it inflates a shared fragment container layout, hides the title bar,
 * and adds the tabbed feedback fragment only on a first launch, not on recreation.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;

/**
 * 所有车型 在线反馈 主页面
 *
 */
public class DiagnoseFeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_common_fragment);
        setTitleVisible(View.GONE);
        if (savedInstanceState == null){
            addFragment(DiagnoseFeedbackFragment.class.getName());
        }
    }

}
