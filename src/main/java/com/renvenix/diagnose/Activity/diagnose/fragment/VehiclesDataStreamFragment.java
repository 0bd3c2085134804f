package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.VehiclesDataStreamAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.model.VehicleData;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

public class VehiclesDataStreamFragment extends BaseDiagnoseFragment {
	private View view;
	private TextView tvVin;
	private TextView tvMake;
	private TextView tvYear;
	private TextView tvProductNum;
	
	private TextView tvCarNameZh;
	private TextView tvCarNameEn;
	private ListView lvVehicleData;
	private ArrayList<BasicJLDatastreamBean> mDataList;
	
	private LinkedList<VehicleData> vehicleDataList = new LinkedList<VehicleData>();
	private VehiclesDataStreamAdapter mAdapter;
	private String mDataType;
	private CarIconUtils carIconUtils;

	private TextView tvErrIssue;
	/**
	 * Active warning ids kept across updates, so a warning that stays on is not repeated.
	 */
	ArrayList<Integer> oldSequence = new ArrayList<Integer>();
	ArrayList<Integer> alertSequence = new ArrayList<Integer>();
	private ImageView ivSound;
	private boolean bBackOnclick=false;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.fragment_vehicles_datastream,container,false);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle=getArguments();
		if (bundle != null) {
			mDataList=(ArrayList<BasicJLDatastreamBean>)bundle.getSerializable("InputData");
			mDataType=bundle.getString("DataType");
			// Warnings are worked out before initView, and setSpeechAndText runs after it so the
			// views exist.
			alertSequence = doWithWarningData(oldSequence, getPlaySequence(mDataList));
		}
		getCallBack().setOnDataUpdateListener(this);
		initDataList();
		initView();
		setSpeechAndText();
	}

	private void initView(){
		setTitle(R.string.vehicle_data);
		tvVin=(TextView)view.findViewById(R.id.tv_vehicle_vin_content);
		tvMake=(TextView)view.findViewById(R.id.tv_vehicle_make_content);
		tvYear=(TextView)view.findViewById(R.id.tv_vehicle_year_content);
		tvProductNum=(TextView)view.findViewById(R.id.tv_vehicle_sn_content);
		tvCarNameZh =(TextView)view.findViewById(R.id.tv_car_name_zh);
		tvCarNameEn =(TextView)view.findViewById(R.id.tv_car_name_en);
		tvErrIssue = (TextView) view.findViewById(R.id.tv_show_question_text);
		ivSound = (ImageView) view.findViewById(R.id.iv_play_question_sound);
		lvVehicleData=(ListView)view.findViewById(R.id.lv_vehicle_data);
		DiagCarInfo info = DiagnoseUtils.getInstance().getmDiagCarInfo();
		
		carIconUtils = CarIconUtils.getInstance(mContext);
		tvVin.setText(info.getVin());
		tvMake.setText(info.getCar_series());
		tvYear.setText(info.getYear());
		tvProductNum.setText(info.getSerialNo());
		CarIcon carIcon = carIconUtils.getCarIconBySoftId(info.getPackageId());
		// The Chinese name is used only in a Chinese locale and when it is not empty; otherwise
		// the English name is shown.
		if(Tools.isChineseLocal() && !StringUtils.isEmpty(carIcon.zhShowName) ){
			tvCarNameZh.setText(carIcon.zhShowName);
			tvCarNameEn.setVisibility(View.GONE);
			tvCarNameZh.setVisibility(View.VISIBLE);
		}else{
			tvCarNameEn.setVisibility(View.VISIBLE);
			tvCarNameZh.setVisibility(View.GONE);
			String fullName = carIcon.getName().toUpperCase(Locale.getDefault());
			// A name with "(" is split before it, so "ABC(DEF)" gives "ABC" and "(DEF)"; the
			// longer part picks the size: over 11 chars 17, over 9 chars 19, else 20.
			if(fullName.contains("(")){
				String one = fullName.substring(0, fullName.indexOf("("));
				String two = fullName.substring(fullName.indexOf("("),fullName.length());
				String showName = one+"\r\n"+two;
				tvCarNameEn.setText(showName);
				if(one.length() > 11 || two.length() > 11){
					tvCarNameEn.setTextSize(17);
				}else if(one.length() > 9 || two.length() > 9){
					tvCarNameEn.setTextSize(19);
				}else {
					tvCarNameEn.setTextSize(20);
				}
			}else if(fullName.contains("-") || fullName.contains("_")){
				if(fullName.length() > 11){
					tvCarNameEn.setTextSize(17);
				}else if(fullName.length() > 9){
					tvCarNameEn.setTextSize(19);
				}else {
					tvCarNameEn.setTextSize(22);
				}
			}else{
				if(fullName.length() > 14){
					tvCarNameEn.setTextSize(16);
				}else if(fullName.length() > 11){
					tvCarNameEn.setTextSize(17);
				}else if(fullName.length() > 9){
					tvCarNameEn.setTextSize(19);
				}else {
					tvCarNameEn.setTextSize(22);
				}
			}
			tvCarNameEn.setText(carIcon.getName());
		}


		mAdapter=new VehiclesDataStreamAdapter(mDataList, vehicleDataList, mContext, mDataType);
		lvVehicleData.setAdapter(mAdapter);
	}

	@Override
	public void updateVehicleDataStream(String dataType, ArrayList<BasicJLDatastreamBean> mDataList) {
		mDataType=dataType;
		this.mDataList=mDataList;
		alertSequence = doWithWarningData(oldSequence, getPlaySequence(mDataList));
		setSpeechAndText();
		int isFront=1;
		if (bBackOnclick)
		{
			bBackOnclick=false;
			isFront=0;
		}
		// Feedback "82" ends with 1 normally and with 0 once after a key press; the flag is reset
		// so only the next update reports 0.
		getCallBack().SendByteDataFeedbackMessage("82",new byte[]{0x00,0x00,0x01,(byte)isFront});
		mAdapter.setDataForUpdate(this.mDataList);
		if (!getPlaySequence(mDataList).isEmpty()) Log.d("wxt",""+getPlaySequence(mDataList).toString());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Set for any key, not only back; read and cleared by the next update.
		bBackOnclick=true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// On resume the feedback always reports 1.
		getCallBack().SendByteDataFeedbackMessage("82",new byte[]{0x00,0x00,0x01,0x01});
	}

	/**
	 * 获取文字、播放的声音
	 * @param warningId 警告序号
	 * @param type 1为语音提示；其他为文字提示
	 */
	private String getSpeechOrShowText(int warningId,int type){
		// Type 1 gives the speech string, any other type the display text.
		switch (warningId){
			case 0:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_0);
				else
					return getString(R.string.vehicle_warning_text_0);
			case 1:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_1);
				else
					return getString(R.string.vehicle_warning_text_1);
			case 2:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_2);
				else
					return getString(R.string.vehicle_warning_text_2);
			case 3:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_3);
				else
					return getString(R.string.vehicle_warning_text_3);
			case 4:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_4);
				else
					return getString(R.string.vehicle_warning_text_4);
			case 5:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_5);
				else
					return getString(R.string.vehicle_warning_text_5);
			case 6:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_6);
				else
					return getString(R.string.vehicle_warning_text_6);
			case 7:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_7);
				else
					return getString(R.string.vehicle_warning_text_7);
			case 8:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_8);
				else
					return getString(R.string.vehicle_warning_text_8);
			case 9:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_9);
				else
					return getString(R.string.vehicle_warning_text_9);
			case 10:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_10);
				else
					return getString(R.string.vehicle_warning_text_10);
			case 11:
				if(type == 1)
					return getString(R.string.vehicle_warning_speech_11);
				else
					return getString(R.string.vehicle_warning_text_11);
		}
		// Ids outside 0 to 11 give an empty string.
		return "";
	}

	/**
	 * 设置播放的声音、显示的文本
	 */
	private void setSpeechAndText(){

		// Each alert overwrites the same text view, so only the text for the last new warning
		// stays shown; an empty list leaves the views unchanged.
		if(!alertSequence.isEmpty()){
			for (int i =0;i<alertSequence.size();i++){

				// The views may not be bound yet when an update arrives, so they are only touched
				// once initView has run.
				if(ivSound != null && tvErrIssue != null){
					ivSound.setVisibility(View.VISIBLE);
					tvErrIssue.setVisibility(View.VISIBLE);
					tvErrIssue.setText(getSpeechOrShowText(alertSequence.get(i), 2));
				}
			}
		}
	}

	/**
	 * 获取需要播放的语音 的序列号
	 */
	private  ArrayList<Integer> getPlaySequence(ArrayList<BasicJLDatastreamBean> dataList){
		ArrayList<Integer> sequence = new ArrayList<Integer>();
		Boolean bLeft = false,bRight= false;
		for (BasicJLDatastreamBean instance:dataList){
			if(!instance.isVolWarning()) continue;
			switch (instance.getDsID()){
				case 6:
					sequence.add(0);
					break;
				case 17:
					sequence.add(1);
					break;
				case 25:
				case 26:
				case 27:
				case 51:
				case 52:
				case 53:
				case 54:
					if(!sequence.contains(2))
						sequence.add(2);
					break;
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
					if(!sequence.contains(3))
						sequence.add(3);
					break;
				case 44:
					sequence.add(4);
					break;
				case 77:
				case 78:
				case 94:
					if(!sequence.contains(5))
						sequence.add(5);
					break;
				case 95:
				case 96:
				case 97:
				case 98:
					if(!sequence.contains(6))
						sequence.add(6);
					break;
				case 131:
					sequence.add(7);
					break;
				// Gives 8 only when bLeft and bRight are both true, otherwise 9.
				case 132:
					if(bLeft && bRight)
						sequence.add(8);
					else
						sequence.add(9);
					break;
				case 184:
				case 185:
				case 186:
				case 187:
				case 188:
				case 189:
					if(bLeft && bRight && !sequence.contains(10)){
						sequence.add(10);
					}else {
						if(!sequence.contains(11))
							sequence.add(11);
					}

					break;
			}
		}
		return sequence;
	}

	/**
	 * Compares the new warning ids with those already active and returns only the ones that just
	 * appeared, so each warning is announced once while it stays on. oldSequence is updated in
	 * place to the new active set. Example: old [0,3], new [3,5] gives [5] and leaves old as
	 * [3,5]; an empty or null new list clears old and returns an empty list.
	 */
	public ArrayList<Integer> doWithWarningData(ArrayList<Integer> oldSequence,ArrayList<Integer> newSequence){
		ArrayList<Integer> alertSequence = new ArrayList<Integer>();

		if (newSequence == null || newSequence.size() == 0){
			if (oldSequence != null && oldSequence.size() != 0)
				oldSequence.clear();
			return alertSequence;
		}else if (oldSequence.size() == 0){
			for (int i=0;i<newSequence.size();i++){
				oldSequence.add(newSequence.get(i));
				alertSequence.add(newSequence.get(i));
			}
		}else {
			// Ids to drop are gathered first and removed only after the add loop, so the
			// contains() checks below still see the old set.
			ArrayList<Integer> deleteSequence = new ArrayList<Integer>();
			for (int i = 0;i<oldSequence.size();i++){
				if(!newSequence.contains(oldSequence.get(i))){
					deleteSequence.add(oldSequence.get(i));
				}
			}

			for(int i=0;i<newSequence.size();i++){
				if (!oldSequence.contains(newSequence.get(i))){
					oldSequence.add(newSequence.get(i));
					alertSequence.add(newSequence.get(i));
				}
			}

			for (int i=0;i<deleteSequence.size();i++){
				// deleteSequence holds Integer objects, so this removes by value, not by index.
				oldSequence.remove(deleteSequence.get(i));
			}
		}

		return alertSequence;
	}
}
