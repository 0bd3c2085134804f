/*
 * Abstract base for fragments in the diagnose screens that share one host activity and its title
 * bar, bottom button bar and fragment container. Most UI calls check that the host is a
 * BaseActivity and forward to it, so the fragment never owns those views. The fragment also hands
 * its own right-title and bottom-bar listener objects to that host; flags record each handoff so
 * onDestroyView can undo it. onActivityCreated must run before requests, navigation or header-icon
 * calls, because it sets the context, the AsyncTaskManager, the FragmentManager and the header
 * views. Background work goes through AsyncTaskManager, with this fragment as the default
 * OnDataListener.
 */
package com.renvenix.diagnose.Activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.PointerScrollEventInterface;
import com.renvenix.diagnose.Activity.diagnose.listenter.RightBottomClickInterface;
import com.renvenix.diagnose.Activity.diagnose.listenter.RightTitleClickInterface;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.WindowUtils;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses build their layout in onCreateFragmentView and override the empty hook methods for
 * click, print, scroll and data callbacks.
 */
public abstract class BaseFragment extends Fragment implements OnDataListener {


	protected Context mContext;
	protected FragmentManager fragmentManager;
	/**
	 * Set in onActivityCreated; the request and cancelRequest methods use it without a null check,
	 * so they must not run before that callback.
	 */
	private AsyncTaskManager mAsyncTaskManager;
	protected Bundle bundle;
	/**
	 * Both header icons are looked up in the host activity's layout in onActivityCreated; they
	 * stay null if that layout has no view with the matching id.
	 */
	public ImageView diagnsoe_nav_back;
	public ImageView diagnsoe_exit;

	/**
	 * True once this fragment has given rightBottomClickInterface to the activity; onDestroyView
	 * reads it to remove that listener and hide the bottom bar.
	 */
	private boolean bsetBottomBtn = false;
	/**
	 * True once this fragment has given rightTitleClickInterface to the activity for its top-right
	 * menu; onDestroyView reads it to unregister that listener and hide the menu.
	 */
	protected boolean bsetRightTopBtn = false;


