/*
 * Binds a list of fault-code beans to rows of a list view, where each row shows a title, a
 * description and enabled or disabled freeze and search buttons. The owning fragment is set
 * through setters, and it receives every row-button click through onFaultCodeItemClicked together
 * with the row position. It also supplies the flags that decide whether the freeze button is on.
 * An optional translation map swaps a description for its translated text, and the fault-code
 * type, together with each bean's help text, decides whether help is offered. updateList and
 * setItemIsActive replace the state and refresh the list.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class FaultCodeShowListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private FaultCodeFragment fromFragment;
	
	/**
	 * Shared with the constructor and updateList; a null list gives a count of zero, but getView
	 * still indexes it directly.
	 */
	ArrayList<BasicFaultCodeBean> list;

	private SerializableMap translationMap;

	/**
	 * Selected row index, with -1 meaning none; stored by setItemIsActive and read back by
	 * getItemSelect.
	 */
	private int itemIsActive = -1;
	private boolean isReportDetailTextSize = false;
	private String faultCodeType = "";

	private Context mContext;

	/**
	 * When false, each row's search icon is disabled and gets no new click listener.
	 */
	private boolean bShowSearchFittings = false;

	public void setTranslationMap(SerializableMap translationMap) {
		this.translationMap = translationMap;
	}

	public void setFaultCodeType(String fType) {
		faultCodeType = fType;
	}

	public SerializableMap getTranslationMap() {
		return this.translationMap;
	}

	public void setFaultCodeFragment(FaultCodeFragment value) {
		this.fromFragment = value;
	}

	public void setShowSearchFitting(boolean value) {
		this.bShowSearchFittings = value;
	}

	public FaultCodeShowListAdapter(ArrayList<BasicFaultCodeBean> list, Context context) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.mContext = context;
	}

	public int getCount() {
		return list != null ? list.size() : 0;
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so callers must index the list to get
		// the data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * Cached child views, stored as the row's tag so that a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		String id;
		TextView title;
		TextView value;
		TextView freeze;
		ImageView aboutSearch;
		RelativeLayout rl_faultcode_top;
		ImageView img_faultcode_bottom;
	}

	//Whether the help button can be clicked
	public boolean helpBtnCanClick(int pos) {
		if(Tools.isRED(mContext)){
			return false;
		}
		// These three type codes offer help for every row, whatever help text the bean carries.
		if (faultCodeType.equals("730") || faultCodeType.equals("740") || faultCodeType.equals("760")) {
			return true;
		}
		// The bounds check makes an out-of-range position return false instead of throwing.
		if (list != null && pos <= list.size() - 1) {
			// Spaces are removed first, so help made only of spaces counts as no help.
			if (!TextUtils.isEmpty(list.get(pos).getHelp().replace(" ", ""))) {
				return true;
			}
		}
		return false;
	}

	//Obtain the view for a fault code item
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		BasicFaultCodeBean mDtcBean = list.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_faultcode_new, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.value = (TextView) convertView.findViewById(R.id.value);
			holder.freeze = (TextView) convertView.findViewById(R.id.btn_freeze);
			holder.aboutSearch = (ImageView) convertView.findViewById(R.id.about_search);
			holder.rl_faultcode_top=convertView.findViewById(R.id.rl_faultcode_top);
			holder.img_faultcode_bottom=convertView.findViewById(R.id.img_faultcode_bottom);
			convertView.setTag(holder);
		}

		holder = (ViewHolder) convertView.getTag();
       // Only the first row shows the top decoration and only the last row shows the bottom one; a
       // one-item list shows both. Both branches set visibility because recycled rows keep the
       // previous state.
       if(position==0){
		   holder.rl_faultcode_top.setVisibility(View.VISIBLE);
	   }else{
		   holder.rl_faultcode_top.setVisibility(View.GONE);
	   }

	   if (position == list.size()-1) {
			holder.img_faultcode_bottom.setVisibility(View.VISIBLE);
		} else {
			holder.img_faultcode_bottom.setVisibility(View.GONE);
		}

		if (bShowSearchFittings) {
			holder.aboutSearch.setEnabled(true);
			holder.aboutSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PreferencesManager.getInstance(mContext).get("serialNo");
					if (fromFragment != null) {
						fromFragment.onFaultCodeItemClicked(v, position);
					}
				}
			});
		} else {
			// Disabling also stops a listener left over from an earlier binding of this recycled
			// row from firing.
			holder.aboutSearch.setEnabled(false);
		}

		// The freeze button is on either when the fragment is clickable and showing freeze data,
		// or when this bean has its own freeze data.
		if ((this.fromFragment != null && this.fromFragment.isOnClickable() && this.fromFragment.isShowFreeze()) || mDtcBean.hasFreeze()) {
			holder.freeze.setEnabled(true);
			holder.freeze.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PreferencesManager.getInstance(mContext).get("serialNo");
					if (fromFragment != null) {
						fromFragment.onFaultCodeItemClicked(v, position);
					}
				}
			});
		} else {
			holder.freeze.setEnabled(false);
		}

		holder.id = mDtcBean.getId();
		holder.title.setText(mDtcBean.getTitle().trim());
		String value = mDtcBean.getContext();
		String preFix = "";
		//Determine whether to support voice broadcasts
		if (Tools.isSupportSpeech(mContext)) {
			// With speech support the description gets a 1-based number, so position 2 shows as
			// "[3]" followed by the text.
			preFix = "[" + (position + 1) + "]";
		}
		// This exact sentinel text is replaced by a localized string and skips the translation
		// lookup.
		if (value.equals("CONSULT HANDBOOK")) {
			String string = mContext.getString(R.string.diagnose_consult_handbook);
			holder.value.setText(preFix + string);
		} else {
			if (this.translationMap != null && this.translationMap.getMap() != null) {
				// The raw description is the lookup key; an empty or missing entry falls back to
				// the raw text.
				String srcValue = (String) this.translationMap.getMap().get(value);
				if (!TextUtils.isEmpty(srcValue)) {
					holder.value.setText(preFix + srcValue);
				} else {
					//The corresponding translation cannot be found
					holder.value.setText(preFix + value);
				}
			} else {
				//Not using translation dictionary
				holder.value.setText(preFix + value);
			}
		}
		
		// Runs after the enabling above, so during a remote session with a non-clickable fragment
		// it overrides both buttons to disabled.
		if((MainActivity.isRemoteFlag()||MainActivity.isWebRemoteFlag())&&this.fromFragment != null&&!this.fromFragment.isOnClickable()){
			holder.freeze.setEnabled(false);
			holder.aboutSearch.setEnabled(false);
		}
				
		// Color rotation of the titles
		 int pos = position % 3;
		if (pos == 0) {
			holder.title.setTextColor(mContext.getResources().getColor(R.color.center_blue));
		}else if (pos == 1) {
			holder.title.setTextColor(mContext.getResources().getColor(R.color.center_green));
		}else{
			holder.title.setTextColor(mContext.getResources().getColor(R.color.center_red));
		}

		return convertView;
	}

	public void updateList(ArrayList<BasicFaultCodeBean> mList) {
		list = mList;
		notifyDataSetChanged();
	}

	public void setItemIsActive(int pos) {
		itemIsActive = pos;
		notifyDataSetChanged();
	}

	public int getItemSelect() {
		return itemIsActive;
	}

	/**
	 * On any received broadcast it only redraws the rows from the current list.
	 */
	private final BroadcastReceiver mBeimaiBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("lx","FaultCodeShowListAdapter---BroadcastReceiver");
			notifyDataSetChanged();
		}
	};


}
