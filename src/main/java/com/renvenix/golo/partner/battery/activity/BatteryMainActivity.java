/*
 * Shows the battery module's home menu: one row per entry of a string-array resource, paired by
 * index with an icon from a second array and added to the root layout. Each row stores its index
 * as a view tag, and one click handler maps index 0 to a confirmation dialog that leads to
 * BlueScanActivity and indexes 1 to 3 to the history, help and settings screens.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BMainItemLayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BMainLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.dialog.TipDiag1;

public class BatteryMainActivity extends BaseActivity {

    private BMainLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and its root is handed to initView together
        // with the back icon and title.
        binding = DataBindingUtil.inflate(inflater, R.layout.b_main_layout, null, false);
        initView(R.drawable.b_back, R.string.b_check, binding.getRoot());
        initBodyView();
    }

    private void initBodyView() {
        // Both arrays are read with the same index and the loop runs over the name array's length,
        // so the image array must have at least as many entries; getResourceId falls back to 0 for
        // an entry that holds no resource.
        TypedArray resIdArr = resources.obtainTypedArray(R.array.b_main_array);
        TypedArray resIdIMGArr = resources.obtainTypedArray(R.array.b_main_img_array);
        final int length = resIdArr.length();
        for (int i = 0; i < length; i++) {
            BMainItemLayoutBinding itemLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_main_item_layout, null, false);
            itemLayoutBinding.nameText.setText(getString(resIdArr.getResourceId(i, 0)));
            itemLayoutBinding.iconImg.setImageResource(resIdIMGArr.getResourceId(i, 0));
            // The index tag is what the shared listener switches on; rows at index 4 or beyond get
            // no action.
            itemLayoutBinding.getRoot().setTag(i);
            itemLayoutBinding.getRoot().setOnClickListener(v -> {
                int tag = (int) v.getTag();
                switch (tag) {
                    case 0:
                        check();
                        break;
                    case 1:
                        showActivity(HistoryActivity.class);
                        break;
                    case 2:
                        showActivity(HelpActivity.class);
                        break;
                    case 3:
                        showActivity(BatterySettingActivity.class);
                        break;
                }
            });
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; only the first row gets the larger top
            // margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            if (i == 0)
                params.topMargin = (int) resources.getDimension(R.dimen.b_dp_32);
            else
                params.topMargin = (int) resources.getDimension(R.dimen.b_dp_24);
            params.leftMargin = params.rightMargin = (int) resources.getDimension(R.dimen.b_dp_32);
            binding.rootLayout.addView(itemLayoutBinding.getRoot(), params);

        }
        // Both arrays are recycled only after the loop, and must not be read after this point.
        resIdArr.recycle();
        resIdIMGArr.recycle();
    }

    private void check() {
        // The dialog's single button closes it before opening the scan screen.
        new TipDiag1.Builder(this)
                .title(R.string.b_tip)
                .content(R.string.b_check_tip)
                .buttonText(R.string.b_ok)
                .buttonClick((diag, id, data) -> {
                    diag.dismiss();
                    showActivity(BlueScanActivity.class);
                }).build().show();
    }
}