	/**
	 * Maps a button name such as EXIT_BUTTON to its index in the activity's right-title menu;
	 * resetRightEnable only acts on names present here.
	 */
	protected Map<String,Integer> topButtonMap = new HashMap<String, Integer>();
	protected String HOME_BUTTON ="home";
	protected String PRINT_BUTTON ="print";
	protected String EXIT_BUTTON = "exit";
	protected String COMMUNITY_BUTTON = "community";




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected View mContentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The returned view is kept so onDestroy can release the references held under it.
		mContentView = onCreateFragmentView(inflater,container,savedInstanceState);
		return mContentView;
	}

	public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
									  Bundle savedInstanceState);
	/**
	 * Default does not consume the key; a subclass returns true to claim it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}



	public void onResume() {
		super.onResume();


	}
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(!isBaseActivity()){
			return;
		}
		if(bsetRightTopBtn){
			((BaseActivity)getActivity()).unSetRightTitleClickInterface(rightTitleClickInterface);
			((BaseActivity)getActivity()).setTopRightMenuVisibility(false);
		}
		if(bsetBottomBtn){
			((BaseActivity)getActivity()).unSetRightBottomClickInterface(rightBottomClickInterface);
			setBottomMenuVisibility(false);
		}
		if(needShowLeftBottomTexts()){
			hideBottomLeftText();
		}
	}

	public void onDestroy() {
		super.onDestroy();
		// Runs after the view is destroyed; the view tree is unbound and the field cleared.
		ActivityPageManager.unbindReferences(mContentView);
		mContentView = null;
	}

	public boolean hasPrintInfo(){
		return false;
	}


	/*
	 * 在父类中添加右上角退出诊断按钮
	 */
	public void addRightTopButton() {
		if(!isBaseActivity()){
			return;
		}
		// Marked before registering so onDestroyView unregisters this listener and hides the menu
		// later.
		bsetRightTopBtn = true;
		((BaseActivity)getActivity()).setRightTitleClickInterface(rightTitleClickInterface);
		// The exit drawable becomes the only right-title button, at index 0, which
		// rightTitleClickEvent maps to exitDiag.
		resetTitleRightMenu(new int[]{R.drawable.select_right_top_btn_exit_diag});
		// resetRightEnable ignores names missing from topButtonMap, so the disable only reaches
		// the activity once EXIT_BUTTON is mapped to index 0 below.
		if(!hasCanDiagVechInfo()){
			resetRightEnable(EXIT_BUTTON, false);
		}
		topButtonMap.put(EXIT_BUTTON, 0);

		if(!hasCanDiagVechInfo()){
			resetRightEnable(EXIT_BUTTON, false);
		}
		// Passing GONE here actually hides the header exit icon as INVISIBLE; see
		// setHomeRightVisibility.
		setHomeRightVisibility(View.GONE);
	}


	/**
	 * The one-argument form shows the loading view and routes callbacks to this fragment's
	 * doInBackground, onSuccess and onFailure.
	 */
	public void request(int what) {
		request(what, true);
	}

	public void request(int what, OnDataListener listener) {
		request(what, true, listener);
	}

	public void request(int what, boolean showLoadingView) {
		mAsyncTaskManager.request(what, showLoadingView, this);
	}

	public void request(int what, boolean showLoadingView,
			OnDataListener listener) {
		mAsyncTaskManager.request(what, showLoadingView, listener);
	}

	@Override
	public Object doInBackground(int requestCode)
			throws HttpException {
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
	}

	public void cancelRequest(int what) {
		mAsyncTaskManager.cancelRequest(what);
	}

	public void cancelRequest() {
		mAsyncTaskManager.cancelRequest();
	}


	public boolean isSuccess(int code){
		// A response code of 0 counts as success; every other value, negative ones included, is a
		// failure.
		return code==0;
	}


	/**
	 * 是否需要显示左下角的文字
	 * @return
     */
	public boolean needShowLeftBottomTexts(){
		return false;
	}

	@Override
	public void onFailure(int what, int status_code, Object response) {
		switch (status_code) {
			case -999:
			case -200:
				if (mContext != null) {
					NToast.shortToast(mContext, R.string.common_network_error);
				}
				break;
			case -400:
				if (mContext != null && !Tools.isFastClick()) {
					NToast.shortToast(mContext, R.string.common_network_unavailable);
				}
				break;
		}
	}

	public void setTitle(int id) {
		if(!isBaseActivity()){
			return;
		}
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setTitle(id);
	}

	public void setTitle(String title) {
		if(!isBaseActivity()){
			return;
		}
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setTitle(title);
	}

	public void setLeftImage(Drawable drawable) {
		// The drawable is applied only when the locale country is not CN (compared ignoring case);
		// in CN the left view keeps its existing background.
		if (!LangManager.getCountry().equalsIgnoreCase("CN")) {
			if(!isBaseActivity()){
				return;
			}
            ((BaseActivity) getActivity()).leftView
					.setBackgroundDrawable(drawable);
		}
	}


	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}


	/**
	 * These overloads use the class name as the fragment tag, the back-stack entry name, and the
	 * name passed to Fragment.instantiate, so the class must be a BaseFragment subclass or the
	 * cast throws ClassCastException.
	 */
	public void replaceFragment(String clssName){
		replaceFragment(clssName,new Bundle());
	}
	public void replaceFragment(String clssName, Bundle bundle){
        replaceFragment(clssName,bundle,true);
	}

	public void replaceFragment(String clssName, Bundle bundle,boolean addBackStack){
		// An existing fragment with this tag is reused instead of creating a second instance.
		Fragment fragment =  fragmentManager.findFragmentByTag(clssName);
		NLog.i("BaseFragment","Fragment Tag="+clssName);
		if(fragment == null){
			// Arguments are set only on a new instance; a reused fragment gets the new bundle only
			// through setBundle, so its getArguments still returns the earlier bundle.
			fragment = Fragment.instantiate(mContext,clssName);
			((BaseFragment)fragment).setArguments(bundle);
			NLog.i("BaseFragment","Fragment is not find");
		}else{
			NLog.i("BaseFragment","Fragment is  find");
		}
		((BaseFragment)fragment).setBundle(bundle);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.layout_fragment_contanier, fragment,clssName);
		if(addBackStack){
			ft.addToBackStack(clssName);
		}
		// commitAllowingStateLoss lets this run after the activity has saved its state, at the
		// cost that the change may be lost if the activity is later restored.
		ft.commitAllowingStateLoss();

	}
	public void deleteAndAddFragment(String clssName, Bundle bundle){
		deleteAndAddFragment(clssName, bundle,false);
	}
	/**
	 * Always creates a new instance, removing any existing one with the same tag first. The
	 * bundle is passed both as arguments and through setBundle.
	 */
	public void deleteAndAddFragment(String clssName, Bundle bundle,boolean addBackStack){

		// Unlike replaceFragment, a found instance is removed in its own transaction first, so the
		// fresh instance never shares state with the old one.
		Fragment fragment =  fragmentManager.findFragmentByTag(clssName);
		Fragment newFragment;
		if(fragment == null){
			newFragment = Fragment.instantiate(mContext,clssName);
		}else{
			FragmentTransaction ft1 = fragmentManager.beginTransaction();
			ft1.remove(fragment).commitAllowingStateLoss();
			newFragment = Fragment.instantiate(mContext,clssName);
		}


		newFragment.setArguments(bundle);
		((BaseFragment)newFragment).setBundle(bundle);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.layout_fragment_contanier, newFragment,clssName);

		if(addBackStack){
			ft.addToBackStack(clssName);
		}
		ft.commitAllowingStateLoss();
	}


	public TextView addMsgButton(){
		// Casts without the isBaseActivity check, so a host that is not a BaseActivity throws
		// ClassCastException.
		return ((BaseActivity)getActivity()).addMsgButton();
	}

	/**
	 * Reuses a tagged fragment like the other replace overloads and always adds a back-stack
	 * entry, but uses plain commit, which throws IllegalStateException if the activity has already
	 * saved its state. A new instance here gets no arguments, only the bundle via setBundle.
	 */
	public void replaceFragment(String clssName, Bundle bundle,int backStackHistory){
		Fragment fragment =  fragmentManager.findFragmentByTag(clssName);
		if(fragment == null){
			fragment = Fragment.instantiate(mContext,clssName);
		}
		((BaseFragment)fragment).setBundle(bundle);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.layout_fragment_contanier, fragment,clssName);
		ft.addToBackStack(clssName);
		ft.commit();
	}

	public void replaceFragment(String clssName,int backStackHistory){
		replaceFragment(clssName,new Bundle(),backStackHistory);
	}

	public void replaceFragment(String clssName,int backStackHistory,boolean addBackStack){
		replaceFragment(clssName,new Bundle(),backStackHistory,addBackStack);
	}

	public void addFragment(String clssName){
		addFragment(clssName, new Bundle());
	}
	public void addFragment(String clssName,Bundle bundle){
		// Always creates a new instance, even if one with this tag exists, and always adds it to
		// the back stack; the bundle is passed only through setBundle.
		Fragment fragment =  Fragment.instantiate(mContext,clssName);
		((BaseFragment)fragment).setBundle(bundle);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.layout_fragment_contanier, fragment,clssName);
		ft.addToBackStack(clssName);
		ft.commitAllowingStateLoss();
	}

	public void popBackStack(){
		if(fragmentManager!=null){
			try {
				// Pops synchronously; an exception, such as one thrown when the manager has
				// already saved state, is logged and swallowed.
				fragmentManager.popBackStackImmediate();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


	/**
	 * Same reuse rule as the three-argument overload, but adding to the back stack is optional and
	 * the commit allows state loss.
	 */
	public void replaceFragment(String clssName, Bundle bundle,int backStackHistory,boolean addBackStack){
		Fragment fragment =  fragmentManager.findFragmentByTag(clssName);
		if(fragment == null){
			fragment = Fragment.instantiate(mContext,clssName);
		}
		((BaseFragment)fragment).setBundle(bundle);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.layout_fragment_contanier, fragment,clssName);
		if(addBackStack){
			ft.addToBackStack(clssName);
		}
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Order matters: mContext must be set before the loading dialog is dismissed and before
		// AsyncTaskManager and the FragmentManager are fetched, since all later helpers depend on
		// these fields.
		mContext = getActivity();
		LoadDialog.dismiss(mContext);

		mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
		fragmentManager = getActivity().getSupportFragmentManager();

		if(needShowLeftBottomTexts()){
			//进入这个页面的时候需要刷新一下左下角的数据
			setData2BottomLeftText();

		}

		// Every BaseActivity-hosted fragment registers its title listener here unless it overrides
		// getFragmentNeedSetRightTitleClickInterface to return false.
		if(getActivity() instanceof BaseActivity && getFragmentNeedSetRightTitleClickInterface()){
			((BaseActivity)getActivity()).setRightTitleClickInterface(rightTitleClickInterface);
		}

		diagnsoe_nav_back = (ImageView) getActivity().findViewById(R.id.diagnsoe_nav_back);
		diagnsoe_exit =(ImageView)getActivity().findViewById(R.id.diagnsoe_exit);
		super.onActivityCreated(savedInstanceState);
	}

	protected RightBottomClickInterface rightBottomClickInterface = new RightBottomClickInterface() {
		@Override
		public void rightBottomClick(int tag, View view) {
			rightBottomClickEvent(tag, view);
		}
	};

	public void rightBottomClickEvent(int inedx, View view){

	}

	protected RightTitleClickInterface rightTitleClickInterface = new RightTitleClickInterface() {
		@Override
		public void rightTitleClick(int tag, View view) {
			// Tag 999 marks a custom button whose String view tag identifies it, dispatched to
			// rightTitleClickEventPlus; any other tag is treated as a menu index.
			if(tag == 999){//自定义标志位
				rightTitleClickEventPlus((String) view.getTag(),view);
			}else {
				rightTitleClickEvent( tag,  view);
			}
		}
	};

	public void rightTitleClickEvent(int inedx, View view){
		// Index 0 is the slot addRightTopButton gives the exit button; other indexes do nothing
		// unless a subclass overrides this.
		switch (inedx){
			case 0://退出诊断
				exitDiag();
			break;
		}
	}

	/**
	 * 特指需要提供覆写自定义按钮的方法
	 * @param tag
	 * @param view
     */
	protected void rightTitleClickEventPlus(String tag, View view){

	}

	public void exitDiag(){

	}

	/**
	 * 点击打印按钮
	 */
	public void onPrintClick(){

	}

	public boolean getFragmentNeedSetRightTitleClickInterface(){
		return true;
	}

	protected void gotoHomePage(){
		// Finishing the host activity is the whole home action here, so every fragment in it goes
		// away with it.
		getActivity().finish();
	}

	public void setHomeRightVisibility(int visibility){
		// GONE is turned into INVISIBLE so the icon keeps its space in the title bar, e.g. passing
		// GONE yields INVISIBLE while VISIBLE passes unchanged. diagnsoe_exit is used without a
		// null check, so this needs onActivityCreated to have found the view.
		if(visibility == View.GONE){
			visibility=View.INVISIBLE;
		}
		diagnsoe_exit.setVisibility(visibility);

	}


	/**
	 * 是否存在可诊断车辆信息
	 * @return
	 */
	public boolean hasCanDiagVechInfo(){
		return false;
	}


	//=========================================Activity中方法被抽取到Fragment中===================================

	public void resetTitleLeftMenu(Object id) {
		if(!isBaseActivity()){
			return;
		}
        ((BaseActivity) getActivity()).resetTitleLeftMenu(id);
    }

	public void resetTitleRightMenu(int... ids) {
		if(!isBaseActivity()){
			return;
		}
		//首页不能复写这个方法
		if(ids!=null && ids.length==1 &&  ids[0]==R.drawable.select_right_top_btn_home){
			return;
		}
        ((BaseActivity) getActivity()).resetTitleRightMenu(ids);
		if(ids!=null && ids.length==1 &&  ids[0]==R.drawable.select_right_top_btn_home){
			bsetRightTopBtn = true;
			((BaseActivity) getActivity()).setRightTitleClickInterface(rightTitleClickInterface);
		}
	}
	public void resetTitleRightMenu(View view){
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetTitleRightMenu(view);
	}

	public void resetRightEnable(String name,boolean enable) {
		if(!isBaseActivity()){
			return;
		}
		// Unknown names are ignored, so a button must be recorded in topButtonMap before it can be
		// enabled or disabled by name.
		if(topButtonMap.containsKey(name)){
			((BaseActivity) getActivity()).resetRightEnable(topButtonMap.get(name),enable);
		}
    }

    public void resetRightBackground(int index, int id) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetRightBackground(index, id);
    }
    public void resetRightTitleMenuVisible(boolean b) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetRightTitleMenuVisible(b);
    }

	public void setLetfMenuVisibility(int visibility){
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setLetfMenuVisibility(visibility);
	}

	/**
     * 初始化底部按钮
     */
	public void initBottomView(String[] text, int... selectedBtnId ) {
		if(!isBaseActivity()){
			return;
		}
		// Flagged so onDestroyView removes the bottom listener and hides the bottom bar when this
		// fragment's view goes away.
		bsetBottomBtn = true;
		((BaseActivity) getActivity()).initBottomView(text, selectedBtnId);
		((BaseActivity) getActivity()).setRightBottomClickInterface(rightBottomClickInterface);
	}

	/**
	 * 设置底部按钮
	 * @param id
	 */
	public void resetBottomRightMenu(int... id) {
		if(!isBaseActivity()){
			return;
		}
		bsetBottomBtn = true;
		((BaseActivity) getActivity()).resetBottomRightMenu(id);
		((BaseActivity) getActivity()).setRightBottomClickInterface(rightBottomClickInterface);
	}

	/**
	 * Bottom buttons built by resetBottomRightMenuByFragment; the text-based overloads taking a
	 * ViewGroup assume each entry is a RelativeLayout whose first child is a TextView.
	 */
	private List<View> views_fragment = new ArrayList<View>();
	protected boolean isBaseActivity(){
		return getActivity() instanceof BaseActivity;
	}
	/**
	 * 注册fragment中底部按钮的视图，可以使用这种方式设置底部按钮
	 * @param id
	 */
	public void resetBottomRightMenuByFragment(ViewGroup viewBase,RightBottomClickInterface listener, int... id) {
		// Builds buttons in the fragment's own bar instead of the activity's: the container is
		// shown only when at least one id is given, each button's tag is its position so the
		// listener receives that index, and views_fragment and visCountFragment are reset to
		// match. With no ids, or a null viewBase, the list ends up empty.
		int num = id==null?0:id.length;
		views_fragment.clear();
		if(viewBase!=null){
			LinearLayout buttonLayout = (LinearLayout) viewBase.findViewById(R.id.bottom);
			if(buttonLayout!=null){
				buttonLayout.removeAllViews();
				viewBase.setVisibility(num>0?View.VISIBLE:View.GONE);
				for(int index=0;index<num;index++){
					// Assumes a BaseActivity host; there is no isBaseActivity check in this
					// method.
					View buttonInfoView = ((BaseActivity)getActivity()).getMenuCreate().getBottomButtonView(id[index]);
					buttonInfoView.setTag(index);
					final RightBottomClickInterface finalListener = listener;
					buttonInfoView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finalListener.rightBottomClick((Integer) v.getTag(),v);
						}
					});
					LinearLayout.LayoutParams lpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);

					// Every button but the last gets a 10dp right margin; because the same params
					// object is then passed to addView, the margin set after setLayoutParams still
					// applies.
					if(index != num-1){
						buttonInfoView.setLayoutParams(lpLayoutParams);
						lpLayoutParams.setMargins(0,0,WindowUtils.dip2px(10),0);
					}
					views_fragment.add(buttonInfoView);
					buttonLayout.addView(buttonInfoView, lpLayoutParams);
				}
			}
			// Every built button starts out counted as visible.
			visCountFragment = views_fragment.size();
		}
	}


	public void resetBottomRightEnable(int index, boolean enable) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightEnable(index, enable);
    }

	public int getBottomRightVisibleNum(){
		if(!isBaseActivity()){
			return 0;
		}
		return ((BaseActivity) getActivity()).getBottomRightVisibleNum();
	}
	public void resetBottomRightEnableByText(String text, boolean enable) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightEnableByText(text, enable);
    }
	public void resetAllBottomRightEnable(boolean enable) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetAllBottomRightEnable(enable);
    }

	/**
	 * 重置底部的Enable
	 * @param viewBase
     * @param
     */
	public void resetBottomRightEnableByText(ViewGroup viewBase,String text, boolean enable) {
		// Matches by the button's current text, so renamed buttons must be looked up by their new
		// text; every button with equal text is changed, getting black text when enabled and the
		// disabled color otherwise.
		for (int i = 0; i < views_fragment.size(); i++) {
			RelativeLayout layoutbottom = (RelativeLayout) views_fragment.get(i);
			TextView button = (TextView) layoutbottom.getChildAt(0);
			String dText = button.getText().toString();
			if (text.equals(dText)) {
				View view = views_fragment.get(i);
				if (view != null) {
					view.setEnabled(enable);
					if(enable){
						button.setTextColor(mContext.getResources().getColor(R.color.black));
					}else{
						button.setTextColor(mContext.getResources().getColor(R.color.bottom_text_disable));
					}
				}
			}
		}

	}

	public void resetBottomRightVisibility(int index, boolean visibility) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightVisibility(index, visibility);
    }

	public void resetBottomRightVisibilityByText(String text, boolean visibility) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightVisibilityByText(text, visibility);
    }

	/**
	 * 用于fragment中 控制底部按钮的动态显示
     */

	private int visCountFragment = 0;

	public void resetBottomRightVisibilityByText(LinearLayout viewBase,String text, boolean visibility) {
		for (int i = 0; i < views_fragment.size(); i++) {
			RelativeLayout layoutbottom = (RelativeLayout) views_fragment.get(i);
			TextView button = (TextView) layoutbottom.getChildAt(0);
			String dText = button.getText().toString();
			if (text.equals(dText)) {
				View view = views_fragment.get(i);
				if(view != null) {
					// The count only changes when visibility actually flips, so repeated calls
					// with the same value do not drift it.
					if (visibility) {
						if (view.getVisibility() != View.VISIBLE) {
							visCountFragment++;
						}

						view.setVisibility(View.VISIBLE);
						try{
							// Showing a button always re-lays out the bar, since it may now need a
							// second row.
							resetBottomRight(viewBase);
						}catch (Exception e){
							e.printStackTrace();
						}
					} else {
						if (view.getVisibility() == View.VISIBLE) {
							visCountFragment--;
						}
						view.setVisibility(View.GONE);
						// Hiding re-lays out only when the visible count drops to exactly 5, e.g.
						// from 6 visible to 5, which is where the portrait layout collapses from
						// two rows back to one.
						if (visCountFragment == 5) {
							try{
								resetBottomRight(viewBase);
							}catch (Exception e){
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

	}


	public View getBottomRightView(int index) {
		if(!isBaseActivity()){
			// With a host that is not a BaseActivity a blank View is returned instead of null, so
			// callers can use it without a null check.
			return new View(mContext);
		}
		return ((BaseActivity) getActivity()).getBottomRightView(index);
    }

	public View getBottomRightViewByText(String text) {
		if(!isBaseActivity()){
			return new View(mContext);
		}
		return ((BaseActivity) getActivity()).getBottomRightViewByText(text);
    }

    public String getBottomRightViewText(int index) {
		if(!isBaseActivity()){
			return "";
		}
		return ((BaseActivity) getActivity()).getBottomRightViewText(index);
    }

	public String getBottomRightViewText(ViewGroup viewBase,int index) {
		// An index at or beyond the list size yields an empty string rather than throwing.
		if(views_fragment.size() <= index){
			return "";
		}else{
            RelativeLayout relativeLayout =  (RelativeLayout) views_fragment.get(index);
            if(relativeLayout != null){
                TextView textView   = (TextView) relativeLayout.getChildAt(0);
                return textView.getText().toString();
            }else {
                return "";
            }

        }
    }

	public void resetBottomRightViewText(int index, String text) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightViewText(index, text);
    }
	public void resetBottomRightViewText(int index, int text) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightViewText(index, text);
    }
	public void resetBottomRightViewTextByStrId(String textId, String newTextId) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomRightViewTextByStrId(textId, newTextId);
    }

	public void resetBottomRightViewTextByStrId(ViewGroup viewBase,String old, String newText) {
		for (int i = 0; i < views_fragment.size(); i++) {
			RelativeLayout layout = (RelativeLayout) (views_fragment.get(i));
			TextView view = (TextView) layout.getChildAt(0);
			String text = view.getText().toString();
			// Every button whose text equals old is renamed, not just the first.
			if(old.equals(text)){
				view.setText(newText);
			}


		}
	}

	public void resetBottomBackground(int index, int backId) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomBackground(index, backId);
	}

	public void setBottomRightCheck(int index, boolean ischeck) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setBottomRightCheck(index, ischeck);
    }
	public void setBottomRightCheckByText(String text, boolean ischeck) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setBottomRightCheckByText(text, ischeck);
	}

	protected int setEmptView(){
		// The empty-state image comes from another module's resources; subclasses can return a
		// different drawable id.
		return com.hw.baseproject.R.mipmap.img_default_nothing;
	}

	/**
	 * Records the last check state set per button text by setBottomRightCheckByText.
	 */
	Map<Object,Boolean> map = new HashMap<Object, Boolean>();
	/**
	 * @param viewBase
     * @param text
     * @param ischeck
     */
	public void setBottomRightCheckByText(ViewGroup viewBase,String text, boolean ischeck) {
		for(int index=0;index<views_fragment.size();index++) {
			RelativeLayout layoutbottom = (RelativeLayout) views_fragment.get(index);
			TextView button = (TextView)layoutbottom.getChildAt(0);
			String dText = button.getText().toString();
			if(text.equals(dText)){
				View view = views_fragment.get(index);
				if(view!=null){
					// Checked buttons get the pressed background; unchecked ones get the normal
					// background and keep their current enabled state.
					if(ischeck){
						view.setBackgroundResource(R.drawable.bottom_button_bg_pressed);
					}else{
						view.setBackgroundResource(R.drawable.bottom_button_bg);
						if(!view.isEnabled()){
							view.setEnabled(false);
						}
					}
					map.put(text, ischeck);
				}
			}
		}

	}
    public void removeBottomRightClick(int index) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).removeBottomRightClick(index);
	}


    public void setBottomRightClick(int index) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setBottomRightClick(index);
    }

	public void setBottomMenuVisibility(boolean iv) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setBottomMenuVisibility(iv);
	}


	public boolean getBottomIsCheck(int index) {
		if(!isBaseActivity()){
			return false;
		}
		return ((BaseActivity) getActivity()).getBottomIsCheck(index);
    }

	public boolean getBottomIsCheck(String text) {
		if(!isBaseActivity()){
			return false;
		}
		return ((BaseActivity) getActivity()).getBottomIsCheck(text);
    }
	public void resetBottomBackgroundByStrId(String diag, int backId) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomBackgroundByStrId(diag,backId);
    }

	public void resetBottomMenuWidth(int screenWidth2) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetBottomMenuWidth(screenWidth2);
    }


	//底部左边文字显示
	public void setData2BottomLeftText(){
		// Refreshes the bottom-left vehicle info through the shared DiagnoseUtils instance rather
		// than through the host activity.
		DiagnoseUtils.getInstance().initBottomLeftTextVehicleInfo();
	}

	public void hideBottomLeftText(){
		((BaseActivity)getActivity()).hideBottomLeftText();
	}

	public void updataBottomLeftText(String[] textIds) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).updataBottomLeftText(textIds);
    }

	public void updateIMBottomLeftText(String[] textIds) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).updateIMBottomLeftText(textIds);
	}

    public void showRightTopPopMenu(int[] firstIds, int[] secondIds) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setRightTitleClickInterface(rightTitleClickInterface);
        ((BaseActivity) getActivity()).showRightTopPopMenu(firstIds, secondIds);
    }


    public void setEnableMultitasking(boolean b) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setEnableMultitasking(b);
    }

    public void resetTitleMiddleMenu(View view) {
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).resetTitleMiddleMenu(view);
    }
    //左中右标题区域设置可视
    public void setTopRightMenuVisibility(boolean visibility){
		if(!isBaseActivity()){
			return;
		}
        ((BaseActivity) getActivity()).setTopRightMenuVisibility(visibility);
    }


	//左中右标题区域设置点击事件
	public void setTopRightAreaListener(View.OnClickListener listener){
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setTopRightAreaListener(listener);
	}

	public void setTopMiddleAreaListener(View.OnClickListener listener){
		if(!isBaseActivity()){
			return;
		}
		((BaseActivity) getActivity()).setTopMiddleAreaListener(listener);
	}

    public void setTopLeftMenuVisibility(boolean visibility){
		if(!isBaseActivity()){
			return;
		}
        ((BaseActivity) getActivity()).setTopLeftMenuVisibility(visibility);
    }

    public void setTopMiddleMenuVisibility(boolean visibility){
		if(!isBaseActivity()){
			return;
		}
        ((BaseActivity) getActivity()).setTopMiddleMenuVisibility(visibility);
    }

	//底部重置按钮
	public void resetBottomRight(LinearLayout viewBase) {
		// Re-lays out the fragment-built bottom buttons for the current orientation; the view must
		// contain the bottom and bottom_top_layout rows.
		LinearLayout layLayout = (LinearLayout) viewBase.findViewById(R.id.bottom);
		LinearLayout layLayout_Top = (LinearLayout) viewBase.findViewById(R.id.bottom_top_layout);
		LinearLayout.LayoutParams lpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)getResources().getDimension(R.dimen.home_page_bottom_menu_height));
		lpLayoutParams.gravity = Gravity.RIGHT;

		LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)getResources().getDimension(R.dimen.home_page_bottom_menu_height_top));
		topLayoutParams.setMargins((int)getResources().getDimension(R.dimen.bottom_button_margin),0,(int)getResources().getDimension(R.dimen.bottom_button_margin),0);
		topLayoutParams.gravity = Gravity.RIGHT;

		int widthMargine = 0;
		if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {//竖屏

			if(layLayout != null) {
				// In portrait with more than 5 buttons, visible buttons fill rows first and hidden
				// ones follow so every view keeps a parent. With 7 buttons and 6 visible, the top
				// row gets the first 5 visible and the bottom row gets the 6th plus the hidden
				// one.
				if (views_fragment.size() > 5) {//超过5个Item,特殊处理
					List<View> firstViews = new ArrayList<View>();
					List<View> secondViews = new ArrayList<View>();

					RelativeLayout.LayoutParams baseRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					baseRlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部对齐


					viewBase.setLayoutParams(baseRlParams);
					layLayout.removeAllViews();
					layLayout_Top.removeAllViews();

                    layLayout_Top.setVisibility(View.VISIBLE);
					layLayout_Top.setLayoutParams(topLayoutParams);

					for (int i = 0; i < views_fragment.size(); i++) {
						if (views_fragment.get(i).getVisibility() == View.VISIBLE) {
							firstViews.add(views_fragment.get(i));
						} else {
							secondViews.add(views_fragment.get(i));
						}
					}
					if(firstViews.size() > 5){
						for (int i = 0; i < 5; i++) {
							layLayout_Top.addView(firstViews.get(i));
						}
						for (int i = 0; i < firstViews.size() - 5; i++) {
							layLayout.addView(firstViews.get(5 + i));
						}
						for (int i = 0; i < secondViews.size(); i++) {
							layLayout.addView(secondViews.get(i));
						}
					}else {
						// With 5 or fewer visible among more than 5 buttons, one row is used. With
						// 7 buttons and 3 visible, the bottom row gets the 3 visible plus 2 hidden
						// buttons to make 5, and the other 2 hidden ones go to the top row, which
						// is GONE.
						layLayout_Top.setVisibility(View.GONE);
						RelativeLayout.LayoutParams baseRlParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height));
						baseRlParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部对齐
						viewBase.setLayoutParams(baseRlParams2);

						for (int i = 0; i < firstViews.size(); i++) {
							layLayout.addView(firstViews.get(i));
						}
						for (int i = 0; i < 5 - firstViews.size(); i++) {
							layLayout.addView(secondViews.get(i));
						}

						for (int i = 0; i < secondViews.size() - (5 - firstViews.size()); i++) {
							layLayout_Top.addView(secondViews.get(5 - firstViews.size() + i));
						}
					}

				} else {//不超过5个

					// With 5 or fewer buttons the existing children stay in the bottom row and
					// only the hidden top row and container params change.
					List<View> firstViews = new ArrayList<View>();
					for (int i = 0; i < views_fragment.size(); i++) {
						if (views_fragment.get(i).getVisibility() == View.VISIBLE) {
							firstViews.add(views_fragment.get(i));
						}
					}

					layLayout_Top.setVisibility(View.GONE);
					RelativeLayout.LayoutParams baseRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					baseRlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部对齐
					viewBase.setLayoutParams(baseRlParams);
				}

				layLayout.setGravity(Gravity.CENTER_VERTICAL);
				lpLayoutParams.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0, (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
				layLayout.setLayoutParams(lpLayoutParams);
				//添加后重新计算每个item的长度
				int size = 5;
				// Items are sized for 5 per row unless both rows hold fewer than 5 children, then
				// for 4.
				if(layLayout.getChildCount() < 5 && layLayout_Top.getChildCount() < 5){
					size = 4;
				}

				int width = WindowUtils.getDisplayScreenWidthAndHeight(getActivity())[0];
				widthMargine = (int)getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (size +1);
				// Each item gets an equal share after margins on both sides of size+1 slots: with
				// a 1080px screen, a 10px margin and size 5, (1080 - 10*2*6) / 5 = 192px.
				width = (width - widthMargine) /size;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
				params.setMargins((int) getResources().getDimension(R.dimen.bottom_button_margin), 0, (int) getResources().getDimension(R.dimen.bottom_button_margin), 0);
				for (int i = 0; i < views_fragment.size(); i++) {
					views_fragment.get(i).setLayoutParams(params);
				}
			}
		}else if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){//横屏

			// In landscape all buttons, visible or not, go into the single bottom row when there
			// are more than 5, and the top row is always hidden.
			if(layLayout != null && views_fragment.size() > 5){
				layLayout.removeAllViews();
				if(layLayout_Top != null) {
					layLayout_Top.removeAllViews();
				}

				for (View view : views_fragment) {
					layLayout.addView(view);
				}
			}

			if(layLayout_Top != null) {
				layLayout_Top.setVisibility(View.GONE);
			}

			RelativeLayout.LayoutParams baseRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			baseRlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部对齐
			viewBase.setLayoutParams(baseRlParams);

			lpLayoutParams.setMargins(0,0,(int)getResources().getDimension(R.dimen.home_page_item_padding_value),0);
			if(layLayout != null) {
				layLayout.setLayoutParams(lpLayoutParams);
				layLayout.setGravity(Gravity.CENTER_VERTICAL);
			}

			LinearLayout.LayoutParams params;
			if(views_fragment.size() > 5){
				int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
				int vcwidth = (int) (widthPixels * 0.33f);
				// About a third of the width is left free, the rest split evenly: 1920px wide with
				// 7 buttons and a 10px margin gives 1920 - 633 - 160 = 1127, so 161px each.
				widthMargine = widthPixels - vcwidth - (int)getResources().getDimension(R.dimen.bottom_button_margin) * 2 * (views_fragment.size()+1);
				int width = widthMargine/views_fragment.size();
				params = new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));

			}else{
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.home_page_bottom_menu_height_item));
            }

			params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.home_page_item_margin_value), 0);

			if(layLayout != null) {
				for(View button:views_fragment){
					button.setLayoutParams(params);
				}
			}
		}
	}

	public boolean isRemoteCarUserFlag(){
		// True in web remote mode, or when a running diagnose session reports status 0; false when
		// no session info exists.
		if(MainActivity.isWebRemoteFlag()){
			return true;
		}else if(DiagnoseUtils.getInstance().getDiagnoseRunningInfo()!=null
				&& DiagnoseUtils.getInstance().getDiagnoseRunningInfo().getDiagnoseStatue()==0){
			return true;
		}
		return false;
	}

	public int getTitleBarHeight(){
		// Reads the header's current height, which is 0 before the header has been laid out.
		return ((BaseActivity)getActivity()).layout_head.getHeight();
	}



	public void setTitleRightMenu(View view){
		if(getActivity() instanceof BaseActivity){
			BaseActivity baseActivity = (BaseActivity) getActivity();
			// Any existing right-title content is removed, so the given view becomes the only
			// child.
			baseActivity.title_right_layout.removeAllViews();
			baseActivity.title_right_layout.addView(view);
		}
	}



	protected PointerScrollEventInterface pointerScrollEventInterface = new PointerScrollEventInterface() {
		@Override
		public void pointerScrollDown() {
			pointerScrollDownFragment();
		}

		@Override
		public void pointerScrollUp() {
			pointerScrollUpFragment();
		}
	};

	/**
	 * 注册指针式仪表的上下滑动监听
	 */
	public void initPointerScrollEvent(){
		// Registers the scroll listener only with a BaseActivity host; scroll events then reach
		// the two empty hooks below for subclasses to override.
		if(getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setPointerScrollEventInterface(pointerScrollEventInterface);
		}
	}

	public void pointerScrollDownFragment(){

	}

	public void pointerScrollUpFragment(){

	}


	protected void layzLoadEmptyView(){

	}

	public void setEmptyViewVisiable(boolean visiable){

	}

	/**
	 * 该界面处理打印回退
	 */
	public void onSelectReportFormatBack(){

	}

	/**
	 * 输入报告
	 */
	public void showInputReportDialog(int reportFrmtMode){

	}
}
