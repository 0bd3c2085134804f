/*
 * Lists the readings of an active test, each BasicDataStreamBean shown as title, value and unit,
 * with at most one row drawn as activated. Beans go through MeasureConversion with the app's
 * measurement setting on construction and on each list update, and titles can be replaced through
 * a translation map. A separate list of Boolean flags, read by index, feeds the select-all,
 * invert, page-select, count and mask helpers.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.Common.MeasureConversion;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class ActiveTestShowListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
    private List<BasicDataStreamBean> mlist;
    private String mCurrentActiveType = "";
    /**
     * Position of the row drawn as activated; the start value -1 matches no row.
     */
    private int itemIsActive = -1;
	private Context mContext;
	private SerializableMap translationMap = null;
    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }
	public  ActiveTestShowListAdapter(String activeType, ArrayList<BasicDataStreamBean> list, Context context){
        inflater = LayoutInflater.from(context);
		this.mCurrentActiveType = activeType;
		this.mContext = context;
        // Stores what MeasureConversion.convertMeasure returns for the setting from
        // Tools.getApplicationMeasuresion.
        mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(context), list);
	}
	
    @Override
    public int getCount() {
        if(mlist == null)
            return 0;
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
    	return position;
    }
	/**
	 * the view holder
	 */
	class ViewHolder {
		CheckBox checkBox;
		TextView title;
		TextView unit;
		TextView value;
		String id;
	}

	ViewHolder viewHolder = null;
	private List<Boolean> mIsSelect = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	    if (convertView == null) {
	      	viewHolder = new ViewHolder();
	      	convertView = inflater.inflate(R.layout.item_list_activetest, null);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_list_select);
	      	viewHolder.title = (TextView)convertView.findViewById(R.id.title);
	      	viewHolder.value = (TextView)convertView.findViewById(R.id.value);
	      	viewHolder.unit = (TextView)convertView.findViewById(R.id.unit);
            convertView.setTag(viewHolder);
	    }
	    else {
	      	viewHolder = (ViewHolder)convertView.getTag();
	    }

		String itemtitle =  mlist.get(position).getTitle();
		// A translation is used only when the map has non-empty text for the raw title; no map, no
		// key or empty text fall back to the raw title.
		if (this.translationMap != null && this.translationMap.getMap() != null) {
			String strTran = (String) this.translationMap.getMap().get(itemtitle);
			if (!TextUtils.isEmpty(strTran)) {
				viewHolder.title.setText(strTran);
			} else {
				viewHolder.title.setText(itemtitle);
			}
		} else {
			viewHolder.title.setText(itemtitle);
		}


		viewHolder.id = mlist.get(position).getId();

		// An empty value or unit clears the view's text.
		setTvBackground(viewHolder.value, mlist.get(position).getValue());
		setTvBackground(viewHolder.unit, mlist.get(position).getUnit());

		if(!mlist.get(position).getUnit().equals("")){
			mCurrentActiveType.equals("610");
		}
		// Both branches set the state because a recycled view may still carry another row's
		// activation.
		if(itemIsActive == position)
			convertView.setActivated(true);
		else
			convertView.setActivated(false);
	    return convertView;
    }
    
    public void updateList(List<BasicDataStreamBean> list) {
    	// New lists get the same unit conversion as in the constructor before the redraw.
    	mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), list);
    	notifyDataSetChanged();
    }

    /**
     * Sets only the text and its colour; non-empty text is drawn in the theme colour.
     */
    private void setTvBackground(TextView tv , String string){
    	if(!StringUtils.isEmpty(string)){
            tv.setText(string);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
        } else {
            tv.setText("");
        }
    }

    private void initCheckBox(List<BasicDataStreamBean> faults){
		if(faults !=null && faults.size() > 0){
			for (int i = 0; i < faults.size(); i++) {
				mIsSelect.add(false);
			}
		}
	}    
    
    public void setCheck(int position) {
		if(mlist.get(position).equals(""))
			return;
    	itemIsActive = position;
		notifyDataSetChanged();
    }

    //获取当前CheckBox状态
    private boolean isSelectItem(int postion){
    	// An empty flag list reads as unselected at every position.
    	if(mIsSelect != null && mIsSelect.size() > 0){
    		return mIsSelect.get(postion);
    	}
    	return false;
    }
	//全选或全不选
    public void setAllItemChecked(boolean isSelect){
    	if(mIsSelect != null && mIsSelect.size() > 0){
			for (int i = 0; i < mIsSelect.size(); i++) {
				mIsSelect.set(i, isSelect);
			}
			notifyDataSetChanged();
    	}
    }
	
	/**
	 * Sets flags from startItem through endItem inclusive, stopping at the end of the list; with
	 * startItem 2, endItem 4 and ten flags, indices 2, 3 and 4 become true and the others keep
	 * their values.
	 */
	public void selectPageItem(int startItem, int endItem){
        if(mIsSelect != null && mIsSelect.size() > 0){
            int currentPagenum = endItem;
            for (int i = startItem; i < mIsSelect.size(); i++) {
                if(i <= currentPagenum){
                    mIsSelect.set(i, true);
                }
            }
            notifyDataSetChanged();

        }
	}
	
	/**
	 * Inverts every flag in place, then redraws.
	 */
	public void antiSelectItem(){
    	if(mIsSelect != null && mIsSelect.size() > 0){
			for (int i = 0; i < mIsSelect.size(); i++)
				mIsSelect.set(i, !mIsSelect.get(i));
			notifyDataSetChanged();
    	}
    }

    /**
     * One character per flag, '1' when selected and '0' otherwise, so flags false, true, true give
     * "011".
     */
    public String getMaskString(){
		StringBuilder maskstr = new StringBuilder();
		for (int i = 0;i<mIsSelect.size();i++){
			maskstr.append(isSelectItem(i) ? "1" : "0");
		}
		return maskstr.toString();
    }

    public int getselectNum(){
		int num = 0;
		for (int i = 0;i<mIsSelect.size();i++){
			if(isSelectItem(i))
				num++;
		}
		return  num;
	}
    
    public void setItemIsActive(int positon){
    	itemIsActive= positon;
    	notifyDataSetChanged();
    }

    /**
     * Converts the stored list again; an exception from the conversion leaves mlist as it was and
     * is only printed and logged.
     */
    public void reUpdateList() {
		try{
			mlist = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), mlist);
			notifyDataSetChanged();
		}catch (Exception e){
			e.printStackTrace();
			Log.e("Sanda", "reUpdateList:" + e.getMessage());
		}
    }
}
