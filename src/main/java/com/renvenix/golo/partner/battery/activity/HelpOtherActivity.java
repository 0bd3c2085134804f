/*
 * Shows the other-help page. It reads the HelperEntity passed as the "data" extra and uses its key
 * as the screen title over an inflated layout; no other field of the entity is used.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BHelpOtherLayoutBinding;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.six.control.BaseActivity;

/**
 * 帮助
 */
public class HelpOtherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra must be present, because its key is read right away for the title.
        HelperEntity helperEntity = (HelperEntity) intent.getSerializableExtra("data");

        BHelpOtherLayoutBinding helpOtherLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_help_other_layout, null, false);

        initView(R.drawable.b_back, helperEntity.key, helpOtherLayoutBinding.getRoot());
    }
}
