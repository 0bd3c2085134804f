/*
 * Base for the app's bottom-anchored dialogs. The constructor inflates a shared layout with a
 * title, a message panel, a frame for custom content and three buttons, and later calls fill these
 * in. On first show, onCreate asks the subclass for a content view and puts it in the frame,
 * hiding the message panel when one is given. The three buttons go through onClick to per-button
 * listeners, and each click can be followed by an automatic dismiss. A static counter shared by
 * every instance tracks how many dialogs are open: show raises it and dismiss lowers it.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.x431.diag.R;

public abstract class BaseDialog extends Dialog implements View.OnClickListener, OnSpeechDataListener {

    /**
     * 第一个按钮
     */
    public final static int BUTTON_ALPHA = 1;
    /**
     * 第二个按钮
     */
    public final static int BUTTON_BETA = 2;
    /**
     * 第三个按钮
     */
    public final static int BUTTON_GAMMA = 3;
    
    

    /**
     * 记录当前显示的总共的窗口个数
     */
    private static int showDialogNumber = 0;

    /**
     * True while at least one dialog of this class or any subclass is showing, as counted by show
     * and dismiss. The counter is static, so it spans all instances.
     */
    public static boolean hasDialogShow() {
        return showDialogNumber != 0;
    }

    // UI
    protected TextView mContentMessage;
    /**
     * Panel that holds the icon and message text; onCreate hides it when the subclass supplies its
     * own content view.
     */
    protected View mMessagePanle;
    /**
     * Warning icon, made visible only through showDialog_warnning.
     */
    private ImageView dialog_warnning;
    private TextView tvTitle;
    /**
     * Frame that receives every view passed to setContentView; it is hidden when neither
     * createContentView nor createCheckView returns a view.
     */
    private FrameLayout mContentCustom;
    /**
     * Per-button callbacks, run by the matching doning*Click method before any auto dismiss. A
     * null listener means the button only dismisses, or does nothing if its auto dismiss flag is
     * off.
     */
    private View.OnClickListener mAlphaClickListener, mBetaClickListener, mGammaClickListener;
    // 各按钮自动关闭窗口的标记
    private boolean isAlphaAutoDismiss = true, isBetaAutoDismiss = true, isGammaAutoDismiss = true;
    
    /**
     * The layout is built here rather than in onCreate, so subclass constructors can call
     * setTitle, setMessage, findViewById and the button setters straight after super().
     */
    public BaseDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Runs on first show, after any subclass constructor has finished, so a pre-inflated content
     * view is already stored when createContentView is called. A content view replaces the message
     * panel. Failing that, a check view is shown next to the message. With neither, the custom
     * frame is hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSupportSpeech = Tools.isSupportSpeech(GDApplication.getContext());
        View v = createContentView();
        if (v == null) {
            v = createCheckView();
            if (v == null) {
                mContentCustom.setVisibility(View.GONE);
            } else {
                mContentCustom.setVisibility(View.VISIBLE);
                setContentView(v);
            }
        } else {
            mMessagePanle.setVisibility(View.GONE);
            setContentView(v);
        }
    }

    /**
     * Hook for a secondary view shown with the message; it is consulted only when
     * createContentView returns null.
     */
    public View createCheckView() {
        return null;
    }

    /**
     * 创建主界面,如果不需要,则返回null
     */
    public abstract View createContentView();

    /**
     * The three bottom buttons are all registered to this class's onClick, so a subclass that
     * overrides onClick receives their clicks instead.
     */
    private Button btnAlpha;
    private Button btnBeta;
    private Button btnGamma;


    /**
     * The theme is set before inflating so the base layout picks up its attributes.
     * super.setContentView is needed because this class's own override only adds views into the
     * custom frame.
     */
    private void init() {
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        super.setContentView(R.layout.layout_dialog_base);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mContentCustom = (FrameLayout) findViewById(R.id.fl_content);
        mContentMessage = (TextView) findViewById(R.id.dialog_message);
        mMessagePanle = findViewById(R.id.linear_contentPanel);
        dialog_warnning = (ImageView) findViewById(R.id.dialog_warnning);

        btnAlpha = (Button) findViewById(R.id.button1);
        btnBeta = (Button) findViewById(R.id.button2);
        btnGamma = (Button) findViewById(R.id.button3);

        btnAlpha.setOnClickListener(this);
        btnBeta.setOnClickListener(this);
        btnGamma.setOnClickListener(this);
        // When GDApplication.isMaxLite() is true, all three buttons start in the selected state,
        // so selector-based backgrounds draw their selected look.
        if(GDApplication.isMaxLite()) {
            btnAlpha.setSelected(true);
            btnBeta.setSelected(true);
            btnGamma.setSelected(true);
        }

        Window gdWindow = getWindow();
        if(gdWindow != null){
            // Anchors the window to the bottom edge, stretches it to full width and sizes its
            // height to the content.
            gdWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = gdWindow.getAttributes();
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = w;
            layoutParams.height = h;
            gdWindow.setAttributes(layoutParams);
            // Making the decor background transparent leaves only the layout's own background
            // visible.
            gdWindow.getDecorView().getBackground().setAlpha(0);
        }
    }
    public void showDialog_warnning(){
    	dialog_warnning.setVisibility(View.VISIBLE);
    }

    /**
     * 改变标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous title stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * 改变标题
     *
     * @param title
     */
    public void setTitle(int title) {
        setTitle(getContext().getResources().getString(title));
    }

    /**
     * Unlike Dialog.setContentView, this does not replace the window content. It makes the view
     * fill its parent and appends it to the custom frame, so two calls stack two views.
     */
    @Override
    public void setContentView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentCustom.addView(view);
    }

    /**
     * Empty hook. setBetaOnClickListener(int, ...) calls it with BUTTON_BETA so a subclass can
     * restyle the buttons.
     */
    public void setButtonBackground(int dialogType) {
    }

    public void setBottomLayoutGone(){
    	findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.GONE);
    }
    public void setBottomLayoutVisible(){
    	findViewById(R.id.linearlayout_bottom_btn).setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows or hides the whole title bar, not just the title text.
     */
    public void setTitleLyoutVisiable(boolean visiable) {
        findViewById(R.id.view_title).setVisibility(visiable? View.VISIBLE : View.GONE);
    }
    
    /**
     * 设置诉错信息
     *
     * @param message
     */
    public void setMessage(int message) {
        mContentMessage.setText(message);
    }

    public TextView getmContentMessage() {
        return mContentMessage;
    }

    /**
     * 设置诉错信息
     *
     * @param message
     */
    public void setMessage(CharSequence message) {
        mContentMessage.setText(message);
    }

    /**
     * 设置图标
     *
     * @param resId
     */
    public void setIconIndicator(int resId) {
        // Does nothing if the layout has no icon view. Otherwise it shows and centres the icon and
        // also centres the ScrollView around the message; that ScrollView must be the TextView's
        // direct parent inside a LinearLayout, or the casts fail.
        ImageView iconIndicator = (ImageView) findViewById(R.id.linear_contentIconIndicator);
        if (iconIndicator != null) {
            iconIndicator.setVisibility(View.VISIBLE);
            iconIndicator.setImageResource(resId);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconIndicator.getLayoutParams();
            lp.gravity = Gravity.CENTER;
            iconIndicator.setLayoutParams(lp);

            TextView tv = (TextView) findViewById(R.id.dialog_message);
            ScrollView sv = (ScrollView) tv.getParent();
            LinearLayout.LayoutParams lpTv = (LinearLayout.LayoutParams) sv.getLayoutParams();
            lpTv.gravity = Gravity.CENTER;
            sv.setLayoutParams(lpTv);
        }
    }

    /**
     * 以HTML格式显示提示信息
     *
     * @param stringId
     */
    public void setDialogHtmlMessage(int stringId) {
        String message = getContext().getResources().getString(stringId);
        setDialogHtmlMessage(message);
    }

    /**
     * 以HTML格式显示提示信息
     *
     * @param message
     */
    public void setDialogHtmlMessage(String message) {
        // From Android N the call takes a flags argument; FROM_HTML_MODE_LEGACY keeps the block
        // spacing of the older single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContentMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mContentMessage.setText(Html.fromHtml(message));
        }
        // Makes links in the HTML text tappable.
        mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置按钮(String)
     *
     * @param buttontext     按钮上的文本
     * @param isAutoDismiss  按钮按下后是否自动消失
     * @param yesOnclickLstn 按钮按下后的执行事件
     */
    public void setAlphaOnClickListener(String buttontext, boolean isAutoDismiss, View.OnClickListener yesOnclickLstn) {
        // Configuring a button is what makes it visible. Each call replaces the earlier text, auto
        // dismiss flag and listener.
        btnAlpha.setText(buttontext);
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutoDismiss;
        mAlphaClickListener = yesOnclickLstn;
    }

    /**
     * 设置按钮(int)
     *
     * @param buttontext     按钮上的文本
     * @param isAutoDismiss  按钮按下后是否自动消失
     * @param yesOnclickLstn 按钮按下后的执行事件
     */
    public void setAlphaOnClickListener(int buttontext, boolean isAutoDismiss, View.OnClickListener yesOnclickLstn) {
        btnAlpha.setText(buttontext);
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutoDismiss;
        mAlphaClickListener = yesOnclickLstn;
    }

    /**
     * A textColor of 0 keeps the button's current colour, so fully transparent black cannot be set
     * through this overload.
     */
    public void setAlphaOnClickListener(int buttontext, boolean isAutoDismiss, int textColor, View.OnClickListener yesOnclickLstn) {
        btnAlpha.setText(buttontext);
        if(textColor != 0) {
            btnAlpha.setTextColor(textColor);
        }
        btnAlpha.setVisibility(View.VISIBLE);
        isAlphaAutoDismiss = isAutoDismiss;
        mAlphaClickListener = yesOnclickLstn;
    }

    /**
     * 设置按钮(string)
     *
     * @param buttontext    按钮上的文本
     * @param isAutoDismiss 按钮按下后是否自动消失
     * @param noOnclickLstn 按钮按下后的执行事件
     */
    public void setBetaOnClickListener(String buttontext, boolean isAutoDismiss, View.OnClickListener noOnclickLstn) {
        btnBeta.setText(buttontext);
        isBetaAutoDismiss = isAutoDismiss;
        btnBeta.setVisibility(View.VISIBLE);
        mBetaClickListener = noOnclickLstn;
    }

    /**
     * 设置按钮
     *
     * @param buttontext    按钮上的文本
     * @param isAutoDismiss 按钮按下后是否自动消失
     * @param noOnclickLstn 按钮按下后的执行事件
     */
    public void setBetaOnClickListener(int buttontext, boolean isAutoDismiss, View.OnClickListener noOnclickLstn) {
        btnBeta.setText(buttontext);
        isBetaAutoDismiss = isAutoDismiss;
        btnBeta.setVisibility(View.VISIBLE);

        mBetaClickListener = noOnclickLstn;
        // Only this int overload of the Beta setter calls the setButtonBackground hook; the String
        // overload does not.
        setButtonBackground(BUTTON_BETA);
    }

    /**
     * 设置按钮
     *
     * @param buttontext     按钮上的文本
     * @param isAutoDismiss  按钮按下后是否自动消失
     * @param yesOnclickLstn 按钮按下后的执行事件
     */
    public void setGammaOnClickListener(String buttontext, boolean isAutoDismiss, View.OnClickListener yesOnclickLstn) {
        btnGamma.setText(buttontext);
        isGammaAutoDismiss = isAutoDismiss;
        btnGamma.setVisibility(View.VISIBLE);
        mGammaClickListener = yesOnclickLstn;
    }

    /**
     * 设置按钮(int)
     *
     * @param buttontext    按钮上的文本
     * @param isAutoDismiss 按钮按下后是否自动消失
     * @param noOnclickLstn 按钮按下后的执行事件
     */
    public void setGammaOnClickListener(int buttontext, boolean isAutoDismiss, View.OnClickListener noOnclickLstn) {
        btnGamma.setText(buttontext);
        isGammaAutoDismiss = isAutoDismiss;
        btnGamma.setVisibility(View.VISIBLE);

        mGammaClickListener = noOnclickLstn;
    }

    /**
     * Maps the clicked view's id to its button and passes the matching constant along; clicks from
     * any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button1) {
            doningAlphaClick(v, BUTTON_ALPHA);
        } else if (id == R.id.button2) {
            doningBetaClick(v, BUTTON_BETA);
        } else if (id == R.id.button3) {
            doningGammaClick(v, BUTTON_GAMMA);
        }
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog showing and can read its
     * views. With auto dismiss off, closing is left to the listener.
     */
    public void doningAlphaClick(View v, int value) {
        if (mAlphaClickListener != null) {
            mAlphaClickListener.onClick(v);
        }
        if (isAlphaAutoDismiss) {
            dismiss();
        }
    }

    public void doningBetaClick(View v, int value) {
        if (mBetaClickListener != null) {
            mBetaClickListener.onClick(v);
        }
        if (isBetaAutoDismiss) {
            dismiss();
        }
    }

    public void doningGammaClick(View v, int value) {
        if (mGammaClickListener != null) {
            mGammaClickListener.onClick(v);
        }
        if (isGammaAutoDismiss) {
            dismiss();
        }
    }

    /**
     * 标题 gravity
     */
    public void setTitleGravity(int gravity) {
        // CENTER_VERTICAL is always added, so callers pass only the horizontal part; for example,
        // Gravity.START becomes START | CENTER_VERTICAL.
        tvTitle.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public Button getBtnAlpha() {
        return btnAlpha;
    }

    public Button getBtnBeta() {
        return btnBeta;
    }

    /**
     * Same as dismiss, including the open-dialog counter update.
     */
    public void finish() {
        this.dismiss();
    }

    /**
     * Decrements only when this dialog is actually showing, so repeated dismiss calls count once,
     * and the shared counter never drops below zero.
     */
    @Override
    public void dismiss() {
        if (showDialogNumber > 0 && isShowing()) {
            showDialogNumber--;
        }
        super.dismiss();
    }

    /**
     * Returns without showing or counting when there is no context or the owning Activity is
     * finishing. Showing a dialog that is already visible does not count it twice.
     */
    @Override
    public void show() {
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) (getContext())).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            showDialogNumber++;
        }
        super.show();
    }

    /**
     * Set in onCreate from Tools.isSupportSpeech.
     */
    private boolean isSupportSpeech;

    /**
     * The default speech callback returns false for every result; subclasses can override it.
     */
    @Override
    public boolean onSpeechDataSuccess(int type, Object speechdata) {
        return false;
    }

}
