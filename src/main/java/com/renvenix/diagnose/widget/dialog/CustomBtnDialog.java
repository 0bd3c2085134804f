/*
 * Dialog whose bottom bar holds one inflated text button per BasicButtonBean, built in the
 * constructor. Tapping a button, or matching its title by speech, reports that button's list index
 * through IFragmentCallback and closes the dialog.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class CustomBtnDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout layout_2;
    private Context mcontext;
    private IFragmentCallback mcallback = null;
    private ArrayList<BasicButtonBean> btnList;

    public CustomBtnDialog(Context context) {
        super(context);
    }

    /**
     * Each row's TextView gets its list index as its view id, and onClick sends that id back as
     * the chosen button. The dialog cannot be cancelled with the back key.
     */
    public CustomBtnDialog(Context context, String title, String message, ArrayList<BasicButtonBean> btnList) {
        super(context);
        mcontext = context;
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        this.btnList = btnList;
        View customView;
        int size = btnList.size();
        layout_2 = (LinearLayout) findViewById(R.id.linearlayout_bottom_btn);
        for (int i = 0; i < size; i++) {
            customView = LayoutInflater.from(mcontext).inflate(R.layout.item_button_dialog_custom_btn, null);

            TextView tv_title = (TextView) customView.findViewById(R.id.tv_title);
            tv_title.setId(i);
            tv_title.setSingleLine(true);
            // Concatenating an empty string turns a null title into the text "null".
            tv_title.setText(btnList.get(i).getTitle() + "");
            tv_title.setOnClickListener(CustomBtnDialog.this);
            layout_2.addView(customView);
        }
    }

    public void setFragmentCallback(IFragmentCallback callback) {
        mcallback = callback;
    }

    /**
     * Overrides BaseDialog.onClick, so clicks on the three base buttons also arrive here, carrying
     * their resource ids. The id is sent as a decimal string, and the dialog always dismisses,
     * with or without a callback.
     */
    @Override
    public void onClick(View view) {
        String id = view.getId() + "";
        if (mcallback != null) {
            mcallback.SendFeedbackMessage("70", id, 3);
        }
        this.dismiss();
    }

    /**
     * 自定义窗口进行语音识别
     *
     * @param speechdata
     * @return
     */
    public boolean onSpeechDiaglogByBtnText(String speechdata) {
        if (TextUtils.isEmpty(speechdata)) {
            return false;
        }
        for (int i = 0; i < btnList.size(); i++) {
            String title = btnList.get(i).getTitle();
            if (speechdata.equalsIgnoreCase(title)) {
                View view = new View(mcontext);
                view.setId(i);
                onClick(view);
                return true;
            }
        }
        return false;
    }

    /**
     * Returning null keeps the base message panel visible above the buttons.
     */
    @Override
    public View createContentView() {
        return null;
    }
}
