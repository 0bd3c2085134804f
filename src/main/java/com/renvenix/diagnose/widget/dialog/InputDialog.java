/*
 * Abstract single-field text dialog. The constructor inflates the input layout, which becomes the
 * dialog's content in place of the message panel. Each showDialog overload labels the two buttons,
 * wires them to the subclass's yesOnClick and noOnClick with the current text, and shows the
 * dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

public abstract class InputDialog extends BaseDialog {
    private EditText etInput;
    private View contentView = null;

    /**
     * Inflating in the constructor ensures createContentView has a view when onCreate calls it on
     * first show.
     */
    public InputDialog(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input, null);
        etInput = (EditText) contentView.findViewById(R.id.et_input);
    }


    /**
     * Prefills the field and puts the cursor after the text; a null or empty inputtext leaves the
     * field blank.
     */
    public InputDialog(Context context, String title, String inputtext) {
        this(context);
        try {
            if (!TextUtils.isEmpty(inputtext)) {
                etInput.setText(inputtext);
                etInput.setSelection(inputtext.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    public void showDialog(Context mcontext, String title, String message, boolean selectionDialogCanCle) {
        showDialog(mcontext, title, message, selectionDialogCanCle, true);
    }

    /**
     * selectionAllCanCle controls only whether confirm closes the dialog; cancel always does. Both
     * buttons hide the soft keyboard after their callback, and touches outside the dialog do not
     * cancel it.
     */
    public void showDialog(Context mcontext, String title, String message, boolean selectionDialogCanCle, boolean selectionAllCanCle) {
        setAlphaOnClickListener(R.string.btn_confirm, selectionAllCanCle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnClick(etInput.getText().toString());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        });
        setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noOnClick(etInput.getText().toString());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        });
        setCanceledOnTouchOutside(false);
        // Calls the button styling hook for the cancel button again, after setBetaOnClickListener
        // has already called it; the base version does nothing.
        setButtonBackground(BUTTON_BETA);
        show();
    }

    public void showDialog(Context mcontext, int title, int message, boolean selectionDialogCanCle) {
        showDialog(mcontext, mcontext.getString(title), mcontext.getString(message), selectionDialogCanCle);
    }

    /**
     * The first resource labels the Beta button and the second the Alpha button. The field is
     * overwritten with inputText before showing, and both buttons always dismiss.
     */
    public void showDialog(Context mcontext, int noBtnStr, int yesBtnStr, String inputText) {
        etInput.setText(inputText);
        setAlphaOnClickListener(mcontext.getString(yesBtnStr), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yesOnClick(etInput.getText().toString());
            }
        });
        setBetaOnClickListener(mcontext.getString(noBtnStr), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noOnClick(etInput.getText().toString());
            }
        });
        show();
    }

    /**
     * The second button uses the skip string as its label, and selectionDialogCanCle decides
     * whether either button closes the dialog.
     */
    public void showDialog(Context mcontext, String title, boolean selectionDialogCanCle) {
        setAlphaOnClickListener(R.string.btn_confirm, selectionDialogCanCle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnClick(etInput.getText().toString());
            }
        });
        setBetaOnClickListener(R.string.skip, selectionDialogCanCle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnClick(etInput.getText().toString());
            }
        });
        show();
    }

    public abstract void yesOnClick(String value);

    public abstract void noOnClick(String value);
}
