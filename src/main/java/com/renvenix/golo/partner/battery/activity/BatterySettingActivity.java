/*
 * Lets the user edit and save battery settings: a rated capacity typed into a text field, plus one
 * choice from each of two tag lists (battery type and battery standard). onCreate loads the stored
 * entity from the BatterySettingManager singleton. It builds both tag lists with the stored
 * positions preselected and puts the stored capacity in the field. The bottom button checks
 * capacity, then type, then standard, copying each value into that same entity. It then saves the
 * entity and closes the screen. Any failed check shows a toast and returns without saving.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BSettingIncludeLayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BSettingLayoutBinding;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BatterySettingActivity extends BaseActivity {
    private BSettingLayoutBinding layoutBinding;
    private BatterySettingEntity settingEntity;
    private BatterySettingManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_setting_layout, null, false);
        initView(R.drawable.six_back, R.string.b_setting, layoutBinding.getRoot());

        // The listener reads manager and settingEntity, which are assigned further down in
        // onCreate. It only runs on a click, after onCreate has finished, so both are set by then.
        layoutBinding.bottomText.setOnClickListener(v -> {
            String input = layoutBinding.inputEdit.getText().toString();
            if (StringUtils.isEmpty(input)) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            // A leading zero is refused even when the number would fit: "0150" is rejected,
            // although parseInt would give 150.
            if (input.startsWith("0")) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }
            int num = Integer.parseInt(input);
            // The range is inclusive: "100" and "2000" pass, while "99" and "2001" are rejected.
            if (num < 100 || num > 2000) {
                showToast(R.string.b_please_input_rated_capacity);
                return;
            }


            // The text as typed is stored, not the parsed number. Empty text and leading zeros are
            // already excluded, so it matches what the user sees.
            settingEntity.ratecapactiy = input;

            Set<Integer> typeList = layoutBinding.typeLayout.flowLayout.getSelectedList();
            if (typeList == null || typeList.isEmpty()) {
                showToast(R.string.b_please_select_type);
                return;
            }
            // The selected set holds tag positions, and the first one the iterator yields is used.
            // That position serves both as the adapter index for the label and as the stored id
            // that initType later preselects.
            int typeId = typeList.iterator().next();
            // The adapter is typed to String but is reached through the generic getter, so the
            // label at that position is cast back.
            settingEntity.type_name = (String) layoutBinding.typeLayout.flowLayout.getAdapter().getItem(typeId);
            settingEntity.type_name_id = typeId;

            Set<Integer> standardList = layoutBinding.standerLayout.flowLayout.getSelectedList();
            if (standardList == null || standardList.isEmpty()) {
                showToast(R.string.b_please_select_stander_type);
                return;
            }
            int standerId = standardList.iterator().next();
            settingEntity.standar_name = (String) layoutBinding.standerLayout.flowLayout.getAdapter().getItem(standerId);
            settingEntity.standar_name_id = standerId;

            manager.save(settingEntity);
            finishActivity();
        });

        manager = BatterySettingManager.getInstance();
        settingEntity = manager.getLocalEntity();

        initType();
        initStander();
        layoutBinding.inputEdit.setText(settingEntity.ratecapactiy);
        // Putting the cursor at the text length places it after the stored capacity. This needs
        // ratecapactiy to be non-null.
        layoutBinding.inputEdit.setSelection(settingEntity.ratecapactiy.length());
    }

    private void initType() {
        initType(layoutBinding.typeLayout, R.string.b_battery_type_select, R.array.b_battery_types, settingEntity.type_name_id);
    }

    private void initStander() {
        initType(layoutBinding.standerLayout, R.string.b_battery_standard_select, R.array.b_standard_types, settingEntity.standar_name_id);
    }

    /**
     * Reads a typed array of string resource ids, turns each into text in order, and recycles the
     * array. It then titles the block, attaches a new MyAdapter and preselects defaultId. So the
     * tag at index i shows the i-th array entry, and a stored id maps back to the same label.
     */
    private void initType(BSettingIncludeLayoutBinding includeLayoutBinding, int titleRes, int datasRes, int defaultId) {
        TypedArray array = resources.obtainTypedArray(datasRes);
        int len = array.length();
        List<String> tmpList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            int resId = array.getResourceId(i, 0);
            tmpList.add(getString(resId));
        }
        array.recycle();
        includeLayoutBinding.titleText.setText(titleRes);
        MyAdapter myAdapter = new MyAdapter(tmpList);
        includeLayoutBinding.flowLayout.setAdapter(myAdapter);
        // Marks the stored position as selected, so that tag is drawn in the selected style when
        // the screen opens.
        myAdapter.setSelectedList(defaultId);
    }

    /**
     * Draws each label as a TextView and switches its background and text colour between the
     * selected and unselected looks through the selection callbacks.
     */
    private static class MyAdapter extends TagAdapter<String> {
        private int sp_12;
        private int dp_6;
        private int dp_16;
        private int selectBg;
        private int unSelectBg;
        private int selectTextColor;
        private int unSelectTextColor;

        /**
         * Sizes and colours are resolved once per adapter from the current activity.
         * getDimensionPixelSize rounds, while the getDimension casts truncate to whole pixels.
         */
        public MyAdapter(List<String> datas) {
            super(datas);
            Resources resources = getActivity().getResources();
            sp_12 = resources.getDimensionPixelSize(R.dimen.b_sp_12);
            dp_6 = (int) resources.getDimension(R.dimen.b_dp_6);
            dp_16 = (int) resources.getDimension(R.dimen.b_dp_16);
            selectBg = R.drawable.b_text_select_bg;
            unSelectBg = R.drawable.b_text_un_select_bg;
            selectTextColor = ContextCompat.getColor(getActivity(), R.color.b_color_white);
            unSelectTextColor = ContextCompat.getColor(getActivity(), R.color.b_color_black);
        }

        @Override
        public void onSelected(int position, View v) {
            super.onSelected(position, v);
            v.setBackgroundResource(selectBg);
            ((TextView) v).setTextColor(selectTextColor);
        }

        @Override
        public void unSelected(int position, View v) {
            super.unSelected(position, v);
            v.setBackgroundResource(unSelectBg);
            ((TextView) v).setTextColor(unSelectTextColor);
        }

        /**
         * New tags always start in the unselected look; the selected look is applied only through
         * onSelected.
         */
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            // sp_12 is already a pixel size, so it is applied as PX to avoid scaling it a second
            // time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_12);
            textView.setPadding(dp_16, dp_6, dp_16, dp_6);
            textView.setTextColor(unSelectTextColor);
            textView.setText(s);
            textView.setBackgroundResource(unSelectBg);
            return textView;
        }
    }
}
