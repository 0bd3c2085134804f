/*
 * Lets the user enter a maximum and a minimum and hands the pair to whichever of a text list or
 * graph grid fragment was registered. An input filter limits each field to a short signed decimal
 * pattern. Each field's text watcher parses its value and enables confirm only while both fields
 * parse and the maximum is not below the minimum. Confirm calls onSetMaxMin on each registered
 * fragment. Confirm, cancel and any key press all open the bCanDismiss gate that the overridden
 * dismiss() checks.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvenix.diagnose.Activity.diagnose.fragment.GraphGridFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.TextListFragment;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

public class SetMaxMinValue extends BaseDialog {

    private double maxValue, minValue;
    private View mContentView = null;

    private boolean bValidMax = false;
    private boolean bValidMin = false;
    private TextListFragment mTextListFragment = null;
    private GraphGridFragment mGraphGridFragment= null;

    private boolean bCanDismiss = false;
    /**
     * Accepts an optional minus sign and an integer part that is 0 or up to seven digits without a
     * leading zero. An optional point with up to two decimals may follow. For example, 12.5, -0.25
     * and a lone - pass, while 012, 12345678 and 1.234 are rejected.
     */
    private String strReg = "^([1-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?$";
    private InputFilter mMyFilter[] = {new MyInputFilter()};

    public SetMaxMinValue(Context context) {
        super(context);
        // The mContext = null initializer runs before this body, so this assignment is kept.
        mContext = context;
        setTitle(R.string.btn_set_max_min);
        mContentView = LayoutInflater.from(context).inflate(R.layout.setting_max_min_value, null);
        editMax = (EditText) mContentView.findViewById(R.id.edit_setMaxValue);
        editMin = (EditText) mContentView.findViewById(R.id.edit_setMinValue);
        editMax.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text the filter allows but that is not a number, such as a lone - or an
                    // empty field, throws here and disables confirm in the catch.
                    maxValue = Double.parseDouble(editMax.getText().toString());
                    bValidMax = true;
                    // The comparison waits until the minimum has parsed once. Equal values are
                    // valid: max 5 with min 5 enables confirm, while max 4 with min 5 disables it.
                    if (bValidMin) {
                        if (maxValue < minValue) {
                            // The toast goes through whichever fragment is registered. With
                            // neither registered, the button is still disabled but no message
                            // appears.
                            if (mTextListFragment != null) {
                                NToast.shortToast(mContext, mTextListFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            if (mGraphGridFragment != null) {
                                NToast.shortToast(mContext, mGraphGridFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            btnSure.setEnabled(false);
                        }
                        else {
                            btnSure.setEnabled(true);
                        }
                    }
                } catch (NumberFormatException e) {
                    bValidMax = false;
                    btnSure.setEnabled(false);
                }
            }
        });

        editMax.setFilters(mMyFilter);
        editMin.setFilters(mMyFilter);
        editMin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    minValue = Double.parseDouble(editMin.getText().toString());
                    bValidMin = true;
                    if (bValidMax) {
                        if (maxValue < minValue) {
                            if (mGraphGridFragment != null) {
                                NToast.shortToast(mContext, mGraphGridFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            if (mTextListFragment != null) {
                                NToast.shortToast(mContext, mTextListFragment.getResources().getString(R.string.settingMax_need_above_min_));
                            }
                            btnSure.setEnabled(false);
                        }
                        else {
                            btnSure.setEnabled(true);
                        }
                    }

                } catch (NumberFormatException e) {
                    bValidMin = false;
                    btnSure.setEnabled(false);
                }
            }
        });
        // Passes the last parsed values of both fields to every registered fragment.
        setAlphaOnClickListener(R.string.common_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mGraphGridFragment != null) {
                    mGraphGridFragment.onSetMaxMin(maxValue, minValue);
                }
                if (mTextListFragment != null) {
                    mTextListFragment.onSetMaxMin(maxValue, minValue);
                }
                // Opens the gate, so the overridden dismiss() lets the next dismissal through.
                bCanDismiss = true;
            }
        });
        setBetaOnClickListener(R.string.common_cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                bCanDismiss = true;
            }
        });
        // The watchers use btnSure, so it must be assigned before any text change; nothing in the
        // constructor sets field text. It starts disabled until both fields hold valid values.
        btnSure = (Button) findViewById(R.id.button1);
        btnSure.setEnabled(false);
    }

    private Context mContext = null;
    private EditText editMax, editMin;
    private Button btnSure;

    public void setSettingMaxValue(float fmax) {
        // Appends to the current hint on every call. Hint Max with 100.0 becomes Max < 100.0, and
        // a second call appends again.
        String strMaxHint = editMax.getHint() + " < " + fmax;
        editMax.setHint(strMaxHint);
    }

    public void setSettingMinValue(float fmin) {
        String strMinHint = editMin.getHint() + " > " + fmin;
        editMin.setHint(strMinHint);
    }

    @Override
    public View createContentView() {
        return mContentView;
    }

	public void setMaxValue(double max){
        maxValue = max;
        // Concatenating a double gives forms like 100.0, which the filter accepts. setText then
        // runs the watcher: setMaxValue(100) leaves confirm disabled while min is unparsed, and a
        // following setMinValue(0) enables it because 100 >= 0.
        editMax.setText(maxValue+"");
        editMax.setSelection(editMax.getText().length());
    }

    public void setMinValue (double min){
        minValue = min;
        editMin.setText(minValue+"");
        editMin.setSelection(editMin.getText().length());
    }

    public void setFromTextListFragment(TextListFragment textListFragment){
        mTextListFragment = textListFragment;
    }

    public void setFromGraphGridFragment(GraphGridFragment graphGridFragment){
        mGraphGridFragment = graphGridFragment;
    }

    @Override
    public void dismiss() {

        if (bCanDismiss) {
            super.dismiss();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press opens the gate before the base handling runs.
        bCanDismiss = true;
        return super.onKeyDown(keyCode, event);
    }

    class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // The check replaces dstart..dend of dest with source before matching. A deletion
            // (empty source) goes through either way. Returning "" drops the whole edit.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            // The whole resulting text is matched, not just the inserted piece. Typing 7 at the
            // end of 12.53 gives 12.537, which has three decimals and is refused.
            if (sb.toString().matches(strReg)) {
                return source;
            }
            else {
                return "";
            }
        }
    }
}
