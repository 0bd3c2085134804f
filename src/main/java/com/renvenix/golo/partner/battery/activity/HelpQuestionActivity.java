/*
 * Shows one help question in detail. It reads the HelperEntity from the "data" extra, titles the
 * screen with its type_name, and binds the whole entity to the layout through the helpEntity1
 * variable, so the layout shows the question and answer text.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BHelpQuestionLayoutBinding;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.six.control.BaseActivity;

/**
 * 帮助 问题详情
 */
public class HelpQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        HelperEntity helperEntity = (HelperEntity) intent.getSerializableExtra("data");

        BHelpQuestionLayoutBinding questionLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_help_question_layout, null, false);

        initView(R.drawable.b_back, helperEntity.type_name, questionLayoutBinding.getRoot());

        // The entity is bound after initView has placed the layout; the question and answer text
        // then come from this variable.
        questionLayoutBinding.setVariable(BR.helpEntity1, helperEntity);
    }
}
