/*
 * Lists the versions of one car software package, newest first, with the package name on every row
 * and a delete icon on every row except the first. The row whose index equals itemIsActive is
 * marked activated. In summary mode each row also shows its ini text; a version whose isOpen flag
 * is set gets an expanded panel with a WebView and two tabs whose styling follows lastBtnIndex.
 * Deletion goes to the OnDelectDataListenter with the row position, and selection changes go
 * through setItemIsActive or updateList, both of which trigger a redraw. setParentView must be
 * called before an expanded row's WebView is touched, because its touch handler calls that
 * ListView directly.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.listenter.OnDelectDataListenter;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SelectCarVerAdapter extends BaseAdapter {
	public final static String CSS_STYLE = "<style>h2{color:white} ul{color:white} blockquote{color:white} h3{color:white} table{color:white} td{color:white}</style>";

	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<CarVersionInfo> list = null;//车型版本列表
	private ListView parentView=null;

	/**
	 * -1 means no row is activated. The constructor and updateList set it to -1 when there is no
	 * data.
	 */
	private int itemIsActive = 0;//当前选择版本的索引,为0时默认选中第一项
	private String softName = "";//车型名称
		
	OnDelectDataListenter delListenter = null;

	private boolean iShowSummary = false;
	/**
	 * Last tab tapped in an expanded panel: 1 is introduction and 2 is disclaimer. It stays -1
	 * until a tab is tapped and is then styled like 1. It is one value for the whole adapter, not
	 * per row.
	 */
	private int lastBtnIndex = -1;
	private int lastChoiceIndex = -1;

	public SelectCarVerAdapter(Context c, ArrayList<CarVersionInfo> data,
			String softName,OnDelectDataListenter d) {
		this.mContext = c;
		this.list = data;
		if (this.list == null) {//版本号为空时不显示选择的版本
			this.itemIsActive = -1;
		}else{
			// Sorts the caller's list in place, so the caller sees the new order too. updateList
			// does not sort, so a list passed there is shown in its given order.
			Collections.sort(list,new SortRuleCollator());
			if (this.list.size() == 0) {
				this.itemIsActive = -1;
			}

		}
		this.softName = softName;
		this.delListenter =d;
		this.inflater = LayoutInflater.from(c);
	}
	
	public void setParentView(ListView p)
	{	
		this.parentView = p;
	}
	
	public void setShowSummary(boolean b) {
		this.iShowSummary = b;
	}


	@Override
	public int getCount() {//返回单元列表数量
		if (list == null)
			return 0;
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_list_carver,
					null);
			viewHolder = new ViewHolder();

			viewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_carname);
			viewHolder.ver = (TextView) convertView
					.findViewById(R.id.tv_carver);
			viewHolder.del = (ImageView) convertView.findViewById(R.id.btn_del);
			viewHolder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
			viewHolder.ivIndicator = (TextView) convertView.findViewById(R.id.ivIndicator);
			viewHolder.ll_ivIndicator = (LinearLayout) convertView.findViewById(R.id.ll_ivIndicator);
			viewHolder.ll_summary = (LinearLayout) convertView.findViewById(R.id.ll_summary);
			viewHolder.rl_html = (RelativeLayout) convertView.findViewById(R.id.rl_html);
			viewHolder.webView = (WebView) convertView.findViewById(R.id.webView);
			viewHolder.introduction = (TextView) convertView.findViewById(R.id.introduction);
			viewHolder.disclaimer = (TextView) convertView.findViewById(R.id.disclaimer);
			viewHolder.coverage = (TextView) convertView.findViewById(R.id.coverage);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name.setText(softName.toUpperCase(Locale.getDefault()));
		// The position indexes the sorted list, so row 0 is the highest version.
		viewHolder.ver.setText(list.get(position).getVersion());
		// The listener captures this bind's position. A recycled view is given a fresh listener on
		// every bind, so it never deletes the row it showed before.
		viewHolder.del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//删除版本
				delListenter.delSoftByPosition(position);
			}
		});
		//第一项不允许删除
		if (position == 0)
			viewHolder.del.setVisibility(View.INVISIBLE);
		else
			viewHolder.del.setVisibility(View.VISIBLE);
		//显示车型版本的相关文字说明信息
		if(iShowSummary)
		{
			viewHolder.ll_summary.setVisibility(View.VISIBLE);
			viewHolder.summary.setText(list.get(position).getIniText().trim());
			// In summary mode the delete icon is hidden and takes no space, which overrides the
			// position-0 rule above.
			viewHolder.del.setVisibility(View.GONE);
			final boolean isOpen = list.get(position).getIsOpen();
			if(!list.get(position).getHasHtmlFile()){//隐藏ivIndicator
				viewHolder.ll_ivIndicator.setVisibility(View.GONE);
				viewHolder.ll_ivIndicator.setOnClickListener(null);
			}else{//显示ivIndicator
				viewHolder.ll_ivIndicator.setVisibility(View.VISIBLE);
				viewHolder.ll_ivIndicator.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
					});
			}

			if(isOpen){
				viewHolder.rl_html.setVisibility(View.VISIBLE);
				dosthforWebView(viewHolder.webView);
				// Background colour 0 is fully transparent, and zeroing the background drawable's
				// alpha as well lets the row behind show through the page.
				viewHolder.webView.setBackgroundColor(0);
				viewHolder.webView.getBackground().setAlpha(0);
				viewHolder.introduction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Because lastBtnIndex is shared, tapping a tab in one expanded row
						// switches the tab styling of every expanded row once the redraw runs.
						lastBtnIndex = 1;
						updateBottomLinearLayoutSelect(1);
						notifyDataSetChanged();
					}
				});
				viewHolder.disclaimer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						lastBtnIndex = 2;
						updateBottomLinearLayoutSelect(2);
						notifyDataSetChanged();
					}
				});
				viewHolder.coverage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				// Styles the tabs for the remembered selection. Both 1 and the initial -1 open
				// the introduction.
				switch (lastBtnIndex) {
					case 1:
					case -1:
						updateBottomLinearLayoutSelect(1);
						break;
					case 2:
						updateBottomLinearLayoutSelect(2);
						break;
						default:
						break;
				}
				viewHolder.ivIndicator.setBackground(mContext.getResources().getDrawable(R.drawable.arrow_top));
			}else{
				viewHolder.ivIndicator.setBackground(mContext.getResources().getDrawable(R.drawable.arrow_bottom));
				viewHolder.rl_html.setVisibility(View.GONE);
				viewHolder.introduction.setOnClickListener(null);
				viewHolder.disclaimer.setOnClickListener(null);
				viewHolder.coverage.setOnClickListener(null);
			}
		}
		//设置当前版本选中状态
		if (itemIsActive == position)
			convertView.setActivated(true);
		else
			convertView.setActivated(false);

		return convertView;
	}

	/**
	 * Enlarges the WebView's text, clears saved form data, then loads data as an HTML string
	 * declared as UTF-8.
	 */
	private void setData2WebView(String data, WebView mWebView, int iFontColor)
	{
		WebSettings settings = mWebView.getSettings();
		settings.setTextSize(WebSettings.TextSize.LARGER);//设置字体大小

		mWebView.clearFormData();
		mWebView.loadData(data, "text/html; charset=UTF-8", null);
	}

	private void dosthforWebView(WebView wb){//禁止外面的ListView滑动而取而代之的是webview滑动
		wb.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// ACTION_UP hands scrolling back to the ListView. Every other action, including
				// DOWN, MOVE and CANCEL, asks it not to intercept so the WebView can scroll.
				// Returning false lets the WebView still handle the event itself.
				if(motionEvent.getAction() == MotionEvent.ACTION_UP){
					parentView.requestDisallowInterceptTouchEvent(false); //ListView 滑动
				}else{
					parentView.requestDisallowInterceptTouchEvent(true); //WebView 滑动
				}
				return false;
			}
		});
	}

	/**
	 * Styles the views of the holder stored by the most recent getView call, so it only reaches
	 * the intended row when called during binding. The tab click handlers follow it with
	 * notifyDataSetChanged, which rebinds every row from lastBtnIndex.
	 */
	private void updateBottomLinearLayoutSelect(int position){
		// Coverage text is set to black whichever tab is chosen.
		viewHolder.coverage.setTextColor(mContext.getColor(R.color.black));
		// Value 1 shows introduction selected (white background, black text) and disclaimer
		// inverted, and 2 does the reverse. Any other value leaves both tabs as they were.
		switch (position){
			case 1:
				viewHolder.introduction.setBackgroundColor(mContext.getColor(R.color.white));
				viewHolder.introduction.setTextColor(mContext.getColor(R.color.black));
				viewHolder.disclaimer.setBackgroundColor(mContext.getColor(R.color.black));
				viewHolder.disclaimer.setTextColor(mContext.getColor(R.color.white));
				break;
			case 2:
				viewHolder.introduction.setBackgroundColor(mContext.getColor(R.color.black));
				viewHolder.introduction.setTextColor(mContext.getColor(R.color.white));
				viewHolder.disclaimer.setBackgroundColor(mContext.getColor(R.color.white));
				viewHolder.disclaimer.setTextColor(mContext.getColor(R.color.black));
				break;
		}

	}


	public void setItemIsActive(int position) {//更新为选中的版本
		this.itemIsActive = position;//更新版本索引
		notifyDataSetChanged();
	}

	public int getItemSelect() {
		return itemIsActive;
	}


	/**
	 * The new list replaces the old one as given, without sorting.
	 */
	public void updateList(ArrayList<CarVersionInfo> list) {
		this.list = list;
		// A null or empty list clears the selection. A list with data turns -1 into 0 but
		// otherwise keeps the old index. For example, index 4 with a new 2-item list stays 4, so
		// no row is activated.
		if (list == null || list.size() == 0) {
			itemIsActive = -1;
		} else if (itemIsActive == -1) {
			itemIsActive = 0;
		}

		notifyDataSetChanged();
	}

	class SortRuleCollator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo o1, CarVersionInfo o2) {
			// Drops every "V" and parses the rest as a number, so "V10.2" vs "V9.5" compares 10.2
			// with 9.5. Operands are swapped in Double.compare, so the order is descending and
			// V10.2 comes first. A version that does not parse makes Double.parseDouble throw
			// NumberFormatException out of the sort.
			double diff = Double.parseDouble(o1.getVersion().replace("V", ""));
			double diffOther = Double.parseDouble(o2.getVersion().replace("V", ""));
			return Double.compare(diffOther, diff);
		}
	}

	class ViewHolder {
		TextView  name, ver;
		ImageView del;
		TextView summary;
		TextView ivIndicator;
		LinearLayout ll_ivIndicator;
		LinearLayout ll_summary;
		RelativeLayout rl_html;
		WebView webView;
		TextView introduction;
		TextView disclaimer;
		TextView coverage;
	}

	/**
	 * Overwritten on every getView call; the holder for each row lives in that row's view tag.
	 */
	private ViewHolder viewHolder = null;

}
