/*
 * Shows a sample data stream's rows as an editable list, one row per item with its title, unit and
 * least and maximal values, and saves the edited set to a file under a name the user picks.
 * onAttach sorts the rows by title, and the list position of each row is the index later used to
 * find its bean. Touching a value field records the row and column in fouceLine and fouceCol, and
 * focus attaches the one shared text watcher that writes parsed input back into that bean. The
 * save button checks every row and opens the file-name dialog only when no row is invalid;
 * otherwise it scrolls to the first bad row.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.widget.dialog.InputDialog;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class ModifySampleDSFragment extends BaseDiagnoseFragment implements ClearEditText.OnClearLister {
    private ArrayList<BasicSampleDataStreamBean> arSampleDSBean;
    private ListView mListView;
    private ModifySampleDSAdapter mAdapter = null;
    private SampleDSUtils.SampleDSFileInfo sampleDSFileInfo;
    /**
     * Stays -1 until onAttach reads the setting; it is passed with every converted value written
     * into a bean.
     */
    private int curMeasuresion = -1;
    /**
     * Row and column of the field last touched: -1 means none, column 1 is the least value and
     * column 2 the maximal value.
     */
    private int fouceLine = -1, fouceCol = -1;
    private String mFileNameNoSuffix;
    private LayoutInflater inflater;

    MyTextWatcher mWatcher;

    MyOnFocusChangeListener myOnFocusChangeListener = new MyOnFocusChangeListener();
    private InputDialog inputDialog;
    /**
     * Accepts an optional minus sign, up to seven integer digits, and an optional point with at
     * most two decimals. For example "-12.5", "-" and "3." match, but "12.345" and "-05" do not.
     */
    private String strReg = "^([0-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?$";
    /**
     * One filter array is shared by every value field in the list.
     */
    private InputFilter[] mMyFilter = new InputFilter[]{new MyInputFilter()};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle b = getArguments();
        if (b != null) {
            sampleDSFileInfo = (SampleDSUtils.SampleDSFileInfo) b.getSerializable("SampleDSFileInfo");
            mFileNameNoSuffix = b.getString("FileNameNoSuffix");
            arSampleDSBean = sampleDSFileInfo.getArSampleDataStream();
            // The title order set here decides the row positions that the adapter and fouceLine
            // use.
            Collections.sort(arSampleDSBean, new SortRuleCollator());
        }
        curMeasuresion = Tools.getApplicationMeasuresion(mContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = false;
        initView();
    }

    @Override
    public void onClearLister() {
        // Runs when a field's clear button empties it, so it relies on a touch having already set
        // fouceLine. The cleared side becomes NaN and the row is flagged, so it shows red and
        // fails the save check.
        if (fouceCol == 2)
            arSampleDSBean.get(fouceLine).setConversionMaximalValue(Double.NaN, curMeasuresion);
        else arSampleDSBean.get(fouceLine).setConversionLeastValue(Double.NaN, curMeasuresion);
        arSampleDSBean.get(fouceLine).setHadBadValue(true);
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.title_sample_ds_sure);
    }

    private void initView() {
        // Only one button is created, which is why index 0 in rightBottomClickEvent is the save
        // action.
        initBottomView(new String[0], R.string.print_save_txt);

        mListView = (ListView) getActivity().findViewById(R.id.lv_sample_ds);
        mAdapter = new ModifySampleDSAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public String getPrintData() {
        StringBuffer sb = null;
        if (arSampleDSBean != null && arSampleDSBean.size() != 0) {
            sb = new StringBuffer();
            String str = "";
            for (BasicSampleDataStreamBean bsds : arSampleDSBean) {
                // One line per row: title, least, maximal and unit, separated by two spaces, for
                // example "Speed  0.0  120.0  km/h".
                str = bsds.getTitle() + "  " + bsds.getDbLeastValue() + "  " + bsds.getDbMaximalValue() + "  " + bsds.getUnit() + "\n";
                sb.append(str);
            }
            return sb.toString();
        } else {
            return super.getPrintData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_modify_sample_ds, container, false);
    }

    @Override
    public void rightBottomClickEvent(int index, View view) {
        super.rightBottomClickEvent(index, view);
        if (index == 0) {
            ArrayList<Integer> arrayInt = checkSampleDSRetValidpos();
            // An empty result means every row passed, so the user is asked for a file name.
            if (arrayInt.size() == 0) {
                showInputSampleFileNameDialog();
            } else {
                NToast.shortToast(getActivity(), R.string.toast_sample_datastream_data_error, Gravity.CENTER);
                // Scrolls the list to the first failing row.
                mListView.setSelection(arrayInt.get(0));
            }
        }
    }

    /**
     * Collects the index of each row whose bound is NaN or whose least value is above its maximal
     * value. Each such row is also flagged so it turns red on the next bind. For example, least
     * 5.0 and max 3.0 adds that row's index.
     */
    private ArrayList<Integer> checkSampleDSRetValidpos() {
        ArrayList<Integer> arrayInt = new ArrayList<>();
        Double dMaxValue, dLeastValue;
        BasicSampleDataStreamBean bsds;
        for (int n = 0; n < arSampleDSBean.size(); n++) {
            bsds = arSampleDSBean.get(n);
            dMaxValue = bsds.getDbMaximalValue();
            dLeastValue = bsds.getDbLeastValue();
            if (dMaxValue.isNaN() || dLeastValue.isNaN()) {
                bsds.setHadBadValue(true);
                arrayInt.add(n);
                // A NaN row is already recorded; skipping avoids adding the same index twice.
                continue;
            }
            if (dLeastValue > dMaxValue) {
                bsds.setHadBadValue(true);
                arrayInt.add(n);
            }
        }
        return arrayInt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputDialog != null) inputDialog.dismiss();
        if (arSampleDSBean != null) arSampleDSBean.clear();
    }

    private void initSampleDSFileInfoAndSave() {
        Double dMaxValue, dLeastValue;
        for (BasicSampleDataStreamBean bsds : arSampleDSBean) {
            dLeastValue = bsds.getDbLeastValue();
            dMaxValue = bsds.getDbMaximalValue();
            // Copies the values held for editing into the least and maximal fields before the file
            // is written.
            bsds.setLeast_value(dLeastValue);
            bsds.setMaximal_value(dMaxValue);
            bsds.setUnit(bsds.getUnit());
        }
        // The stored creation time is reset to the time of each save.
        sampleDSFileInfo.setCreateDate(System.currentTimeMillis());
        boolean bSaveFile = SampleDSUtils.saveSampleDSFile(sampleDSFileInfo, mFileNameNoSuffix);
        if (bSaveFile) {
            NToast.shortToast(getActivity(), R.string.toast_sample_datastream_save_success, Gravity.CENTER);
        } else {
            NToast.shortToast(getActivity(), R.string.toast_sample_datastream_save_failure, Gravity.CENTER);
        }
    }

    private void showInputSampleFileNameDialog() {
        inputDialog = new InputDialog(mContext, getString(R.string.input_ds_record_file_name), mFileNameNoSuffix) {

            @Override
            public void yesOnClick(String str) {
                if (MyTools.isValidFileName(str)) {
                    // A name whose file already exists is refused, including the name first
                    // offered in the dialog, and the dialog stays open.
                    if (FileUtils.isFileExits(SampleDSUtils.SAMPLE_DS_FILEPATH + str + SampleDSUtils.FileSuffix)) {
                        NToast.shortToast(ModifySampleDSFragment.this.getActivity(), R.string.duplicate_rename, Gravity.CENTER);
                        return;
                    } else {
                        // 替换文件名并保存
                        mFileNameNoSuffix = str;
                        initSampleDSFileInfoAndSave();
                    }
                } else {
                    NToast.shortToast(ModifySampleDSFragment.this.getActivity(), R.string.invalid_rename, Gravity.CENTER);
                }
            }

            @Override
            public void noOnClick(String str) {
            }
        };
        inputDialog.showDialog(mContext, getString(R.string.input_ds_record_file_name), "Input", false);
    }

    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The watcher is attached only while a field has focus, so text set in code on an
            // unfocused field never reaches a bean.
            EditText et = (EditText) v;
            if (mWatcher == null) mWatcher = new MyTextWatcher();
            if (hasFocus) {// 得到焦点时添加TextChangedListener
                et.addTextChangedListener(mWatcher);
            } else {
                et.removeTextChangedListener(mWatcher);
            }
        }
    }

    class SortRuleCollator implements Comparator<BasicSampleDataStreamBean> {
        RuleBasedCollator collator = null;

        public SortRuleCollator() {
            Locale locale = Locale.getDefault();
            if (locale.getCountry().equalsIgnoreCase("CN")) {
                // Every device whose country is CN gets the Chinese collation rules, whatever its
                // language.
                collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
            } else {
                collator = (RuleBasedCollator) Collator.getInstance(locale);
            }
        }

        @Override
        public int compare(BasicSampleDataStreamBean bdsb1, BasicSampleDataStreamBean bdsb2) {
            String cmpStr1 = bdsb1.getTitle();
            String cmpStr2 = bdsb2.getTitle();

            return collator.compare(cmpStr1, cmpStr2);
        }

    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // With no field touched yet, there is no row to write to.
                if (fouceLine == -1) return;
                // Empty text, "-" or "." throw NumberFormatException here and are handled in the
                // catch block below.
                Double value = Double.valueOf(s.toString());
                if (fouceCol == 2) {
                    arSampleDSBean.get(fouceLine).setConversionMaximalValue(value, curMeasuresion);
                    // Compared with the other bound as already stored. If that bound is NaN the
                    // comparison is false and the row is not flagged.
                    if (value < arSampleDSBean.get(fouceLine).getDbLeastValue()) {
                        arSampleDSBean.get(fouceLine).setHadBadValue(true);
                    } else {
                        arSampleDSBean.get(fouceLine).setHadBadValue(false);
                    }
                } else {
                    arSampleDSBean.get(fouceLine).setConversionLeastValue(value, curMeasuresion);
                    if (value > arSampleDSBean.get(fouceLine).getDbMaximalValue()) {
                        arSampleDSBean.get(fouceLine).setHadBadValue(true);
                    } else {
                        arSampleDSBean.get(fouceLine).setHadBadValue(false);
                    }
                }
            } catch (NumberFormatException e) {
                if (fouceCol == 2)
                    arSampleDSBean.get(fouceLine).setConversionMaximalValue(Double.NaN, curMeasuresion);
                else arSampleDSBean.get(fouceLine).setConversionLeastValue(Double.NaN, curMeasuresion);
                // Incomplete input is stored as NaN but not flagged while typing; the save check
                // still rejects it.
                arSampleDSBean.get(fouceLine).setHadBadValue(false);
            }
        }
    }

    private class ModifySampleDSAdapter extends BaseAdapter {

        public int getCount() {
            return arSampleDSBean != null ? arSampleDSBean.size() : 0;
        }

        public Object getItem(int position) {
            // A position past the end gives null instead of throwing.
            if (arSampleDSBean.size() > position) {
                return arSampleDSBean.get(position);
            }
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final BasicSampleDataStreamBean bsds;
            View view = null;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_list_modify_sample_ds, null);
                holder.tv_name = (TextView) view.findViewById(R.id.title);
                holder.tv_unit = (TextView) view.findViewById(R.id.unit);
                holder.clt_Max = (ClearEditText) view.findViewById(R.id.max_value);
                holder.clt_Min = (ClearEditText) view.findViewById(R.id.min_value);

                // Filters are set only when a row view is first inflated, because recycled views
                // keep theirs.
                holder.clt_Max.setFilters(mMyFilter);
                holder.clt_Min.setFilters(mMyFilter);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            bsds = arSampleDSBean.get(position);

            // Listeners are set again on every bind because a recycled view may now show a
            // different position, and the touch listeners capture it.
            holder.clt_Max.setOnFocusChangeListener(myOnFocusChangeListener);
            holder.clt_Min.setOnFocusChangeListener(myOnFocusChangeListener);
            holder.clt_Min.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Records the touched field on finger-up so that afterTextChanged and
                        // onClearLister know which bean and which bound to change.
                        fouceLine = position;
                        fouceCol = 1;
                    }
                    return false;
                }
            });
            holder.clt_Max.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        fouceLine = position;
                        fouceCol = 2;
                    }
                    return false;
                }
            });
            // Removing focus first also detaches the watcher, so the setText calls below do not
            // write this row's values into whichever bean fouceLine points to.
            holder.clt_Max.clearFocus();
            holder.clt_Min.clearFocus();
            holder.clt_Min.setTextColor(bsds.getHadBadValue() ? Color.RED : Color.BLACK);
            holder.clt_Max.setTextColor(bsds.getHadBadValue() ? Color.RED : Color.BLACK);
            holder.clt_Min.setOnClearLister(ModifySampleDSFragment.this);
            holder.clt_Max.setOnClearLister(ModifySampleDSFragment.this);

            holder.tv_name.setText(bsds.getTitle());
            holder.tv_unit.setText(bsds.getUnit());
            // Doubles print as "12.0" or, when large, in exponent form such as "1.2345678E7", and
            // that form fails the pattern below.
            String sMax = bsds.getDbMaximalValue() + "";
            String sMin = bsds.getDbLeastValue() + "";
            holder.clt_Max.setText(sMax);
            holder.clt_Min.setText(sMin);
            // Flags a stored value the pattern cannot express, such as NaN or 0.125, which has
            // three decimals.
            if (!sMax.matches(strReg) || !sMin.matches(strReg)) {
                bsds.setHadBadValue(true);
            }

            // Gives focus back to the field being edited after a rebind and puts the cursor at the
            // end, which also attaches the watcher again.
            if (fouceLine == position) {
                if (fouceCol == 1) {
                    holder.clt_Min.requestFocus();
                    holder.clt_Min.setSelection(holder.clt_Min.getText().length());
                } else if (fouceCol == 2) {
                    holder.clt_Max.requestFocus();
                    holder.clt_Max.setSelection(holder.clt_Max.getText().length());
                }
            }
            // Colours are set again because the pattern check above may have just flagged the row.
            holder.clt_Min.setTextColor(bsds.getHadBadValue() ? Color.RED : Color.BLACK);
            holder.clt_Max.setTextColor(bsds.getHadBadValue() ? Color.RED : Color.BLACK);

            return view;
        }

        class ViewHolder {
            ClearEditText clt_Min, clt_Max;
            TextView tv_name, tv_unit;
        }
    }

    private class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would be after this edit, with the new text spliced over dest
            // from dstart to dend. The edit is kept only if the result matches strReg. For
            // example, "12.3" plus "4" gives "12.34" and is kept, while a further "5" would give
            // "12.345" and is dropped.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            if (sb.toString().matches(strReg)) {
                return source;
            } else {
                return "";
            }
        }
    }
}
