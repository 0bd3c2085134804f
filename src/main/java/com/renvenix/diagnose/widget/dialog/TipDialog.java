package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

/**
 * 普通提示框widget
 * 
 */
public abstract class TipDialog extends BaseDialog {

	/**
	 * Built once in the base constructor and handed to BaseDialog through createContentView. Every
	 * other constructor chains here first, so the views exist before any text is set.
	 */
	private View mContentView = null;
	private TextView mContentMessage;

	private TextView mTipMessage;
	/**
	 * 提示CheckBox
	 */
	private CheckBox mCheckBox = null;

	/**
	 * 布局文件初始化
	 * 
	 * @param context
	 */
	public TipDialog(Context context) {
		super(context);
		mContentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip, null);
		// 设置contentView的大小
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mContentView.setLayoutParams(params);
		mContentMessage = (TextView) mContentView.findViewById(R.id.tv_message);
		mTipMessage = (TextView) mContentView.findViewById(R.id.tv_tip);
		// The dialog is the tip text's click listener. Tapping the text toggles the checkbox in
		// onClick.
		mTipMessage.setOnClickListener(this);
		mCheckBox = (CheckBox) mContentView.findViewById(R.id.cb_tip);
		// Starts ticked, so doingFinish receives isChooseAlways = true unless the user unticks it.
		mCheckBox.setChecked(true);
	}

	/**
	 * 通过stringId设置提示信息
	 * 
	 * @param context
	 * @param titleId           标题
	 * @param messageId         提示信息
	 * @param cancelable        是否可以取消
	 * @param isShowerHtmlTxt   是否特殊处理
	 */
	public TipDialog(Context context, int titleId, int messageId,
			boolean cancelable, boolean isShowerHtmlTxt) {
		this(context);
		// 标题
		setTitle(titleId);
		// 是否现在超链接文字
		if (isShowerHtmlTxt) {
			String txt = context.getResources().getString(messageId);
			// Html.fromHtml renders markup from the string resource instead of showing it
			// literally.
			mContentMessage.setText(Html.fromHtml(txt));
		} else {
			mContentMessage.setText(messageId);
		}
		// 提示框是否可取消
		setCancelable(cancelable);
	}

	/**
	 * 通过String类型的信息进行初始化
	 * @param context
	 * @param title         标题
	 * @param message       提示信息
	 * @param cancelable    是否能取消
	 * @param isShowerHtmlTxt   是否是html
	 */
	public TipDialog(Context context, String title, String message,
			boolean cancelable, boolean isShowerHtmlTxt) {
		this(context);
		// 标题
		setTitle(title);
		// 提示框是否可以取消
		setCancelable(cancelable);
		if (isShowerHtmlTxt) {
			mContentMessage.setText(Html.fromHtml(message));
		} else {
			mContentMessage.setText(message);
		}
	}

	/**
	 * 加勾选
	 * 
	 * @param context
	 * @param titleId
	 * @param messageId
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 */
	public TipDialog(Context context, int titleId, int messageId,
					 boolean cancelable, boolean isShowerHtmlTxt,int tipID) {
		this(context, titleId, messageId, cancelable, isShowerHtmlTxt);
		this.mTipMessage.setText(tipID);
	}

	/**
	 * 加勾选
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 * @param tip
	 */
	public TipDialog(Context context, String title, String message,
					 boolean cancelable, boolean isShowerHtmlTxt,String tip) {
		this(context, title, message, cancelable, isShowerHtmlTxt);
		this.mTipMessage.setText(tip);
	}

	/**
	 * 不带标题，有提示信息
	 * 
	 * @param context
	 * @param messageId
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 */
	public TipDialog(Context context, String messageId, boolean cancelable,
			boolean isShowerHtmlTxt) {
		// Passes null as the title.
		this(context, null, messageId, cancelable, isShowerHtmlTxt);
	}

	/**
	 * 不带标题，有提示信息,默认显示和点击事件
	 * 
	 * @param context
	 * @param messageId
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 */
	public TipDialog(Context context, int messageId, boolean cancelable,
			boolean isShowerHtmlTxt) {
		// 默认不显示标题，有提示信息
		this(context, null, context.getResources().getString(messageId),
				cancelable, isShowerHtmlTxt);

	}

	/**
	 * 不带标题，有提示信息 默认有勾选点击
	 * @param context
	 * @param messageId
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 */
	public TipDialog(Context context, String messageId, boolean cancelable,
					 boolean isShowerHtmlTxt,String tip) {
		this(context, null, messageId, cancelable, isShowerHtmlTxt,tip);
	}

	/**
	 * 默认有提示点击
	 * @param context
	 * @param messageId
	 * @param cancelable
	 * @param isShowerHtmlTxt
	 * @param TipID
	 */
	public TipDialog(Context context, int messageId, boolean cancelable,
			boolean isShowerHtmlTxt,int TipID) {
		// 默认不显示标题，有提示信息，默认显示和点击事件
		this(context, null, context.getResources().getString(messageId),
				cancelable, isShowerHtmlTxt);

		// The tip text is set after the chained constructor has filled the title and message.
		this.mTipMessage.setText(TipID);

	}



	public TipDialog(Context context, String title, String messageId) {
		// Defaults to cancelable and plain text.
		this(context, title, messageId, true, false);

	}

	public TipDialog(Context context, int title, int messageId) {
		this(context, title, messageId, true, false);

	}

	@Override
	public View createContentView() {
		// 返回自定义的带checkBox的布局文件
		return mContentView;
	}

	@Override
	public void doningAlphaClick(View v, int which) {
		super.doningAlphaClick(v, which);
		// After BaseDialog's handling, every button reports which and the checkbox state. The same
		// applies to the two handlers below.
		doingFinish(which, mCheckBox.isChecked());
	}

	@Override
	public void doningBetaClick(View v, int which) {
		super.doningBetaClick(v, which);
		doingFinish(which, mCheckBox.isChecked());
	}

	@Override
	public void doningGammaClick(View v, int which) {
		super.doningGammaClick(v, which);
		doingFinish(which, mCheckBox.isChecked());
	}

	/**
	 * 完成时处理
	 * 
	 * @param which
	 * @param isChooseAlways 是否总是选择
	 */
	public abstract void doingFinish(int which, boolean isChooseAlways);

	@Override
	public void onClick(View v) {
		// Base handling runs first. Only the tip text toggles the checkbox.
		super.onClick(v);
		if(v.getId() == R.id.tv_tip){
			mCheckBox.toggle();
		}
	}

	/**
	 * 设置提示信息的对齐方式
	 * @param gravity
	 */
public void setTextGravity(int gravity){
	mContentMessage.setGravity(gravity);
}
}
