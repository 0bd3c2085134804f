/*
 * Provides a dialog around a single text field whose two buttons hand the field's current text to
 * the subclass through yesOnClick or noOnClick. The showDialog overloads differ in button labels
 * and in which button maps to which callback. The content overload and the resource-id overload
 * replace the field's text. The other two leave whatever text the field already holds, such as the
 * constructor's default.
 */
package com.renvenix.feedback.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.x431.diag.R;

public abstract class InputContinueFeedbackDialog extends BaseDialog {
	private View contentView = null;
	private EditText etInput;

	public InputContinueFeedbackDialog(Context context) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.layout_dialog_continue_feedback, null);
		etInput = (EditText) contentView.findViewById(R.id.et_input);
	}

	/**
	 * Places the cursor after the default text, so typing appends to it.
	 */
	public InputContinueFeedbackDialog(Context context, String title,
			String defaultInput) {
		this(context);
		try {
			if (!TextUtils.isEmpty(defaultInput)) {
				etInput.setText(defaultInput);
				etInput.setSelection(defaultInput.length());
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

	/**
	 * Here confirm sits on the alpha button and cancel on the beta button, the reverse of the
	 * other overloads, and content replaces the field's text.
	 */
	public void showDialog(Context context, String title, String content,
			boolean hasBackButton) {
		setTitle(title);
		etInput.setText(content);
		setAlphaOnClickListener(R.string.btn_confirm, false,
				new View.OnClickListener() {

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
		
		setButtonBackground(2);
		show();
	}
	
	/**
	 * Skip maps to noOnClick and confirm to yesOnClick, with the field's existing text passed
	 * unchanged.
	 */
	public void showDialog(Context context, String title, boolean hasBackButton){
		setTitle(title);
		setAlphaOnClickListener(R.string.skip,
				true, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noOnClick(etInput.getText().toString());

					}
				});
		setBetaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				yesOnClick(etInput.getText().toString());
			}
		});
		show();
	}
	
	/**
	 * skipState is passed as the cancel button's flag, and the field's text is left as it is.
	 */
	public void showDialog(Context context, String title, String content,
			boolean hasBackButton, boolean skipState) {
		setTitle(title);
		setAlphaOnClickListener(R.string.cancel, skipState, new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						noOnClick(etInput.getText().toString());
					}});
		setBetaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				yesOnClick(etInput.getText().toString());
			}
		});
		show();
	}

	/**
	 * Resolves both strings from resources, then uses the four-argument String overload, so the
	 * field is filled with the content string.
	 */
	public void showDialog(Context context, int title_resid, int content_resid,
			boolean hascancel) {
		String title = context.getString(title_resid);
		String content = context.getString(content_resid);
		showDialog(context, title, content, hascancel);
	}
	
	public void setMaxInputLength(int length){
		// Replaces any existing input filters with a single length limit. For example, a length of
		// 20 cuts longer typed or pasted text to 20 characters.
		etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	public String getInput() {
		return etInput.getText().toString();
	}

	public abstract void yesOnClick(String content);

	public abstract void noOnClick(String content);

}
