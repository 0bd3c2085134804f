/*
 * Builds simple title-and-message dialogs on BaseDialog. Constructors fill the title, a plain or
 * HTML message and the cancel flag. The show helpers set the texts, add one confirm button and
 * display the dialog at once. Shorter constructors chain into the five- or six-argument ones, with
 * a null title, cancelable true and plain text as defaults. No content view is supplied; a check
 * view passed at construction is returned by createCheckView.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renvenix.x431.diag.R;

public class MessageDialog extends BaseDialog {
	/**
	 * Integer tag for callers, 0 until setDialogType is called; nothing in this class reads it.
	 */
	private int dialogType = 0;
	/**
	 * Set only by the six-argument constructor; stays null for every other constructor.
	 */
	private View createCheckView;
	
	public MessageDialog(Context context) {
		super(context);
	}

	public MessageDialog(Context context, int titleId, int messageId,
			boolean cancelable, boolean isHtml) {
		super(context);
		setTitle(titleId);
		if (isHtml) {
			setDialogHtmlMessage(messageId);
		} else {
			setMessage(messageId);
		}
		setCancelable(cancelable);
	}

	public MessageDialog(Context context, String title, String message,
			boolean cancelable, boolean isHtml) {
		super(context);
		setTitle(title);
		if (isHtml) {
			setDialogHtmlMessage(message);
		} else {
			setMessage(message);
		}
		setCancelable(cancelable);
	}
	
	public MessageDialog(Context context, String title, String message,
			boolean cancelable, boolean isHtml, View checkview) {
		super(context);
		this.createCheckView = checkview;
		setTitle(title);
		if (isHtml) {
			setDialogHtmlMessage(message);
		} else {
			setMessage(message);
		}
		setCancelable(cancelable);
	}
	
	@Override
	public View createCheckView() {
		return createCheckView;
	}
	public MessageDialog(Context context, int titleId, int messageId) {
		this(context, titleId, messageId, true, false);
	}

	public MessageDialog(Context context, int titleId, int messageId,
			boolean cancelable) {
		this(context, titleId, messageId, cancelable, false);
	}

	public MessageDialog(Context context, String title, String message,
			boolean cancelable) {
		this(context, title, message, cancelable, false);
	}
	
	public MessageDialog(Context context, String message, boolean cancelable, boolean isHtml) {
		this(context, null, message, cancelable, isHtml);
	}

	public MessageDialog(Context context, String message) {
		this(context, null, message, true, false);
	}
	
	public MessageDialog(Context context, String message, View checkview) {
		this(context, null, message, true, false, checkview);
	}

	public MessageDialog(Context context, int messageId, boolean cancelable, boolean isHtml) {
		// The message id is resolved here, so the call lands in the String constructor with a null
		// title.
		this(context, null, context.getResources().getString(messageId), cancelable, isHtml);
	}

	public MessageDialog(Context context, int messageId) {
		this(context, null, context.getResources().getString(messageId), true, false);
	}
	
	@Override
	public View createContentView() {
		return null;
	}
	
	public void show(int title,int content){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(true);
		// Each show helper runs in the same order: texts, cancel flag, confirm button, then
		// show(). This one labels the button with R.string.btn_confirm and attaches no listener.
		this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
		this.show();
	}


	public void show(String title,CharSequence content){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(true);
		this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
		this.show();
	}
	public void showForLink(String title,SpannableString content){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(true);
		// No button is added. The link settings go on the inherited mContentMessage view after
		// show(), so clickable spans in the message respond to taps.
		this.show();
		this.mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以点击
		this.mContentMessage.setHighlightColor(Color.TRANSPARENT);//设置点击高亮色为透明
	}

	public void show(String title,String content,boolean cancle){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(cancle);
		this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
		this.show();
	}

	public void show(int title,int content,boolean cancle){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(cancle);
		this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
		this.show();
	}

	public void show(int title,int content,int btn){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(true);
		// Like show(int, int), except the button label comes from the btn resource id.
		this.setAlphaOnClickListener(btn, true, null);
		this.show();
	}

	public void show(String title,String content,String btn){
		this.setTitle(title);
		this.setMessage(content);
		this.setCancelable(true);
		this.setAlphaOnClickListener(btn, true, null);
		this.show();
	}

	public void show(String title,String content,String btn, View.OnClickListener listener){
		this.setTitle(title);
		this.setMessage(content);
		// The only helper that makes the dialog non-cancelable and attaches a caller's listener to
		// the button.
		this.setCancelable(false);
		this.setAlphaOnClickListener(btn, true, listener);
		this.show();
	}

	public int getDialogType(){
		return dialogType;
	}

	public void setDialogType(int type){
		dialogType = type;
	}
}
