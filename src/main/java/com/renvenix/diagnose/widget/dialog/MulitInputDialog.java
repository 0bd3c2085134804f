/*
 * Collects several values in one non-cancelable dialog, one row per BasicInputBean, and hands them
 * to a subclass. Type "0" becomes an EditText; any other type becomes a TextView that, when
 * editable, opens a SpinnerPopupWindow of choices. lstEditText keeps the row views in list order,
 * so getInput fills listRetdata with the same indices as the bean list. showDialog wires the
 * confirm and cancel buttons to the abstract yesOnClick and noOnClick.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MulitInputDialog  extends BaseDialog {

    private View contentView=null;
    private Context mContext;                           //上下文
    private LinearLayout llInputGroup;                  //放入用户输入框的LL
    private ArrayList<BasicInputBean> listdata;         //列表数据
    /**
     * Holds at most one popup per choice view, and gets an entry only once that view is clicked.
     */
    private Map<TextView, SpinnerPopupWindow> mapTv2spinner = new HashMap<TextView,SpinnerPopupWindow>();     //选择框与其下拉框的对应关系
    private ArrayList<TextView> lstEditText = new ArrayList<TextView>();          //输入框的集合
    /**
     * The same list object goes to both callbacks and is cleared by each getInput, so a kept
     * reference sees later changes.
     */
    private ArrayList<String> listRetdata = new ArrayList<String>();    //存取输入框内容

    /**
     * 构造函数
     * @param context 上下文
     * @param title 对话框标题
     * @param list 列表数据
     */
    public MulitInputDialog(Context context, String title, ArrayList<BasicInputBean> list){
        super(context);
        setCancelable(false);
        listdata = list;
        setTitle(title);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_mulit_input_dialog, null);
        llInputGroup = (LinearLayout)contentView.findViewById(R.id.group_input);
        createInputs();
    }

    /**
     * 向LinearLayout中添加输入数据
     */
    private void createInputs(){
        // Clearing all three first lets the rows be rebuilt without views or popups left from an
        // earlier pass.
        lstEditText.clear();
        llInputGroup.removeAllViews();
        mapTv2spinner.clear();
        for (int i = 0;i < listdata.size();i++) {
            View item = LayoutInflater.from(mContext).inflate(
                    R.layout.item_edit_text_mulit_input, null);
            TextView tvShow = (TextView) item.findViewById(R.id.tv_show);
            EditText edit = (EditText) item.findViewById(R.id.edit_mulit);
            final TextView comb = (TextView) item.findViewById(R.id.edit_mulit_spinner);
            tvShow.setText(listdata.get(i).getTitle());

            if (listdata.get(i).getInputType().equals("0")){         //普通文本输入框
                edit.setVisibility(View.VISIBLE);
                edit.setHint(listdata.get(i).getPrefix());
                if (!listdata.get(i).getCanEdit()){
                    // A null key listener blocks typing, leaving a read-only field that still
                    // shows its hint.
                    edit.setKeyListener(null);
                }
                comb.setVisibility(View.GONE);
                lstEditText.add(edit);
            }else {        //选择的选择框
                edit.setVisibility(View.GONE);
                comb.setVisibility(View.VISIBLE);
                // For choice rows the prefix is the shown text, not a hint, so getInput returns it
                // unless a choice replaced it.
                comb.setText(listdata.get(i).getPrefix());
                if (listdata.get(i).getCanEdit()){
                    final List<String> spinnerlist = listdata.get(i).getChoiceData();
                    comb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (TextView item:mapTv2spinner.keySet()){             //使所有的下拉框都消失
                                mapTv2spinner.get(item).dismissPopupWindow();
                            }
                            if (mapTv2spinner.containsKey(comb)){           //如果map中的以前的就移除掉
                                mapTv2spinner.remove(comb);
                            }
                            // A fresh popup is built on every click and sized to the choice view's
                            // current width. Its item click writes the chosen string into that
                            // view.
                            SpinnerPopupWindow spinner = new SpinnerPopupWindow(mContext);  //重新生成spinner
                            mapTv2spinner.put(comb, spinner);       //放入map中
                            spinner.setListViewWidth(comb.getWidth());
                            spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {          //添加各项点击事件
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    comb.setText(spinnerlist.get(position));
                                }
                            });
                            spinner.show(comb, spinnerlist); //在选择框处显示下拉框
                        }
                    });
                }
                // Choice views join the same list as text fields, so every bean, read-only ones
                // included, adds exactly one value.
                lstEditText.add(comb);
            }
            llInputGroup.addView(item);
        }
    }


    private void getInput(){
        listRetdata.clear();
        for (int i = 0; i < lstEditText.size(); i++) {
            TextView tv = lstEditText.get(i);
            String sEdit = tv.getText().toString();
            if (TextUtils.isEmpty(sEdit)){
                // An untouched field falls back to its hint, the bean's prefix: a text row with
                // prefix 12 and nothing typed yields 12.
                sEdit = (String)tv.getHint();
            }
            listRetdata.add(sEdit);
        }
    }
    @Override
    public View createContentView() {
        return contentView;
    }

    public void showDialog(Context context, String title, String message, boolean isHtml) {
        setAlphaOnClickListener(R.string.btn_confirm, true, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInput();
                yesOnClick(listRetdata);
            }
        });
        setBetaOnClickListener(R.string.btn_canlce, true, new android.view.View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Cancel does not call getInput, so retData holds the values from the last
                // confirm, or is empty if confirm never ran.
                noOnClick(listRetdata);
            }
        });
        show();
    }

    public abstract void yesOnClick(ArrayList<String> retData);

    public abstract void noOnClick(ArrayList<String> retData);
}
