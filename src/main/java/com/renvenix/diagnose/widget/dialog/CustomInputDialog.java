/*
 * Abstract input dialog that builds its own content view in the constructor: an editable field, a
 * read-only preview field, an optional message and, for VIN or HEX entry, an on-screen keyboard. A
 * TextWatcher keeps the typed text in the chosen case and enables confirm only at the required
 * length. The same watcher copies the text into the preview, inserting a separator every
 * maddSplitSum characters. showDialog attaches confirm and cancel, which pass the raw typed text
 * to the subclass's yesOnClick or noOnClick.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnose.Common.KeyboardUtil;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

public abstract class CustomInputDialog extends BaseDialog {
    private EditText etInput, etShow;
    private TextView tv_msg;
    private Button btnAlpha;
    private View contentView = null;
    private KeyboardUtil keyboardUtil;
    private int mctrlength = -1;//需要输入的长度，为0时不限制长度
    private int mchangeType = -1;// 1，自动转大写,2,自动转小写,其他不进行大小写转换
    /**
     * Group size for the preview separator; 0 or less turns grouping off.
     */
    private int maddSplitSum = -1;
    private String msplit = "";

    public CustomInputDialog(Context context, String dialogtitle, String dialogMassage, int ctrlength, int changeType, int addSplitSum, String split) {
        super(context);
        setTitle(dialogtitle);
        setMessage(dialogMassage);
        setCancelable(false);
        // 获取相关数据
        this.mctrlength = ctrlength;
        this.mchangeType = changeType;
        this.maddSplitSum = addSplitSum;
        this.msplit = split;
        // This is the same button1 that BaseDialog uses for the confirm action.
        btnAlpha = (Button) findViewById(R.id.button1);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom_input, null);
        etInput = contentView.findViewById(R.id.et_input);
        etShow = contentView.findViewById(R.id.et_input_show);
        tv_msg = contentView.findViewById(R.id.tv_message);
        // The preview field cannot be typed into or interacted with; it only echoes etInput.
        etShow.setKeyListener(null);
        etShow.setEnabled(false);
        // 仅在VIN或HEX输入时显示自定义键盘
        if (DiagnoseConstants.isDiagInputVIN || DiagnoseConstants.isDiagInputHEX) {
            keyboardUtil = new KeyboardUtil(etInput, contentView, DiagnoseConstants.isDiagInputHEX);
        } else {
            contentView.findViewById(R.id.sv_keyboard).setVisibility(View.GONE);
        }

        // A length of 0 accepts any length. Any other value caps the input at that length and
        // keeps confirm disabled until exactly that many characters are typed; for example, with 4
        // the button turns on at the fourth character.
        if (mctrlength == 0) {
            btnAlpha.setEnabled(true);
        } else {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mctrlength)});
            btnAlpha.setEnabled(false);
        }
        if (dialogMassage != null && !dialogMassage.isEmpty()) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(dialogMassage);
        }
        etInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String dialog_input = etInput.getText().toString();
                if (mchangeType == 1) {
                    dialog_input = dialog_input.toUpperCase();
                } else if (mchangeType == 2) {
                    dialog_input = dialog_input.toLowerCase();
                }
                // Writing back only when the case actually changed stops setText from re-entering
                // this watcher without end. The cursor is moved to the end because setText resets
                // it.
                if (!dialog_input.equals(etInput.getText().toString())) {
                    etInput.setText(dialog_input);
                    etInput.setSelection(dialog_input.length());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                String dialog_input = etInput.getText().toString();
                if (mctrlength == 0) {
                    //未设定时则不进行矫正
                } else {
                    if (mctrlength == dialog_input.length()) {
                        btnAlpha.setEnabled(true);
                    } else {
                        btnAlpha.setEnabled(false);
                    }
                }
                // 每隔maddSplitSum个字符插入分隔符后显示
                if (maddSplitSum > 0) {
                    // Example: input ABCDEFG with group 3 and separator "-" gives ABC; then at i=3
                    // "-" and DEF; then at i=6 "-" and the short tail G, for ABC-DEF-G. Input no
                    // longer than one group is shown unchanged.
                    if (dialog_input.length() > maddSplitSum) {
                        StringBuilder addstr = new StringBuilder();
                        addstr.append(dialog_input.substring(0, maddSplitSum));
                        int dlength = dialog_input.length();
                        for (int i = maddSplitSum; i < dlength; i = i + maddSplitSum) {
                            addstr.append(msplit);
                            // True while a full group remains; otherwise the last partial group is
                            // taken up to the end.
                            if ((i + maddSplitSum) < dlength + 1) {
                                addstr.append(dialog_input.substring(i, i + maddSplitSum));
                            } else {
                                addstr.append(dialog_input.substring(i, dlength));
                            }
                        }
                        dialog_input = addstr.toString();
                    }
                }
                // Only the preview gets separators; etInput, and the value later passed to the
                // callbacks, stay without them.
                etShow.setText(dialog_input);
            }
        });

    }


    /**
     * Non-null, so BaseDialog hides its message panel, and the message appears in tv_msg instead.
     */
    @Override
    public View createContentView() {
        return contentView;
    }

    /**
     * Both buttons dismiss after their callback and pass the unseparated text from etInput.
     */
    public void showDialog(Context mcontext, String title, String message, boolean selectionDialogCanCle) {
        setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnClick(etInput.getText().toString());

            }
        });
        setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnClick(etInput.getText().toString());
            }
        });
        show();
    }

    public void showDialog(Context mcontext, int title, int message, boolean selectionDialogCanCle) {
        showDialog(mcontext, mcontext.getString(title), mcontext.getString(message), selectionDialogCanCle);
    }

    public abstract void yesOnClick(String value);

    public abstract void noOnClick(String value);

}
