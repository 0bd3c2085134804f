/*
 * Shows a live vehicle data screen: the car's identity at the top, a list of data-stream readings,
 * and a warning text with a sound icon for readings flagged as warnings. Setup runs in
 * onActivityCreated. It reads the first readings and the data type from the fragment arguments,
 * registers the fragment for later batches, builds the fixed catalogue of displayable items, binds
 * the views and shows any warning text. Each later batch arrives through updateVehicleDataStream.
 * There getPlaySequence and doWithWarningData reduce the batch to the warnings not already active,
 * a "82" feedback message is sent, and the adapter gets the new readings. oldSequence is the state
 * carried between batches, and bBackOnclick carries a key press from onKeyDown into the next
 * batch's feedback.
 */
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

/**
 * getCallBack, setTitle and mContext, used throughout, come from BaseDiagnoseFragment rather than
 * from this class.
 */
public class VehiclesDataStreamFragment extends BaseDiagnoseFragment {
	/**
	 * Root view inflated in onCreateFragmentView. initView finds every child view through it, so
	 * it stays null until onCreateFragmentView has run.
	 */
	private View view;
	/**
	 * These identity views are filled once in initView from the shared DiagCarInfo, and later data
	 * batches do not change them.
	 */
	private TextView tvVin;
	private TextView tvMake;
	private TextView tvYear;
	private TextView tvProductNum;
	
	/**
	 * At most one of the two car name views is visible at a time. initView chooses by device
	 * locale and by whether a Chinese display name exists.
	 */
	private TextView tvCarNameZh;
	private TextView tvCarNameEn;
	/**
	 * Bound to mAdapter in initView; the rows come from the adapter's view of both mDataList and
	 * vehicleDataList.
	 */
	private ListView lvVehicleData;
	/**
	 * Latest batch of readings. Each updateVehicleDataStream call replaces the reference outright,
	 * and getPlaySequence iterates it, so it must be non-null whenever it is passed there.
	 */
	private ArrayList<BasicJLDatastreamBean> mDataList;
	
	/**
	 * Fixed catalogue of displayable items, filled by initDataList in the order its blocks appear.
	 * The code here only appends to it and never removes entries.
	 */
	private LinkedList<VehicleData> vehicleDataList = new LinkedList<>();
	/**
	 * Built once in initView. Later batches reach it through setDataForUpdate, not by building a
	 * new adapter.
	 */
	private VehiclesDataStreamAdapter mAdapter;
	/**
	 * Taken first from the "DataType" argument and overwritten by every update. The adapter
	 * receives it only in its constructor, and setDataForUpdate is not passed it.
	 */
	private String mDataType;
	private CarIconUtils carIconUtils;

	/**
	 * Warning text view. setSpeechAndText makes it visible and sets its text, and nothing in this
	 * class hides it again.
	 */
	private TextView tvErrIssue;
	/**
	 * Warning ids active as of the last batch. doWithWarningData edits this list in place rather
	 * than replacing it, which is how state survives from one batch to the next.
	 */
	ArrayList<Integer> oldSequence = new ArrayList<Integer>();
	/**
	 * Warning ids that became active in the most recent batch only. It is recomputed before every
	 * setSpeechAndText call.
	 */
	ArrayList<Integer> alertSequence = new ArrayList<Integer>();
	/**
	 * Sound icon beside the warning text; setSpeechAndText only ever sets it to visible.
	 */
	private ImageView ivSound;
	/**
	 * Set by onKeyDown for any key. The next updateVehicleDataStream clears it and sends 0 instead
	 * of 1 as the last byte of its feedback.
	 */
	private boolean bBackOnclick=false;

	/**
	 * Passing false keeps the inflater from adding the view to container itself; placing the
	 * returned view is left to the caller. The reference is kept in view for initView.
	 */
	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.fragment_vehicles_datastream,container,false);
		return view;
	}

	/**
	 * Only forwards to the superclass and adds no behaviour of its own.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * The steps run in a fixed order. Readings and warnings come from the arguments first.
	 * initDataList fills the catalogue before initView wraps it in the adapter, and
	 * setSpeechAndText runs last because it needs the views that initView looks up.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments can be absent. In that case mDataList and mDataType stay null and no warnings
		// are computed for the first screen.
		Bundle bundle=getArguments();
		if (bundle != null) {
			// The cast is unchecked, so the "InputData" entry must really be an ArrayList of
			// BasicJLDatastreamBean or a later use fails.
			mDataList=(ArrayList<BasicJLDatastreamBean>)bundle.getSerializable("InputData");
			mDataType=bundle.getString("DataType");
			// On this first call oldSequence is empty, so every warning found becomes an alert;
			// readings that produce [0,3] give alertSequence [0,3]. A missing "InputData" entry
			// makes getPlaySequence fail, because it iterates the list.
			alertSequence = doWithWarningData(oldSequence, getPlaySequence(mDataList));
		}
		// From here on, new batches arrive through this fragment's updateVehicleDataStream.
		getCallBack().setOnDataUpdateListener(this);
		// Must come before initView, because the adapter built there is given vehicleDataList. Its
		// getString calls also need the fragment attached, which holds at this point in the
		// lifecycle.
		initDataList();
		initView();
		setSpeechAndText();
	}

	/**
	 * Looks up every view, fills in the car identity, picks how the car name is shown, then
	 * creates the adapter and attaches it to the list view.
	 */
	private void initView(){
		setTitle(R.string.vehicle_data);
		// Every lookup goes through view, so these calls fail if onCreateFragmentView has not
		// stored the root yet.
		tvVin=(TextView)view.findViewById(R.id.tv_vehicle_vin_content);
		tvMake=(TextView)view.findViewById(R.id.tv_vehicle_make_content);
		tvYear=(TextView)view.findViewById(R.id.tv_vehicle_year_content);
		tvProductNum=(TextView)view.findViewById(R.id.tv_vehicle_sn_content);
		tvCarNameZh =(TextView)view.findViewById(R.id.tv_car_name_zh);
		tvCarNameEn =(TextView)view.findViewById(R.id.tv_car_name_en);
		tvErrIssue = (TextView) view.findViewById(R.id.tv_show_question_text);
		ivSound = (ImageView) view.findViewById(R.id.iv_play_question_sound);
		lvVehicleData=(ListView)view.findViewById(R.id.lv_vehicle_data);
		// The vehicle identity comes from the DiagnoseUtils singleton, not from the fragment
		// arguments. info is used below without a null check, so it must already be set when this
		// screen opens.
		DiagCarInfo info = DiagnoseUtils.getInstance().getmDiagCarInfo();
		
		carIconUtils = CarIconUtils.getInstance(mContext);
		// VIN, series, year and serial number are shown exactly as stored, with no formatting.
		tvVin.setText(info.getVin());
		tvMake.setText(info.getCar_series());
		tvYear.setText(info.getYear());
		tvProductNum.setText(info.getSerialNo());
		// The icon record is looked up by the diagnostic package id. carIcon is dereferenced below
		// without a check, so the lookup has to return an object.
		CarIcon carIcon = carIconUtils.getCarIconBySoftId(info.getPackageId());
		// The Chinese name is used only when the locale is Chinese and that name is non-empty.
		// Every other case, including a Chinese locale with an empty Chinese name, takes the
		// English branch.
		if(Tools.isChineseLocal() && !StringUtils.isEmpty(carIcon.zhShowName) ){
			tvCarNameZh.setText(carIcon.zhShowName);
			tvCarNameEn.setVisibility(View.GONE);
			tvCarNameZh.setVisibility(View.VISIBLE);
		}else{
			tvCarNameEn.setVisibility(View.VISIBLE);
			tvCarNameZh.setVisibility(View.GONE);
			// This uppercase copy is used for splitting and for measuring length.
			// Locale.getDefault makes it follow the device language, and uppercasing can change
			// the length in some languages, for example German ß becoming SS.
			String fullName = carIcon.getName().toUpperCase(Locale.getDefault());
			// A name with a bracket is split at its first "(" into two lines, and the bracket
			// starts the second line. "ABC(XYZ)" becomes "ABC" and "(XYZ)".
			if(fullName.contains("(")){
				String one = fullName.substring(0, fullName.indexOf("("));
				String two = fullName.substring(fullName.indexOf("("),fullName.length());
				// "\r\n" breaks the text onto two lines in the TextView. Any space just before the
				// bracket stays at the end of the first line.
				String showName = one+"\r\n"+two;
				tvCarNameEn.setText(showName);
				// The size follows the longer of the two lines, in sp as setTextSize(float) uses.
				// It is 17 if either part exceeds 11 characters, 19 if either exceeds 9, and 20
				// otherwise. For "ABCDEFGHIJ(XY)" the parts are 10 and 4 long, so the size is 19.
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
				// Plain names have one more step, with 16 above 14 characters. A 15-character name
				// gets 16, a 12-character name 17, a 10-character name 19, and an 8-character name
				// 22.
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
			// Only the bracket branch has set the text so far. The other two branches get the name
			// here in its original case, so for them the uppercase copy served only for measuring.
			if(!fullName.contains("(")){
				tvCarNameEn.setText(carIcon.getName());
			}
		}


		// The adapter is given both the incoming readings and the fixed catalogue. mDataList is
		// still null at this point if the fragment was opened without arguments.
		mAdapter=new VehiclesDataStreamAdapter(mDataList, vehicleDataList, mContext, mDataType);
		lvVehicleData.setAdapter(mAdapter);
	}

	/**
	 * Receives each new batch through the listener registered in onActivityCreated. It replaces
	 * the readings, works out which warnings are new, reports back with a "82" message, then
	 * refreshes the list.
	 */
	@Override
	public void updateVehicleDataStream(String dataType, ArrayList<BasicJLDatastreamBean> mDataList) {
		mDataType=dataType;
		// Only the reference is stored, and the same list object is handed to the adapter further
		// down.
		this.mDataList=mDataList;
		// The batch is compared with oldSequence from the previous batch. If the last batch gave
		// [2,5] and this one gives [5,9], only 9 is new: alertSequence becomes [9] and oldSequence
		// ends as [5,9].
		alertSequence = doWithWarningData(oldSequence, getPlaySequence(mDataList));
		// When this batch brings no new warning, setSpeechAndText changes nothing, so the text
		// from an earlier batch stays on screen.
		setSpeechAndText();
		// Last byte of the feedback payload. It is 1 normally and 0 for the first batch after a
		// key press recorded by onKeyDown.
		int isFront=1;
		if (bBackOnclick)
		{
			// Clearing the flag here means only one batch reports 0. The next batch goes back to 1
			// unless another key press comes in first.
			bBackOnclick=false;
			isFront=0;
		}
		// Same payload as in onResume except for the last byte, so with no key press pending the
		// two messages are identical.
		getCallBack().SendByteDataFeedbackMessage("82",new byte[]{0x00,0x00,0x01,(byte)isFront});
		// Only the readings are passed; the adapter keeps whatever data type it was built with.
		mAdapter.setDataForUpdate(this.mDataList);
		// Debug logging only. It recomputes the play sequence twice more from the same list under
		// the tag "wxt". Because getPlaySequence leaves oldSequence alone, this changes no state.
		if (!getPlaySequence(mDataList).isEmpty()) Log.d("wxt",""+getPlaySequence(mDataList).toString());
	}

	/**
	 * Sets the flag for every key code, not only back, before delegating. The return value is
	 * whatever the superclass decides.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		bBackOnclick=true;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends the "82" feedback with last byte 1 on every resume. It ignores bBackOnclick, which
	 * stays set if a key press is pending.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getCallBack().SendByteDataFeedbackMessage("82",new byte[]{0x00,0x00,0x01,0x01});
	}

	/**
	 * 获取文字、播放的声音
	 * @param warningId 警告序号
	 * @param type 1为语音提示；其他为文字提示
	 */
	private String getSpeechOrShowText(int warningId,int type){
		// Maps the twelve warning ids 0 to 11 produced by getPlaySequence to string resources. Any
		// other id leaves the switch and gets the empty string.
		switch (warningId){
			case 0:
				// Only type 1 selects the speech string. setSpeechAndText passes 2, so the calls
				// shown here always take the text variant.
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
			// Ids 8 and 9 both come from dsID 132 in getPlaySequence; the bLeft and bRight flags
			// there decide between them.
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
			// Ids 10 and 11 both come from dsIDs 184 to 189 in getPlaySequence.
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
		// Reached for any id outside 0 to 11. If a caller showed this, tvErrIssue would go blank.
		return "";
	}

	/**
	 * 设置播放的声音、显示的文本
	 */
	private void setSpeechAndText(){

		// With an empty alertSequence the method does nothing. It neither hides the icon nor
		// clears the text, so both keep their earlier state.
		if(!alertSequence.isEmpty()){
			// Each pass overwrites the text, so when several warnings are new at once only the
			// last one stays visible. For alertSequence [1,4], the text for 4 is what remains.
			for (int i =0;i<alertSequence.size();i++){

				// Both views are null until initView has run. This check skips the drawing in that
				// case instead of failing.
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
		// Warning ids appear in the order of the readings, each added at the first flagged reading
		// that produces it.
		ArrayList<Integer> sequence = new ArrayList<Integer>();
		// Both flags start false and nothing in this method assigns them. As written, dsID 132
		// therefore always adds 9 and dsIDs 184 to 189 add 11.
		Boolean bLeft = false,bRight= false;
		// dataList must not be null; the enhanced for loop dereferences it.
		for (BasicJLDatastreamBean instance:dataList){
			// Readings whose isVolWarning is false are skipped. A flagged reading whose dsID is
			// not listed in the switch adds nothing either.
			if(!instance.isVolWarning()) continue;
			switch (instance.getDsID()){
				// The single-id cases 6, 17, 44, 131 and 132 add without a contains check. Two
				// flagged readings with dsID 6 give [0,0].
				case 6:
					sequence.add(0);
					break;
				case 17:
					sequence.add(1);
					break;
				// Grouped dsIDs share one warning id and add it only once. Flagged readings for
				// 25, 52 and 27 still give a single 2.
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
				// The same once-only rule applies to dsIDs 38 to 43, which all map to 3.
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
				// dsIDs 77, 78 and 94 all map to 5, added once.
				case 77:
				case 78:
				case 94:
					if(!sequence.contains(5))
						sequence.add(5);
					break;
				// dsIDs 95 to 98 all map to 6, added once.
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
				// Adds 8 only when both flags are set; with their starting values this case adds
				// 9.
				case 132:
					if(bLeft && bRight)
						sequence.add(8);
					else
						sequence.add(9);
					break;
				// The contains(10) test is part of the condition. Once 10 is present, a later
				// reading from this group drops to the else branch and adds 11 unless 11 is
				// already there.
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
		// Empty when no reading is flagged or none has a listed dsID. doWithWarningData then
		// clears oldSequence.
		return sequence;
	}

	/**
	 * Returns the ids in newSequence that were not in oldSequence, and rewrites oldSequence in
	 * place to hold newSequence's ids. Successive calls therefore report a warning only in the
	 * batch where it first appears.
	 */
	public ArrayList<Integer> doWithWarningData(ArrayList<Integer> oldSequence,ArrayList<Integer> newSequence){
		// This local result shadows the field of the same name. Callers store the return value
		// back into that field themselves.
		ArrayList<Integer> alertSequence = new ArrayList<Integer>();

		// Null or empty new input clears the remembered set. A warning that disappears and later
		// returns is therefore reported again.
		if (newSequence == null || newSequence.size() == 0){
			// The null check guards only the clear. The branches below use oldSequence without
			// one, so it must be non-null whenever newSequence has entries.
			if (oldSequence != null && oldSequence.size() != 0)
				oldSequence.clear();
			return alertSequence;
		}else if (oldSequence.size() == 0){
			for (int i=0;i<newSequence.size();i++){
				oldSequence.add(newSequence.get(i));
				alertSequence.add(newSequence.get(i));
			}
		}else {
			// Ids to forget are collected first and removed only at the end, so the contains
			// checks in the next loop still see the old entries.
			ArrayList<Integer> deleteSequence = new ArrayList<Integer>();
			for (int i = 0;i<oldSequence.size();i++){
				// List.contains compares by Integer.equals, so ids are matched by value rather
				// than by identity.
				if(!newSequence.contains(oldSequence.get(i))){
					deleteSequence.add(oldSequence.get(i));
				}
			}

			for(int i=0;i<newSequence.size();i++){
				// New ids are appended to oldSequence. A repeated id is reported only once,
				// because its first copy is added before the second is checked.
				if (!oldSequence.contains(newSequence.get(i))){
					oldSequence.add(newSequence.get(i));
					alertSequence.add(newSequence.get(i));
				}
			}

			for (int i=0;i<deleteSequence.size();i++){
				// get(i) returns an Integer, so this calls remove(Object) and drops the first
				// element equal to that value, not the element at that index. With oldSequence
				// [2,5,9] and deleteSequence [2], the result is [5,9].
				oldSequence.remove(deleteSequence.get(i));
			}
		}

		// Empty when the new batch holds nothing beyond what was already remembered.
		return alertSequence;
	}

    /**
     * Fills the list with the known vehicle data items.
     */
    private void initDataList() {

        // Every block builds one VehicleData and appends it, so the list order is the order of the
        // blocks. hasUnit true always goes with a non-empty unit string and false with an empty
        // one. The ids run 1 to 189 without gaps before the later blocks start.
        VehicleData data1 = new VehicleData();
        data1.setId(1);
        data1.setTitle(getString(R.string.vehicle_data_1));
        data1.setHasUnit(false);
        data1.setUnit("");
        data1.setResultType(0);
        data1.setReadFrequency(1);
        vehicleDataList.add(data1);

        // First entry with resultType 1. Like most resultType 1 entries, it has no unit.
        VehicleData data2 = new VehicleData();
        data2.setId(2);
        data2.setTitle(getString(R.string.vehicle_data_2));
        data2.setHasUnit(false);
        data2.setUnit("");
        data2.setResultType(1);
        data2.setReadFrequency(1);
        vehicleDataList.add(data2);

        // First entry with a unit. The unit string is stored as written and is not localised by
        // this method.
        VehicleData data3 = new VehicleData();
        data3.setId(3);
        data3.setTitle(getString(R.string.vehicle_data_3));
        data3.setHasUnit(true);
        data3.setUnit("l/100km");
        data3.setResultType(0);
        data3.setReadFrequency(1);
        vehicleDataList.add(data3);

        // Uses readFrequency 1 like every entry from id 1 to id 36.
        VehicleData data4 = new VehicleData();
        data4.setId(4);
        data4.setTitle(getString(R.string.vehicle_data_4));
        data4.setHasUnit(true);
        data4.setUnit("RPM");
        data4.setResultType(0);
        data4.setReadFrequency(1);
        vehicleDataList.add(data4);

        // One of several km/h entries in this first run; ids 12 to 15 below use the same unit.
        VehicleData data5 = new VehicleData();
        data5.setId(5);
        data5.setTitle(getString(R.string.vehicle_data_5));
        data5.setHasUnit(true);
        data5.setUnit("km/h");
        data5.setResultType(0);
        data5.setReadFrequency(1);
        vehicleDataList.add(data5);

        // The only resultType 2 in this part of the list, where the neighbours use 0 or 1. The
        // number 6 is also the dsID that getPlaySequence turns into warning 0.
        VehicleData data6 = new VehicleData();
        data6.setId(6);
        data6.setTitle(getString(R.string.vehicle_data_6));
        data6.setHasUnit(false);
        data6.setUnit("");
        data6.setResultType(2);
        data6.setReadFrequency(1);
        vehicleDataList.add(data6);

        // "%" entries pair hasUnit true with resultType 0, as numeric entries with a unit do
        // throughout.
        VehicleData data7 = new VehicleData();
        data7.setId(7);
        data7.setTitle(getString(R.string.vehicle_data_7));
        data7.setHasUnit(true);
        data7.setUnit("%");
        data7.setResultType(0);
        data7.setReadFrequency(1);
        vehicleDataList.add(data7);

        // Uses the plain degree sign "°", a different character from the "℃" used for temperature
        // entries further down.
        VehicleData data8 = new VehicleData();
        data8.setId(8);
        data8.setTitle(getString(R.string.vehicle_data_8));
        data8.setHasUnit(true);
        data8.setUnit("°");
        data8.setResultType(0);
        data8.setReadFrequency(1);
        vehicleDataList.add(data8);

        // The "g/s" unit here appears again later at id 5159.
        VehicleData data9 = new VehicleData();
        data9.setId(9);
        data9.setTitle(getString(R.string.vehicle_data_9));
        data9.setHasUnit(true);
        data9.setUnit("g/s");
        data9.setResultType(0);
        data9.setReadFrequency(1);
        vehicleDataList.add(data9);

        // Another "%" entry with resultType 0 and readFrequency 1.
        VehicleData data10 = new VehicleData();
        data10.setId(10);
        data10.setTitle(getString(R.string.vehicle_data_10));
        data10.setHasUnit(true);
        data10.setUnit("%");
        data10.setResultType(0);
        data10.setReadFrequency(1);
        vehicleDataList.add(data10);

        // kPa entries also appear later in repeating groups around ids 58 to 69 and 4610 to 4639.
        VehicleData data11 = new VehicleData();
        data11.setId(11);
        data11.setTitle(getString(R.string.vehicle_data_11));
        data11.setHasUnit(true);
        data11.setUnit("kPa");
        data11.setResultType(0);
        data11.setReadFrequency(1);
        vehicleDataList.add(data11);

        // Ids 12 to 15 are four consecutive km/h entries with identical settings apart from id and
        // title.
        VehicleData data12 = new VehicleData();
        data12.setId(12);
        data12.setTitle(getString(R.string.vehicle_data_12));
        data12.setHasUnit(true);
        data12.setUnit("km/h");
        data12.setResultType(0);
        data12.setReadFrequency(1);
        vehicleDataList.add(data12);

        VehicleData data13 = new VehicleData();
        data13.setId(13);
        data13.setTitle(getString(R.string.vehicle_data_13));
        data13.setHasUnit(true);
        data13.setUnit("km/h");
        data13.setResultType(0);
        data13.setReadFrequency(1);
        vehicleDataList.add(data13);

        VehicleData data14 = new VehicleData();
        data14.setId(14);
        data14.setTitle(getString(R.string.vehicle_data_14));
        data14.setHasUnit(true);
        data14.setUnit("km/h");
        data14.setResultType(0);
        data14.setReadFrequency(1);
        vehicleDataList.add(data14);

        VehicleData data15 = new VehicleData();
        data15.setId(15);
        data15.setTitle(getString(R.string.vehicle_data_15));
        data15.setHasUnit(true);
        data15.setUnit("km/h");
        data15.setResultType(0);
        data15.setReadFrequency(1);
        vehicleDataList.add(data15);

        // Starts a run, ids 16 to 28, of resultType 1 entries with no unit and readFrequency 1.
        VehicleData data16 = new VehicleData();
        data16.setId(16);
        data16.setTitle(getString(R.string.vehicle_data_16));
        data16.setHasUnit(false);
        data16.setUnit("");
        data16.setResultType(1);
        data16.setReadFrequency(1);
        vehicleDataList.add(data16);


        // The number 17 is also the dsID that getPlaySequence turns into warning 1.
        VehicleData data17 = new VehicleData();
        data17.setId(17);
        data17.setTitle(getString(R.string.vehicle_data_17));
        data17.setHasUnit(false);
        data17.setUnit("");
        data17.setResultType(1);
        data17.setReadFrequency(1);
        vehicleDataList.add(data17);

        VehicleData data18 = new VehicleData();
        data18.setId(18);
        data18.setTitle(getString(R.string.vehicle_data_18));
        data18.setHasUnit(false);
        data18.setUnit("");
        data18.setResultType(1);
        data18.setReadFrequency(1);
        vehicleDataList.add(data18);

        VehicleData data19 = new VehicleData();
        data19.setId(19);
        data19.setTitle(getString(R.string.vehicle_data_19));
        data19.setHasUnit(false);
        data19.setUnit("");
        data19.setResultType(1);
        data19.setReadFrequency(1);
        vehicleDataList.add(data19);

        VehicleData data20= new VehicleData();
        data20.setId(20);
        data20.setTitle(getString(R.string.vehicle_data_20));
        data20.setHasUnit(false);
        data20.setUnit("");
        data20.setResultType(1);
        data20.setReadFrequency(1);
        vehicleDataList.add(data20);

        VehicleData data21 = new VehicleData();
        data21.setId(21);
        data21.setTitle(getString(R.string.vehicle_data_21));
        data21.setHasUnit(false);
        data21.setUnit("");
        data21.setResultType(1);
        data21.setReadFrequency(1);
        vehicleDataList.add(data21);

        VehicleData data22= new VehicleData();
        data22.setId(22);
        data22.setTitle(getString(R.string.vehicle_data_22));
        data22.setHasUnit(false);
        data22.setUnit("");
        data22.setResultType(1);
        data22.setReadFrequency(1);
        vehicleDataList.add(data22);

        VehicleData data23= new VehicleData();
        data23.setId(23);
        data23.setTitle(getString(R.string.vehicle_data_23));
        data23.setHasUnit(false);
        data23.setUnit("");
        data23.setResultType(1);
        data23.setReadFrequency(1);
        vehicleDataList.add(data23);

        VehicleData data24= new VehicleData();
        data24.setId(24);
        data24.setTitle(getString(R.string.vehicle_data_24));
        data24.setHasUnit(false);
        data24.setUnit("");
        data24.setResultType(1);
        data24.setReadFrequency(1);
        vehicleDataList.add(data24);

        // Ids 25 to 27 are the same numbers that getPlaySequence groups, with 51 to 54, into
        // warning 2.
        VehicleData data25= new VehicleData();
        data25.setId(25);
        data25.setTitle(getString(R.string.vehicle_data_25));
        data25.setHasUnit(false);
        data25.setUnit("");
        data25.setResultType(1);
        data25.setReadFrequency(1);
        vehicleDataList.add(data25);

        VehicleData data26= new VehicleData();
        data26.setId(26);
        data26.setTitle(getString(R.string.vehicle_data_26));
        data26.setHasUnit(false);
        data26.setUnit("");
        data26.setResultType(1);
        data26.setReadFrequency(1);
        vehicleDataList.add(data26);

        VehicleData data27= new VehicleData();
        data27.setId(27);
        data27.setTitle(getString(R.string.vehicle_data_27));
        data27.setHasUnit(false);
        data27.setUnit("");
        data27.setResultType(1);
        data27.setReadFrequency(1);
        vehicleDataList.add(data27);

        VehicleData data28= new VehicleData();
        data28.setId(28);
        data28.setTitle(getString(R.string.vehicle_data_28));
        data28.setHasUnit(false);
        data28.setUnit("");
        data28.setResultType(1);
        data28.setReadFrequency(1);
        vehicleDataList.add(data28);

        // The first entry measured in volts; hasUnit is true with the unit "V".
        VehicleData data29= new VehicleData();
        data29.setId(29);
        data29.setTitle(getString(R.string.vehicle_data_29));
        data29.setHasUnit(true);
        data29.setUnit("V");
        data29.setResultType(0);
        data29.setReadFrequency(1);
        vehicleDataList.add(data29);

        // The only ampere entry before id 5125, which also uses "A".
        VehicleData data30= new VehicleData();
        data30.setId(30);
        data30.setTitle(getString(R.string.vehicle_data_30));
        data30.setHasUnit(true);
        data30.setUnit("A");
        data30.setResultType(0);
        data30.setReadFrequency(1);
        vehicleDataList.add(data30);

        // The unit is the single character "℃" rather than a degree sign followed by C.
        VehicleData data31= new VehicleData();
        data31.setId(31);
        data31.setTitle(getString(R.string.vehicle_data_31));
        data31.setHasUnit(true);
        data31.setUnit("℃");
        data31.setResultType(0);
        data31.setReadFrequency(1);
        vehicleDataList.add(data31);

        VehicleData data32= new VehicleData();
        data32.setId(32);
        data32.setTitle(getString(R.string.vehicle_data_32));
        data32.setHasUnit(true);
        data32.setUnit("℃");
        data32.setResultType(0);
        data32.setReadFrequency(1);
        vehicleDataList.add(data32);

        // Ids 33 and 34 are numeric (resultType 0) yet have no unit: hasUnit false with an empty
        // unit string.
        VehicleData data33= new VehicleData();
        data33.setId(33);
        data33.setTitle(getString(R.string.vehicle_data_33));
        data33.setHasUnit(false);
        data33.setUnit("");
        data33.setResultType(0);
        data33.setReadFrequency(1);
        vehicleDataList.add(data33);

        VehicleData data34= new VehicleData();
        data34.setId(34);
        data34.setTitle(getString(R.string.vehicle_data_34));
        data34.setHasUnit(false);
        data34.setUnit("");
        data34.setResultType(0);
        data34.setReadFrequency(1);
        vehicleDataList.add(data34);

        // Id 36, a temperature entry, is the last one with readFrequency 1 before the value rises
        // to 2.
        VehicleData data35= new VehicleData();
        data35.setId(35);
        data35.setTitle(getString(R.string.vehicle_data_35));
        data35.setHasUnit(true);
        data35.setUnit("%");
        data35.setResultType(0);
        data35.setReadFrequency(1);
        vehicleDataList.add(data35);

        VehicleData data36= new VehicleData();
        data36.setId(36);
        data36.setTitle(getString(R.string.vehicle_data_36));
        data36.setHasUnit(true);
        data36.setUnit("℃");
        data36.setResultType(0);
        data36.setReadFrequency(1);
        vehicleDataList.add(data36);

        // readFrequency changes to 2 here and stays 2 through id 57.
        VehicleData data37= new VehicleData();
        data37.setId(37);
        data37.setTitle(getString(R.string.vehicle_data_37));
        data37.setHasUnit(false);
        data37.setUnit("");
        data37.setResultType(1);
        data37.setReadFrequency(2);
        vehicleDataList.add(data37);

        // Ids 38 to 43 are the same numbers that getPlaySequence groups into warning 3.
        VehicleData data38= new VehicleData();
        data38.setId(38);
        data38.setTitle(getString(R.string.vehicle_data_38));
        data38.setHasUnit(false);
        data38.setUnit("");
        data38.setResultType(1);
        data38.setReadFrequency(2);
        vehicleDataList.add(data38);

        VehicleData data39= new VehicleData();
        data39.setId(39);
        data39.setTitle(getString(R.string.vehicle_data_39));
        data39.setHasUnit(false);
        data39.setUnit("");
        data39.setResultType(1);
        data39.setReadFrequency(2);
        vehicleDataList.add(data39);

        VehicleData data40= new VehicleData();
        data40.setId(40);
        data40.setTitle(getString(R.string.vehicle_data_40));
        data40.setHasUnit(false);
        data40.setUnit("");
        data40.setResultType(1);
        data40.setReadFrequency(2);
        vehicleDataList.add(data40);

        VehicleData data41= new VehicleData();
        data41.setId(41);
        data41.setTitle(getString(R.string.vehicle_data_41));
        data41.setHasUnit(false);
        data41.setUnit("");
        data41.setResultType(1);
        data41.setReadFrequency(2);
        vehicleDataList.add(data41);

        VehicleData data42= new VehicleData();
        data42.setId(42);
        data42.setTitle(getString(R.string.vehicle_data_42));
        data42.setHasUnit(false);
        data42.setUnit("");
        data42.setResultType(1);
        data42.setReadFrequency(2);
        vehicleDataList.add(data42);

        VehicleData data43= new VehicleData();
        data43.setId(43);
        data43.setTitle(getString(R.string.vehicle_data_43));
        data43.setHasUnit(false);
        data43.setUnit("");
        data43.setResultType(1);
        data43.setReadFrequency(2);
        vehicleDataList.add(data43);

        // The number 44 is also the dsID that getPlaySequence maps alone to warning 4.
        VehicleData data44= new VehicleData();
        data44.setId(44);
        data44.setTitle(getString(R.string.vehicle_data_44));
        data44.setHasUnit(false);
        data44.setUnit("");
        data44.setResultType(1);
        data44.setReadFrequency(2);
        vehicleDataList.add(data44);

        // Ids 45 to 50 are six consecutive "%" entries with resultType 0 and readFrequency 2.
        VehicleData data45= new VehicleData();
        data45.setId(45);
        data45.setTitle(getString(R.string.vehicle_data_45));
        data45.setHasUnit(true);
        data45.setUnit("%");
        data45.setResultType(0);
        data45.setReadFrequency(2);
        vehicleDataList.add(data45);

        VehicleData data46= new VehicleData();
        data46.setId(46);
        data46.setTitle(getString(R.string.vehicle_data_46));
        data46.setHasUnit(true);
        data46.setUnit("%");
        data46.setResultType(0);
        data46.setReadFrequency(2);
        vehicleDataList.add(data46);

        VehicleData data47= new VehicleData();
        data47.setId(47);
        data47.setTitle(getString(R.string.vehicle_data_47));
        data47.setHasUnit(true);
        data47.setUnit("%");
        data47.setResultType(0);
        data47.setReadFrequency(2);
        vehicleDataList.add(data47);

        VehicleData data48= new VehicleData();
        data48.setId(48);
        data48.setTitle(getString(R.string.vehicle_data_48));
        data48.setHasUnit(true);
        data48.setUnit("%");
        data48.setResultType(0);
        data48.setReadFrequency(2);
        vehicleDataList.add(data48);

        VehicleData data49= new VehicleData();
        data49.setId(49);
        data49.setTitle(getString(R.string.vehicle_data_49));
        data49.setHasUnit(true);
        data49.setUnit("%");
        data49.setResultType(0);
        data49.setReadFrequency(2);
        vehicleDataList.add(data49);

        VehicleData data50= new VehicleData();
        data50.setId(50);
        data50.setTitle(getString(R.string.vehicle_data_50));
        data50.setHasUnit(true);
        data50.setUnit("%");
        data50.setResultType(0);
        data50.setReadFrequency(2);
        vehicleDataList.add(data50);

        // Ids 51 to 54 are the same numbers that getPlaySequence places in the warning 2 group
        // along with 25 to 27.
        VehicleData data51= new VehicleData();
        data51.setId(51);
        data51.setTitle(getString(R.string.vehicle_data_51));
        data51.setHasUnit(false);
        data51.setUnit("");
        data51.setResultType(1);
        data51.setReadFrequency(2);
        vehicleDataList.add(data51);

        VehicleData data52= new VehicleData();
        data52.setId(52);
        data52.setTitle(getString(R.string.vehicle_data_52));
        data52.setHasUnit(false);
        data52.setUnit("");
        data52.setResultType(1);
        data52.setReadFrequency(2);
        vehicleDataList.add(data52);

        VehicleData data53= new VehicleData();
        data53.setId(53);
        data53.setTitle(getString(R.string.vehicle_data_53));
        data53.setHasUnit(false);
        data53.setUnit("");
        data53.setResultType(1);
        data53.setReadFrequency(2);
        vehicleDataList.add(data53);

        VehicleData data54= new VehicleData();
        data54.setId(54);
        data54.setTitle(getString(R.string.vehicle_data_54));
        data54.setHasUnit(false);
        data54.setUnit("");
        data54.setResultType(1);
        data54.setReadFrequency(2);
        vehicleDataList.add(data54);

        // Ids 55 and 56 continue the resultType 1 run that began at 51.
        VehicleData data55= new VehicleData();
        data55.setId(55);
        data55.setTitle(getString(R.string.vehicle_data_55));
        data55.setHasUnit(false);
        data55.setUnit("");
        data55.setResultType(1);
        data55.setReadFrequency(2);
        vehicleDataList.add(data55);

        VehicleData data56= new VehicleData();
        data56.setId(56);
        data56.setTitle(getString(R.string.vehicle_data_56));
        data56.setHasUnit(false);
        data56.setUnit("");
        data56.setResultType(1);
        data56.setReadFrequency(2);
        vehicleDataList.add(data56);

        // Uses resultType 3, a value no other entry near it uses. Id 57 is the last with
        // readFrequency 2.
        VehicleData data57= new VehicleData();
        data57.setId(57);
        data57.setTitle(getString(R.string.vehicle_data_57));
        data57.setHasUnit(false);
        data57.setUnit("");
        data57.setResultType(3);
        data57.setReadFrequency(2);
        vehicleDataList.add(data57);

        // readFrequency 3 starts here and lasts through id 73. Ids 58 to 69 form four triples: a
        // kPa entry, a ℃ entry, then a resultType 1 entry with no unit.
        VehicleData data58= new VehicleData();
        data58.setId(58);
        data58.setTitle(getString(R.string.vehicle_data_58));
        data58.setHasUnit(true);
        data58.setUnit("kPa");
        data58.setResultType(0);
        data58.setReadFrequency(3);
        vehicleDataList.add(data58);

        VehicleData data59= new VehicleData();
        data59.setId(59);
        data59.setTitle(getString(R.string.vehicle_data_59));
        data59.setHasUnit(true);
        data59.setUnit("℃");
        data59.setResultType(0);
        data59.setReadFrequency(3);
        vehicleDataList.add(data59);

        VehicleData data60= new VehicleData();
        data60.setId(60);
        data60.setTitle(getString(R.string.vehicle_data_60));
        data60.setHasUnit(false);
        data60.setUnit("");
        data60.setResultType(1);
        data60.setReadFrequency(3);
        vehicleDataList.add(data60);

        // Second kPa, ℃, resultType 1 triple, with the same settings as ids 58 to 60.
        VehicleData data61= new VehicleData();
        data61.setId(61);
        data61.setTitle(getString(R.string.vehicle_data_61));
        data61.setHasUnit(true);
        data61.setUnit("kPa");
        data61.setResultType(0);
        data61.setReadFrequency(3);
        vehicleDataList.add(data61);

        VehicleData data62= new VehicleData();
        data62.setId(62);
        data62.setTitle(getString(R.string.vehicle_data_62));
        data62.setHasUnit(true);
        data62.setUnit("℃");
        data62.setResultType(0);
        data62.setReadFrequency(3);
        vehicleDataList.add(data62);

        VehicleData data63= new VehicleData();
        data63.setId(63);
        data63.setTitle(getString(R.string.vehicle_data_63));
        data63.setHasUnit(false);
        data63.setUnit("");
        data63.setResultType(1);
        data63.setReadFrequency(3);
        vehicleDataList.add(data63);

        VehicleData data64= new VehicleData();
        data64.setId(64);
        data64.setTitle(getString(R.string.vehicle_data_64));
        data64.setHasUnit(true);
        data64.setUnit("kPa");
        data64.setResultType(0);
        data64.setReadFrequency(3);
        vehicleDataList.add(data64);

        VehicleData data65= new VehicleData();
        data65.setId(65);
        data65.setTitle(getString(R.string.vehicle_data_65));
        data65.setHasUnit(true);
        data65.setUnit("℃");
        data65.setResultType(0);
        data65.setReadFrequency(3);
        vehicleDataList.add(data65);

        VehicleData data66= new VehicleData();
        data66.setId(66);
        data66.setTitle(getString(R.string.vehicle_data_66));
        data66.setHasUnit(false);
        data66.setUnit("");
        data66.setResultType(1);
        data66.setReadFrequency(3);
        vehicleDataList.add(data66);

        VehicleData data67= new VehicleData();
        data67.setId(67);
        data67.setTitle(getString(R.string.vehicle_data_67));
        data67.setHasUnit(true);
        data67.setUnit("kPa");
        data67.setResultType(0);
        data67.setReadFrequency(3);
        vehicleDataList.add(data67);

        VehicleData data68= new VehicleData();
        data68.setId(68);
        data68.setTitle(getString(R.string.vehicle_data_68));
        data68.setHasUnit(true);
        data68.setUnit("℃");
        data68.setResultType(0);
        data68.setReadFrequency(3);
        vehicleDataList.add(data68);

        VehicleData data69= new VehicleData();
        data69.setId(69);
        data69.setTitle(getString(R.string.vehicle_data_69));
        data69.setHasUnit(false);
        data69.setUnit("");
        data69.setResultType(1);
        data69.setReadFrequency(3);
        vehicleDataList.add(data69);

        // After the four triples, ids 70 to 73 break the pattern: one ℃ entry, one "%" entry and
        // two unitless numeric entries.
        VehicleData data70= new VehicleData();
        data70.setId(70);
        data70.setTitle(getString(R.string.vehicle_data_70));
        data70.setHasUnit(true);
        data70.setUnit("℃");
        data70.setResultType(0);
        data70.setReadFrequency(3);
        vehicleDataList.add(data70);

        VehicleData data71= new VehicleData();
        data71.setId(71);
        data71.setTitle(getString(R.string.vehicle_data_71));
        data71.setHasUnit(true);
        data71.setUnit("%");
        data71.setResultType(0);
        data71.setReadFrequency(3);
        vehicleDataList.add(data71);

        // Ids 72 and 73 are resultType 0 with no unit, still at readFrequency 3.
        VehicleData data72= new VehicleData();
        data72.setId(72);
        data72.setTitle(getString(R.string.vehicle_data_72));
        data72.setHasUnit(false);
        data72.setUnit("");
        data72.setResultType(0);
        data72.setReadFrequency(3);
        vehicleDataList.add(data72);

        VehicleData data73= new VehicleData();
        data73.setId(73);
        data73.setTitle(getString(R.string.vehicle_data_73));
        data73.setHasUnit(false);
        data73.setUnit("");
        data73.setResultType(0);
        data73.setReadFrequency(3);
        vehicleDataList.add(data73);

        // readFrequency 4 covers only ids 74 and 75.
        VehicleData data74= new VehicleData();
        data74.setId(74);
        data74.setTitle(getString(R.string.vehicle_data_74));
        data74.setHasUnit(true);
        data74.setUnit("%");
        data74.setResultType(0);
        data74.setReadFrequency(4);
        vehicleDataList.add(data74);

        VehicleData data75= new VehicleData();
        data75.setId(75);
        data75.setTitle(getString(R.string.vehicle_data_75));
        data75.setHasUnit(true);
        data75.setUnit("°");
        data75.setResultType(0);
        data75.setReadFrequency(4);
        vehicleDataList.add(data75);

        // readFrequency 5 starts here and runs through id 82.
        VehicleData data76= new VehicleData();
        data76.setId(76);
        data76.setTitle(getString(R.string.vehicle_data_76));
        data76.setHasUnit(false);
        data76.setUnit("");
        data76.setResultType(1);
        data76.setReadFrequency(5);
        vehicleDataList.add(data76);

        // Ids 77 and 78 are the same numbers that getPlaySequence groups with 94 into warning 5.
        VehicleData data77= new VehicleData();
        data77.setId(77);
        data77.setTitle(getString(R.string.vehicle_data_77));
        data77.setHasUnit(true);
        data77.setUnit("L");
        data77.setResultType(0);
        data77.setReadFrequency(5);
        vehicleDataList.add(data77);

        VehicleData data78= new VehicleData();
        data78.setId(78);
        data78.setTitle(getString(R.string.vehicle_data_78));
        data78.setHasUnit(true);
        data78.setUnit("%");
        data78.setResultType(0);
        data78.setReadFrequency(5);
        vehicleDataList.add(data78);

        // Ids 79 and 80 are consecutive km entries.
        VehicleData data79= new VehicleData();
        data79.setId(79);
        data79.setTitle(getString(R.string.vehicle_data_79));
        data79.setHasUnit(true);
        data79.setUnit("km");
        data79.setResultType(0);
        data79.setReadFrequency(5);
        vehicleDataList.add(data79);

        VehicleData data80= new VehicleData();
        data80.setId(80);
        data80.setTitle(getString(R.string.vehicle_data_80));
        data80.setHasUnit(true);
        data80.setUnit("km");
        data80.setResultType(0);
        data80.setReadFrequency(5);
        vehicleDataList.add(data80);

        VehicleData data81= new VehicleData();
        data81.setId(81);
        data81.setTitle(getString(R.string.vehicle_data_81));
        data81.setHasUnit(true);
        data81.setUnit("s");
        data81.setResultType(0);
        data81.setReadFrequency(5);
        vehicleDataList.add(data81);

        VehicleData data82= new VehicleData();
        data82.setId(82);
        data82.setTitle(getString(R.string.vehicle_data_82));
        data82.setHasUnit(false);
        data82.setUnit("");
        data82.setResultType(0);
        data82.setReadFrequency(5);
        vehicleDataList.add(data82);

        // readFrequency 6 starts here and covers ids 83 to 87.
        VehicleData data83= new VehicleData();
        data83.setId(83);
        data83.setTitle(getString(R.string.vehicle_data_83));
        data83.setHasUnit(true);
        data83.setUnit("℃");
        data83.setResultType(0);
        data83.setReadFrequency(6);
        vehicleDataList.add(data83);

        VehicleData data84= new VehicleData();
        data84.setId(84);
        data84.setTitle(getString(R.string.vehicle_data_84));
        data84.setHasUnit(false);
        data84.setUnit("");
        data84.setResultType(1);
        data84.setReadFrequency(6);
        vehicleDataList.add(data84);

        VehicleData data85= new VehicleData();
        data85.setId(85);
        data85.setTitle(getString(R.string.vehicle_data_85));
        data85.setHasUnit(false);
        data85.setUnit("");
        data85.setResultType(1);
        data85.setReadFrequency(6);
        vehicleDataList.add(data85);

        // Uses resultType 4, unlike the resultType 0 and 1 around it.
        VehicleData data86= new VehicleData();
        data86.setId(86);
        data86.setTitle(getString(R.string.vehicle_data_86));
        data86.setHasUnit(false);
        data86.setUnit("");
        data86.setResultType(4);
        data86.setReadFrequency(6);
        vehicleDataList.add(data86);

        VehicleData data87= new VehicleData();
        data87.setId(87);
        data87.setTitle(getString(R.string.vehicle_data_87));
        data87.setHasUnit(false);
        data87.setUnit("");
        data87.setResultType(1);
        data87.setReadFrequency(6);
        vehicleDataList.add(data87);

        // readFrequency 7 starts here and runs through id 103.
        VehicleData data88= new VehicleData();
        data88.setId(88);
        data88.setTitle(getString(R.string.vehicle_data_88));
        data88.setHasUnit(false);
        data88.setUnit("");
        data88.setResultType(0);
        data88.setReadFrequency(7);
        vehicleDataList.add(data88);

        VehicleData data89= new VehicleData();
        data89.setId(89);
        data89.setTitle(getString(R.string.vehicle_data_89));
        data89.setHasUnit(false);
        data89.setUnit("");
        data89.setResultType(1);
        data89.setReadFrequency(7);
        vehicleDataList.add(data89);

        VehicleData data90= new VehicleData();
        data90.setId(90);
        data90.setTitle(getString(R.string.vehicle_data_90));
        data90.setHasUnit(false);
        data90.setUnit("");
        data90.setResultType(1);
        data90.setReadFrequency(7);
        vehicleDataList.add(data90);

        // Ids 91 and 92 are km entries within the readFrequency 7 run.
        VehicleData data91= new VehicleData();
        data91.setId(91);
        data91.setTitle(getString(R.string.vehicle_data_91));
        data91.setHasUnit(true);
        data91.setUnit("km");
        data91.setResultType(0);
        data91.setReadFrequency(7);
        vehicleDataList.add(data91);

        VehicleData data92= new VehicleData();
        data92.setId(92);
        data92.setTitle(getString(R.string.vehicle_data_92));
        data92.setHasUnit(true);
        data92.setUnit("km");
        data92.setResultType(0);
        data92.setReadFrequency(7);
        vehicleDataList.add(data92);

        VehicleData data93= new VehicleData();
        data93.setId(93);
        data93.setTitle(getString(R.string.vehicle_data_93));
        data93.setHasUnit(false);
        data93.setUnit("");
        data93.setResultType(0);
        data93.setReadFrequency(7);
        vehicleDataList.add(data93);

        // The number 94 is the third dsID in getPlaySequence's warning 5 group.
        VehicleData data94= new VehicleData();
        data94.setId(94);
        data94.setTitle(getString(R.string.vehicle_data_94));
        data94.setHasUnit(false);
        data94.setUnit("");
        data94.setResultType(0);
        data94.setReadFrequency(7);
        vehicleDataList.add(data94);

        // Ids 95 to 98 are the same numbers that getPlaySequence groups into warning 6.
        VehicleData data95= new VehicleData();
        data95.setId(95);
        data95.setTitle(getString(R.string.vehicle_data_95));
        data95.setHasUnit(false);
        data95.setUnit("");
        data95.setResultType(0);
        data95.setReadFrequency(7);
        vehicleDataList.add(data95);

        VehicleData data96= new VehicleData();
        data96.setId(96);
        data96.setTitle(getString(R.string.vehicle_data_96));
        data96.setHasUnit(false);
        data96.setUnit("");
        data96.setResultType(0);
        data96.setReadFrequency(7);
        vehicleDataList.add(data96);

        VehicleData data97= new VehicleData();
        data97.setId(97);
        data97.setTitle(getString(R.string.vehicle_data_97));
        data97.setHasUnit(false);
        data97.setUnit("");
        data97.setResultType(0);
        data97.setReadFrequency(7);
        vehicleDataList.add(data97);

        VehicleData data98= new VehicleData();
        data98.setId(98);
        data98.setTitle(getString(R.string.vehicle_data_98));
        data98.setHasUnit(false);
        data98.setUnit("");
        data98.setResultType(0);
        data98.setReadFrequency(7);
        vehicleDataList.add(data98);

        VehicleData data99= new VehicleData();
        data99.setId(99);
        data99.setTitle(getString(R.string.vehicle_data_99));
        data99.setHasUnit(false);
        data99.setUnit("");
        data99.setResultType(0);
        data99.setReadFrequency(7);
        vehicleDataList.add(data99);

        VehicleData data100= new VehicleData();
        data100.setId(100);
        data100.setTitle(getString(R.string.vehicle_data_100));
        data100.setHasUnit(false);
        data100.setUnit("");
        data100.setResultType(0);
        data100.setReadFrequency(7);
        vehicleDataList.add(data100);

        // Ids 101 to 103 close the readFrequency 7 run with resultType 1 and no unit.
        VehicleData data101= new VehicleData();
        data101.setId(101);
        data101.setTitle(getString(R.string.vehicle_data_101));
        data101.setHasUnit(false);
        data101.setUnit("");
        data101.setResultType(1);
        data101.setReadFrequency(7);
        vehicleDataList.add(data101);

        VehicleData data102= new VehicleData();
        data102.setId(102);
        data102.setTitle(getString(R.string.vehicle_data_102));
        data102.setHasUnit(false);
        data102.setUnit("");
        data102.setResultType(1);
        data102.setReadFrequency(7);
        vehicleDataList.add(data102);

        VehicleData data103= new VehicleData();
        data103.setId(103);
        data103.setTitle(getString(R.string.vehicle_data_103));
        data103.setHasUnit(false);
        data103.setUnit("");
        data103.setResultType(1);
        data103.setReadFrequency(7);
        vehicleDataList.add(data103);

        // readFrequency 8 starts here and covers ids 104 to 111.
        VehicleData data104= new VehicleData();
        data104.setId(104);
        data104.setTitle(getString(R.string.vehicle_data_104));
        data104.setHasUnit(true);
        data104.setUnit("kPa");
        data104.setResultType(0);
        data104.setReadFrequency(8);
        vehicleDataList.add(data104);

        // Ids 105 to 107 are three consecutive volt entries.
        VehicleData data105= new VehicleData();
        data105.setId(105);
        data105.setTitle(getString(R.string.vehicle_data_105));
        data105.setHasUnit(true);
        data105.setUnit("V");
        data105.setResultType(0);
        data105.setReadFrequency(8);
        vehicleDataList.add(data105);

        VehicleData data106= new VehicleData();
        data106.setId(106);
        data106.setTitle(getString(R.string.vehicle_data_106));
        data106.setHasUnit(true);
        data106.setUnit("V");
        data106.setResultType(0);
        data106.setReadFrequency(8);
        vehicleDataList.add(data106);

        VehicleData data107= new VehicleData();
        data107.setId(107);
        data107.setTitle(getString(R.string.vehicle_data_107));
        data107.setHasUnit(true);
        data107.setUnit("V");
        data107.setResultType(0);
        data107.setReadFrequency(8);
        vehicleDataList.add(data107);

        VehicleData data108= new VehicleData();
        data108.setId(108);
        data108.setTitle(getString(R.string.vehicle_data_108));
        data108.setHasUnit(false);
        data108.setUnit("");
        data108.setResultType(0);
        data108.setReadFrequency(8);
        vehicleDataList.add(data108);

        VehicleData data109= new VehicleData();
        data109.setId(109);
        data109.setTitle(getString(R.string.vehicle_data_109));
        data109.setHasUnit(false);
        data109.setUnit("");
        data109.setResultType(0);
        data109.setReadFrequency(8);
        vehicleDataList.add(data109);

        VehicleData data110= new VehicleData();
        data110.setId(110);
        data110.setTitle(getString(R.string.vehicle_data_110));
        data110.setHasUnit(false);
        data110.setUnit("");
        data110.setResultType(1);
        data110.setReadFrequency(8);
        vehicleDataList.add(data110);

        VehicleData data111= new VehicleData();
        data111.setId(111);
        data111.setTitle(getString(R.string.vehicle_data_110));
        data111.setHasUnit(false);
        data111.setUnit("");
        data111.setResultType(1);
        data111.setReadFrequency(8);
        vehicleDataList.add(data111);

        // readFrequency 9 starts here and runs through id 137.
        VehicleData data112= new VehicleData();
        data112.setId(112);
        data112.setTitle(getString(R.string.vehicle_data_112));
        data112.setHasUnit(false);
        data112.setUnit("");
        data112.setResultType(0);
        data112.setReadFrequency(9);
        vehicleDataList.add(data112);

        VehicleData data113= new VehicleData();
        data113.setId(113);
        data113.setTitle(getString(R.string.vehicle_data_113));
        data113.setHasUnit(false);
        data113.setUnit("");
        data113.setResultType(0);
        data113.setReadFrequency(9);
        vehicleDataList.add(data113);

        VehicleData data114= new VehicleData();
        data114.setId(114);
        data114.setTitle(getString(R.string.vehicle_data_114));
        data114.setHasUnit(false);
        data114.setUnit("");
        data114.setResultType(0);
        data114.setReadFrequency(9);
        vehicleDataList.add(data114);

        // Unit "ms"; the other time entries in the list use "s".
        VehicleData data115= new VehicleData();
        data115.setId(115);
        data115.setTitle(getString(R.string.vehicle_data_115));
        data115.setHasUnit(true);
        data115.setUnit("ms");
        data115.setResultType(0);
        data115.setReadFrequency(9);
        vehicleDataList.add(data115);

        VehicleData data116= new VehicleData();
        data116.setId(116);
        data116.setTitle(getString(R.string.vehicle_data_116));
        data116.setHasUnit(false);
        data116.setUnit("");
        data116.setResultType(0);
        data116.setReadFrequency(9);
        vehicleDataList.add(data116);

        VehicleData data117= new VehicleData();
        data117.setId(117);
        data117.setTitle(getString(R.string.vehicle_data_117));
        data117.setHasUnit(false);
        data117.setUnit("");
        data117.setResultType(0);
        data117.setReadFrequency(9);
        vehicleDataList.add(data117);

        VehicleData data118= new VehicleData();
        data118.setId(118);
        data118.setTitle(getString(R.string.vehicle_data_118));
        data118.setHasUnit(false);
        data118.setUnit("");
        data118.setResultType(0);
        data118.setReadFrequency(9);
        vehicleDataList.add(data118);

        VehicleData data119= new VehicleData();
        data119.setId(119);
        data119.setTitle(getString(R.string.vehicle_data_119));
        data119.setHasUnit(false);
        data119.setUnit("");
        data119.setResultType(0);
        data119.setReadFrequency(9);
        vehicleDataList.add(data119);

        VehicleData data120= new VehicleData();
        data120.setId(120);
        data120.setTitle(getString(R.string.vehicle_data_120));
        data120.setHasUnit(false);
        data120.setUnit("");
        data120.setResultType(0);
        data120.setReadFrequency(9);
        vehicleDataList.add(data120);

        VehicleData data121= new VehicleData();
        data121.setId(121);
        data121.setTitle(getString(R.string.vehicle_data_121));
        data121.setHasUnit(false);
        data121.setUnit("");
        data121.setResultType(0);
        data121.setReadFrequency(9);
        vehicleDataList.add(data121);

        VehicleData data122= new VehicleData();
        data122.setId(122);
        data122.setTitle(getString(R.string.vehicle_data_122));
        data122.setHasUnit(false);
        data122.setUnit("");
        data122.setResultType(0);
        data122.setReadFrequency(9);
        vehicleDataList.add(data122);

        VehicleData data123= new VehicleData();
        data123.setId(123);
        data123.setTitle(getString(R.string.vehicle_data_123));
        data123.setHasUnit(false);
        data123.setUnit("");
        data123.setResultType(1);
        data123.setReadFrequency(9);
        vehicleDataList.add(data123);

        // Ids 124 to 127 are four consecutive ℃ entries.
        VehicleData data124= new VehicleData();
        data124.setId(124);
        data124.setTitle(getString(R.string.vehicle_data_124));
        data124.setHasUnit(true);
        data124.setUnit("℃");
        data124.setResultType(0);
        data124.setReadFrequency(9);
        vehicleDataList.add(data124);

        VehicleData data125= new VehicleData();
        data125.setId(125);
        data125.setTitle(getString(R.string.vehicle_data_125));
        data125.setHasUnit(true);
        data125.setUnit("℃");
        data125.setResultType(0);
        data125.setReadFrequency(9);
        vehicleDataList.add(data125);

        VehicleData data126= new VehicleData();
        data126.setId(126);
        data126.setTitle(getString(R.string.vehicle_data_126));
        data126.setHasUnit(true);
        data126.setUnit("℃");
        data126.setResultType(0);
        data126.setReadFrequency(9);
        vehicleDataList.add(data126);

        VehicleData data127= new VehicleData();
        data127.setId(127);
        data127.setTitle(getString(R.string.vehicle_data_127));
        data127.setHasUnit(true);
        data127.setUnit("℃");
        data127.setResultType(0);
        data127.setReadFrequency(9);
        vehicleDataList.add(data127);

        VehicleData data128= new VehicleData();
        data128.setId(128);
        data128.setTitle(getString(R.string.vehicle_data_128));
        data128.setHasUnit(false);
        data128.setUnit("");
        data128.setResultType(0);
        data128.setReadFrequency(9);
        vehicleDataList.add(data128);

        VehicleData data129= new VehicleData();
        data129.setId(129);
        data129.setTitle(getString(R.string.vehicle_data_129));
        data129.setHasUnit(false);
        data129.setUnit("");
        data129.setResultType(1);
        data129.setReadFrequency(9);
        vehicleDataList.add(data129);

        VehicleData data130= new VehicleData();
        data130.setId(130);
        data130.setTitle(getString(R.string.vehicle_data_130));
        data130.setHasUnit(false);
        data130.setUnit("");
        data130.setResultType(1);
        data130.setReadFrequency(9);
        vehicleDataList.add(data130);

        // The number 131 is also the dsID that getPlaySequence maps alone to warning 7.
        VehicleData data131= new VehicleData();
        data131.setId(131);
        data131.setTitle(getString(R.string.vehicle_data_131));
        data131.setHasUnit(false);
        data131.setUnit("");
        data131.setResultType(1);
        data131.setReadFrequency(9);
        vehicleDataList.add(data131);

        // The number 132 is also the dsID that getPlaySequence turns into warning 8 or 9.
        VehicleData data132= new VehicleData();
        data132.setId(132);
        data132.setTitle(getString(R.string.vehicle_data_132));
        data132.setHasUnit(false);
        data132.setUnit("");
        data132.setResultType(1);
        data132.setReadFrequency(9);
        vehicleDataList.add(data132);

        VehicleData data133= new VehicleData();
        data133.setId(133);
        data133.setTitle(getString(R.string.vehicle_data_133));
        data133.setHasUnit(false);
        data133.setUnit("");
        data133.setResultType(1);
        data133.setReadFrequency(9);
        vehicleDataList.add(data133);

        VehicleData data134= new VehicleData();
        data134.setId(134);
        data134.setTitle(getString(R.string.vehicle_data_134));
        data134.setHasUnit(false);
        data134.setUnit("");
        data134.setResultType(1);
        data134.setReadFrequency(9);
        vehicleDataList.add(data134);

        VehicleData data135= new VehicleData();
        data135.setId(135);
        data135.setTitle(getString(R.string.vehicle_data_135));
        data135.setHasUnit(true);
        data135.setUnit("℃");
        data135.setResultType(0);
        data135.setReadFrequency(9);
        vehicleDataList.add(data135);

        // Uses resultType 5, unlike its neighbours.
        VehicleData data136= new VehicleData();
        data136.setId(136);
        data136.setTitle(getString(R.string.vehicle_data_136));
        data136.setHasUnit(false);
        data136.setUnit("");
        data136.setResultType(5);
        data136.setReadFrequency(9);
        vehicleDataList.add(data136);

        VehicleData data137= new VehicleData();
        data137.setId(137);
        data137.setTitle(getString(R.string.vehicle_data_137));
        data137.setHasUnit(false);
        data137.setUnit("");
        data137.setResultType(1);
        data137.setReadFrequency(9);
        vehicleDataList.add(data137);

        // readFrequency 255 starts here and covers ids 138 to 183, the largest value in the list.
        VehicleData data138= new VehicleData();
        data138.setId(138);
        data138.setTitle(getString(R.string.vehicle_data_138));
        data138.setHasUnit(false);
        data138.setUnit("");
        data138.setResultType(1);
        data138.setReadFrequency(255);
        vehicleDataList.add(data138);

        VehicleData data139= new VehicleData();
        data139.setId(139);
        data139.setTitle(getString(R.string.vehicle_data_139));
        data139.setHasUnit(false);
        data139.setUnit("");
        data139.setResultType(1);
        data139.setReadFrequency(255);
        vehicleDataList.add(data139);

        VehicleData data140= new VehicleData();
        data140.setId(140);
        data140.setTitle(getString(R.string.vehicle_data_140));
        data140.setHasUnit(false);
        data140.setUnit("");
        data140.setResultType(1);
        data140.setReadFrequency(255);
        vehicleDataList.add(data140);

        VehicleData data141= new VehicleData();
        data141.setId(141);
        data141.setTitle(getString(R.string.vehicle_data_140));
        data141.setHasUnit(false);
        data141.setUnit("");
        data141.setResultType(1);
        data141.setReadFrequency(255);
        vehicleDataList.add(data141);

        // First entry with a unit in the readFrequency 255 run.
        VehicleData data142= new VehicleData();
        data142.setId(142);
        data142.setTitle(getString(R.string.vehicle_data_142));
        data142.setHasUnit(true);
        data142.setUnit("%");
        data142.setResultType(0);
        data142.setReadFrequency(255);
        vehicleDataList.add(data142);

        VehicleData data143= new VehicleData();
        data143.setId(143);
        data143.setTitle(getString(R.string.vehicle_data_143));
        data143.setHasUnit(true);
        data143.setUnit("km");
        data143.setResultType(0);
        data143.setReadFrequency(255);
        vehicleDataList.add(data143);

        VehicleData data144= new VehicleData();
        data144.setId(144);
        data144.setTitle(getString(R.string.vehicle_data_143));
        data144.setHasUnit(true);
        data144.setUnit("km");
        data144.setResultType(0);
        data144.setReadFrequency(255);
        vehicleDataList.add(data144);

        VehicleData data145= new VehicleData();
        data145.setId(145);
        data145.setTitle(getString(R.string.vehicle_data_145));
        data145.setHasUnit(false);
        data145.setUnit("");
        data145.setResultType(0);
        data145.setReadFrequency(255);
        vehicleDataList.add(data145);

        VehicleData data146= new VehicleData();
        data146.setId(146);
        data146.setTitle(getString(R.string.vehicle_data_146));
        data146.setHasUnit(true);
        data146.setUnit("%");
        data146.setResultType(0);
        data146.setReadFrequency(255);
        vehicleDataList.add(data146);

        VehicleData data147= new VehicleData();
        data147.setId(147);
        data147.setTitle(getString(R.string.vehicle_data_147));
        data147.setHasUnit(true);
        data147.setUnit("%");
        data147.setResultType(0);
        data147.setReadFrequency(255);
        vehicleDataList.add(data147);

        VehicleData data148= new VehicleData();
        data148.setId(148);
        data148.setTitle(getString(R.string.vehicle_data_148));
        data148.setHasUnit(true);
        data148.setUnit("%");
        data148.setResultType(0);
        data148.setReadFrequency(255);
        vehicleDataList.add(data148);

        VehicleData data149= new VehicleData();
        data149.setId(149);
        data149.setTitle(getString(R.string.vehicle_data_149));
        data149.setHasUnit(true);
        data149.setUnit("%");
        data149.setResultType(0);
        data149.setReadFrequency(255);
        vehicleDataList.add(data149);

        // Millimetre entry; "mm" appears again at ids 181 and 1031.
        VehicleData data150= new VehicleData();
        data150.setId(150);
        data150.setTitle(getString(R.string.vehicle_data_150));
        data150.setHasUnit(true);
        data150.setUnit("mm");
        data150.setResultType(0);
        data150.setReadFrequency(255);
        vehicleDataList.add(data150);

        VehicleData data151= new VehicleData();
        data151.setId(151);
        data151.setTitle(getString(R.string.vehicle_data_151));
        data151.setHasUnit(true);
        data151.setUnit("l/100km");
        data151.setResultType(0);
        data151.setReadFrequency(255);
        vehicleDataList.add(data151);

        VehicleData data152= new VehicleData();
        data152.setId(152);
        data152.setTitle(getString(R.string.vehicle_data_152));
        data152.setHasUnit(true);
        data152.setUnit("V");
        data152.setResultType(0);
        data152.setReadFrequency(255);
        vehicleDataList.add(data152);

        VehicleData data153= new VehicleData();
        data153.setId(153);
        data153.setTitle(getString(R.string.vehicle_data_153));
        data153.setHasUnit(true);
        data153.setUnit("L");
        data153.setResultType(0);
        data153.setReadFrequency(255);
        vehicleDataList.add(data153);

        VehicleData data154= new VehicleData();
        data154.setId(154);
        data154.setTitle(getString(R.string.vehicle_data_154));
        data154.setHasUnit(true);
        data154.setUnit("km/h");
        data154.setResultType(0);
        data154.setReadFrequency(255);
        vehicleDataList.add(data154);

        // Gram entry; heavier masses further down use "kg".
        VehicleData data155= new VehicleData();
        data155.setId(155);
        data155.setTitle(getString(R.string.vehicle_data_155));
        data155.setHasUnit(true);
        data155.setUnit("g");
        data155.setResultType(0);
        data155.setReadFrequency(255);
        vehicleDataList.add(data155);

        VehicleData data156= new VehicleData();
        data156.setId(156);
        data156.setTitle(getString(R.string.vehicle_data_156));
        data156.setHasUnit(false);
        data156.setUnit("");
        data156.setResultType(0);
        data156.setReadFrequency(255);
        vehicleDataList.add(data156);

        VehicleData data157= new VehicleData();
        data157.setId(157);
        data157.setTitle(getString(R.string.vehicle_data_157));
        data157.setHasUnit(false);
        data157.setUnit("");
        data157.setResultType(0);
        data157.setReadFrequency(255);
        vehicleDataList.add(data157);

        VehicleData data158= new VehicleData();
        data158.setId(158);
        data158.setTitle(getString(R.string.vehicle_data_158));
        data158.setHasUnit(false);
        data158.setUnit("");
        data158.setResultType(1);
        data158.setReadFrequency(255);
        vehicleDataList.add(data158);

        VehicleData data159= new VehicleData();
        data159.setId(159);
        data159.setTitle(getString(R.string.vehicle_data_159));
        data159.setHasUnit(false);
        data159.setUnit("");
        data159.setResultType(0);
        data159.setReadFrequency(255);
        vehicleDataList.add(data159);

        VehicleData data160= new VehicleData();
        data160.setId(160);
        data160.setTitle(getString(R.string.vehicle_data_160));
        data160.setHasUnit(false);
        data160.setUnit("");
        data160.setResultType(1);
        data160.setReadFrequency(255);
        vehicleDataList.add(data160);

        VehicleData data161= new VehicleData();
        data161.setId(161);
        data161.setTitle(getString(R.string.vehicle_data_161));
        data161.setHasUnit(false);
        data161.setUnit("");
        data161.setResultType(1);
        data161.setReadFrequency(255);
        vehicleDataList.add(data161);

        VehicleData data162= new VehicleData();
        data162.setId(162);
        data162.setTitle(getString(R.string.vehicle_data_162));
        data162.setHasUnit(false);
        data162.setUnit("");
        data162.setResultType(1);
        data162.setReadFrequency(255);
        vehicleDataList.add(data162);

        VehicleData data163= new VehicleData();
        data163.setId(163);
        data163.setTitle(getString(R.string.vehicle_data_163));
        data163.setHasUnit(false);
        data163.setUnit("");
        data163.setResultType(1);
        data163.setReadFrequency(255);
        vehicleDataList.add(data163);

        VehicleData data164= new VehicleData();
        data164.setId(164);
        data164.setTitle(getString(R.string.vehicle_data_164));
        data164.setHasUnit(false);
        data164.setUnit("");
        data164.setResultType(1);
        data164.setReadFrequency(255);
        vehicleDataList.add(data164);

        VehicleData data165= new VehicleData();
        data165.setId(165);
        data165.setTitle(getString(R.string.vehicle_data_165));
        data165.setHasUnit(false);
        data165.setUnit("");
        data165.setResultType(1);
        data165.setReadFrequency(255);
        vehicleDataList.add(data165);

        // Ids 166 to 178 form a long run of resultType 0 entries with no unit at readFrequency
        // 255.
        VehicleData data166= new VehicleData();
        data166.setId(166);
        data166.setTitle(getString(R.string.vehicle_data_166));
        data166.setHasUnit(false);
        data166.setUnit("");
        data166.setResultType(0);
        data166.setReadFrequency(255);
        vehicleDataList.add(data166);

        VehicleData data167= new VehicleData();
        data167.setId(167);
        data167.setTitle(getString(R.string.vehicle_data_167));
        data167.setHasUnit(false);
        data167.setUnit("");
        data167.setResultType(0);
        data167.setReadFrequency(255);
        vehicleDataList.add(data167);

        VehicleData data168= new VehicleData();
        data168.setId(168);
        data168.setTitle(getString(R.string.vehicle_data_168));
        data168.setHasUnit(false);
        data168.setUnit("");
        data168.setResultType(0);
        data168.setReadFrequency(255);
        vehicleDataList.add(data168);

        VehicleData data169= new VehicleData();
        data169.setId(169);
        data169.setTitle(getString(R.string.vehicle_data_169));
        data169.setHasUnit(false);
        data169.setUnit("");
        data169.setResultType(0);
        data169.setReadFrequency(255);
        vehicleDataList.add(data169);

        VehicleData data170= new VehicleData();
        data170.setId(170);
        data170.setTitle(getString(R.string.vehicle_data_170));
        data170.setHasUnit(false);
        data170.setUnit("");
        data170.setResultType(0);
        data170.setReadFrequency(255);
        vehicleDataList.add(data170);

        VehicleData data171= new VehicleData();
        data171.setId(171);
        data171.setTitle(getString(R.string.vehicle_data_171));
        data171.setHasUnit(false);
        data171.setUnit("");
        data171.setResultType(0);
        data171.setReadFrequency(255);
        vehicleDataList.add(data171);

        VehicleData data172= new VehicleData();
        data172.setId(172);
        data172.setTitle(getString(R.string.vehicle_data_172));
        data172.setHasUnit(false);
        data172.setUnit("");
        data172.setResultType(0);
        data172.setReadFrequency(255);
        vehicleDataList.add(data172);

        VehicleData data173= new VehicleData();
        data173.setId(173);
        data173.setTitle(getString(R.string.vehicle_data_173));
        data173.setHasUnit(false);
        data173.setUnit("");
        data173.setResultType(0);
        data173.setReadFrequency(255);
        vehicleDataList.add(data173);

        VehicleData data174= new VehicleData();
        data174.setId(174);
        data174.setTitle(getString(R.string.vehicle_data_174));
        data174.setHasUnit(false);
        data174.setUnit("");
        data174.setResultType(0);
        data174.setReadFrequency(255);
        vehicleDataList.add(data174);

        VehicleData data175= new VehicleData();
        data175.setId(175);
        data175.setTitle(getString(R.string.vehicle_data_175));
        data175.setHasUnit(false);
        data175.setUnit("");
        data175.setResultType(0);
        data175.setReadFrequency(255);
        vehicleDataList.add(data175);

        VehicleData data176= new VehicleData();
        data176.setId(176);
        data176.setTitle(getString(R.string.vehicle_data_176));
        data176.setHasUnit(false);
        data176.setUnit("");
        data176.setResultType(0);
        data176.setReadFrequency(255);
        vehicleDataList.add(data176);

        VehicleData data177= new VehicleData();
        data177.setId(177);
        data177.setTitle(getString(R.string.vehicle_data_177));
        data177.setHasUnit(false);
        data177.setUnit("");
        data177.setResultType(0);
        data177.setReadFrequency(255);
        vehicleDataList.add(data177);

        VehicleData data178= new VehicleData();
        data178.setId(178);
        data178.setTitle(getString(R.string.vehicle_data_178));
        data178.setHasUnit(false);
        data178.setUnit("");
        data178.setResultType(0);
        data178.setReadFrequency(255);
        vehicleDataList.add(data178);

        // Uses resultType 6, unlike the entries around it.
        VehicleData data179= new VehicleData();
        data179.setId(179);
        data179.setTitle(getString(R.string.vehicle_data_179));
        data179.setHasUnit(false);
        data179.setUnit("");
        data179.setResultType(6);
        data179.setReadFrequency(255);
        vehicleDataList.add(data179);

        VehicleData data180= new VehicleData();
        data180.setId(180);
        data180.setTitle(getString(R.string.vehicle_data_180));
        data180.setHasUnit(false);
        data180.setUnit("");
        data180.setResultType(1);
        data180.setReadFrequency(255);
        vehicleDataList.add(data180);

        // Ids 181 to 183 are the last entries with readFrequency 255.
        VehicleData data181= new VehicleData();
        data181.setId(181);
        data181.setTitle(getString(R.string.vehicle_data_181));
        data181.setHasUnit(true);
        data181.setUnit("mm");
        data181.setResultType(0);
        data181.setReadFrequency(255);
        vehicleDataList.add(data181);

        VehicleData data182= new VehicleData();
        data182.setId(182);
        data182.setTitle(getString(R.string.vehicle_data_182));
        data182.setHasUnit(true);
        data182.setUnit("kg");
        data182.setResultType(0);
        data182.setReadFrequency(255);
        vehicleDataList.add(data182);

        VehicleData data183= new VehicleData();
        data183.setId(183);
        data183.setTitle(getString(R.string.vehicle_data_183));
        data183.setHasUnit(true);
        data183.setUnit("kg");
        data183.setResultType(0);
        data183.setReadFrequency(255);
        vehicleDataList.add(data183);

        // readFrequency returns to 1 for ids 184 to 189. These are the same numbers that
        // getPlaySequence maps to warning 10 or 11.
        VehicleData data184= new VehicleData();
        data184.setId(184);
        data184.setTitle(getString(R.string.vehicle_data_184));
        data184.setHasUnit(false);
        data184.setUnit("");
        data184.setResultType(1);
        data184.setReadFrequency(1);
        vehicleDataList.add(data184);

        VehicleData data185= new VehicleData();
        data185.setId(185);
        data185.setTitle(getString(R.string.vehicle_data_185));
        data185.setHasUnit(false);
        data185.setUnit("");
        data185.setResultType(1);
        data185.setReadFrequency(1);
        vehicleDataList.add(data185);

        VehicleData data186= new VehicleData();
        data186.setId(186);
        data186.setTitle(getString(R.string.vehicle_data_186));
        data186.setHasUnit(false);
        data186.setUnit("");
        data186.setResultType(1);
        data186.setReadFrequency(1);
        vehicleDataList.add(data186);

        VehicleData data187= new VehicleData();
        data187.setId(187);
        data187.setTitle(getString(R.string.vehicle_data_187));
        data187.setHasUnit(false);
        data187.setUnit("");
        data187.setResultType(1);
        data187.setReadFrequency(1);
        vehicleDataList.add(data187);

        VehicleData data188= new VehicleData();
        data188.setId(188);
        data188.setTitle(getString(R.string.vehicle_data_188));
        data188.setHasUnit(false);
        data188.setUnit("");
        data188.setResultType(1);
        data188.setReadFrequency(1);
        vehicleDataList.add(data188);

        VehicleData data189= new VehicleData();
        data189.setId(189);
        data189.setTitle(getString(R.string.vehicle_data_189));
        data189.setHasUnit(false);
        data189.setUnit("");
        data189.setResultType(1);
        data189.setReadFrequency(1);
        vehicleDataList.add(data189);

        // A new id block starts here, and from now on the variable number no longer matches the
        // id: data190 holds id 257 = 1×256+1. Ids 257 to 265 all use unit "m", resultType 0 and
        // readFrequency 1.
        VehicleData data190= new VehicleData();
        data190.setId(257);
        data190.setTitle(getString(R.string.vehicle_data_257));
        data190.setHasUnit(true);
        data190.setUnit("m");
        data190.setResultType(0);
        data190.setReadFrequency(1);
        vehicleDataList.add(data190);

        VehicleData data191= new VehicleData();
        data191.setId(258);
        data191.setTitle(getString(R.string.vehicle_data_258));
        data191.setHasUnit(true);
        data191.setUnit("m");
        data191.setResultType(0);
        data191.setReadFrequency(1);
        vehicleDataList.add(data191);

        VehicleData data192= new VehicleData();
        data192.setId(259);
        data192.setTitle(getString(R.string.vehicle_data_259));
        data192.setHasUnit(true);
        data192.setUnit("m");
        data192.setResultType(0);
        data192.setReadFrequency(1);
        vehicleDataList.add(data192);

        VehicleData data193= new VehicleData();
        data193.setId(260);
        data193.setTitle(getString(R.string.vehicle_data_260));
        data193.setHasUnit(true);
        data193.setUnit("m");
        data193.setResultType(0);
        data193.setReadFrequency(1);
        vehicleDataList.add(data193);

        VehicleData data194= new VehicleData();
        data194.setId(261);
        data194.setTitle(getString(R.string.vehicle_data_261));
        data194.setHasUnit(true);
        data194.setUnit("m");
        data194.setResultType(0);
        data194.setReadFrequency(1);
        vehicleDataList.add(data194);

        VehicleData data195= new VehicleData();
        data195.setId(262);
        data195.setTitle(getString(R.string.vehicle_data_262));
        data195.setHasUnit(true);
        data195.setUnit("m");
        data195.setResultType(0);
        data195.setReadFrequency(1);
        vehicleDataList.add(data195);

        VehicleData data196= new VehicleData();
        data196.setId(263);
        data196.setTitle(getString(R.string.vehicle_data_263));
        data196.setHasUnit(true);
        data196.setUnit("m");
        data196.setResultType(0);
        data196.setReadFrequency(1);
        vehicleDataList.add(data196);

        VehicleData data197= new VehicleData();
        data197.setId(264);
        data197.setTitle(getString(R.string.vehicle_data_264));
        data197.setHasUnit(true);
        data197.setUnit("m");
        data197.setResultType(0);
        data197.setReadFrequency(1);
        vehicleDataList.add(data197);

        VehicleData data198= new VehicleData();
        data198.setId(265);
        data198.setTitle(getString(R.string.vehicle_data_265));
        data198.setHasUnit(true);
        data198.setUnit("m");
        data198.setResultType(0);
        data198.setReadFrequency(1);
        vehicleDataList.add(data198);

        // Block 513 = 2×256+1 to 524. Every entry in it has readFrequency 0.
        VehicleData data199= new VehicleData();
        data199.setId(513);
        data199.setTitle(getString(R.string.vehicle_data_513));
        data199.setHasUnit(false);
        data199.setUnit("");
        data199.setResultType(1);
        data199.setReadFrequency(0);
        vehicleDataList.add(data199);

        VehicleData data200= new VehicleData();
        data200.setId(514);
        data200.setTitle(getString(R.string.vehicle_data_514));
        data200.setHasUnit(false);
        data200.setUnit("");
        data200.setResultType(1);
        data200.setReadFrequency(0);
        vehicleDataList.add(data200);

        VehicleData data201= new VehicleData();
        data201.setId(515);
        data201.setTitle(getString(R.string.vehicle_data_515));
        data201.setHasUnit(false);
        data201.setUnit("");
        data201.setResultType(1);
        data201.setReadFrequency(0);
        vehicleDataList.add(data201);

        VehicleData data202= new VehicleData();
        data202.setId(516);
        data202.setTitle(getString(R.string.vehicle_data_516));
        data202.setHasUnit(false);
        data202.setUnit("");
        data202.setResultType(1);
        data202.setReadFrequency(0);
        vehicleDataList.add(data202);

        // The one resultType 0 entry in the 513 to 524 block; the rest use 1.
        VehicleData data203= new VehicleData();
        data203.setId(517);
        data203.setTitle(getString(R.string.vehicle_data_517));
        data203.setHasUnit(false);
        data203.setUnit("");
        data203.setResultType(0);
        data203.setReadFrequency(0);
        vehicleDataList.add(data203);

        VehicleData data204= new VehicleData();
        data204.setId(518);
        data204.setTitle(getString(R.string.vehicle_data_518));
        data204.setHasUnit(false);
        data204.setUnit("");
        data204.setResultType(1);
        data204.setReadFrequency(0);
        vehicleDataList.add(data204);

        VehicleData data205= new VehicleData();
        data205.setId(519);
        data205.setTitle(getString(R.string.vehicle_data_519));
        data205.setHasUnit(false);
        data205.setUnit("");
        data205.setResultType(1);
        data205.setReadFrequency(0);
        vehicleDataList.add(data205);

        VehicleData data206= new VehicleData();
        data206.setId(520);
        data206.setTitle(getString(R.string.vehicle_data_520));
        data206.setHasUnit(false);
        data206.setUnit("");
        data206.setResultType(1);
        data206.setReadFrequency(0);
        vehicleDataList.add(data206);

        VehicleData data207= new VehicleData();
        data207.setId(521);
        data207.setTitle(getString(R.string.vehicle_data_521));
        data207.setHasUnit(false);
        data207.setUnit("");
        data207.setResultType(1);
        data207.setReadFrequency(0);
        vehicleDataList.add(data207);

        VehicleData data208= new VehicleData();
        data208.setId(522);
        data208.setTitle(getString(R.string.vehicle_data_522));
        data208.setHasUnit(false);
        data208.setUnit("");
        data208.setResultType(1);
        data208.setReadFrequency(0);
        vehicleDataList.add(data208);

        VehicleData data209= new VehicleData();
        data209.setId(523);
        data209.setTitle(getString(R.string.vehicle_data_523));
        data209.setHasUnit(false);
        data209.setUnit("");
        data209.setResultType(1);
        data209.setReadFrequency(0);
        vehicleDataList.add(data209);

        VehicleData data210= new VehicleData();
        data210.setId(524);
        data210.setTitle(getString(R.string.vehicle_data_524));
        data210.setHasUnit(false);
        data210.setUnit("");
        data210.setResultType(1);
        data210.setReadFrequency(0);
        vehicleDataList.add(data210);

        // Block 769 = 3×256+1 holds just two entries, both with readFrequency 10.
        VehicleData data211= new VehicleData();
        data211.setId(769);
        data211.setTitle(getString(R.string.vehicle_data_769));
        data211.setHasUnit(false);
        data211.setUnit("");
        data211.setResultType(1);
        data211.setReadFrequency(10);
        vehicleDataList.add(data211);

        VehicleData data212= new VehicleData();
        data212.setId(770);
        data212.setTitle(getString(R.string.vehicle_data_770));
        data212.setHasUnit(false);
        data212.setUnit("");
        data212.setResultType(1);
        data212.setReadFrequency(10);
        vehicleDataList.add(data212);

        // Block 1025 = 4×256+1 to 1035, all at readFrequency 0 with mixed units.
        VehicleData data213= new VehicleData();
        data213.setId(1025);
        data213.setTitle(getString(R.string.vehicle_data_1025));
        data213.setHasUnit(false);
        data213.setUnit("");
        data213.setResultType(1);
        data213.setReadFrequency(0);
        vehicleDataList.add(data213);

        VehicleData data214= new VehicleData();
        data214.setId(1026);
        data214.setTitle(getString(R.string.vehicle_data_1026));
        data214.setHasUnit(false);
        data214.setUnit("");
        data214.setResultType(1);
        data214.setReadFrequency(0);
        vehicleDataList.add(data214);

        VehicleData data215= new VehicleData();
        data215.setId(1027);
        data215.setTitle(getString(R.string.vehicle_data_1027));
        data215.setHasUnit(true);
        data215.setUnit("km");
        data215.setResultType(0);
        data215.setReadFrequency(0);
        vehicleDataList.add(data215);

        // Uses "mi" between two km entries, 1027 and 1029. Miles appear again at 1034.
        VehicleData data216= new VehicleData();
        data216.setId(1028);
        data216.setTitle(getString(R.string.vehicle_data_1028));
        data216.setHasUnit(true);
        data216.setUnit("mi");
        data216.setResultType(0);
        data216.setReadFrequency(0);
        vehicleDataList.add(data216);

        VehicleData data217= new VehicleData();
        data217.setId(1029);
        data217.setTitle(getString(R.string.vehicle_data_1029));
        data217.setHasUnit(true);
        data217.setUnit("km");
        data217.setResultType(0);
        data217.setReadFrequency(0);
        vehicleDataList.add(data217);

        // A resultType 0 entry with no unit, between the km and mm entries.
        VehicleData data218= new VehicleData();
        data218.setId(1030);
        data218.setTitle(getString(R.string.vehicle_data_1030));
        data218.setHasUnit(false);
        data218.setUnit("");
        data218.setResultType(0);
        data218.setReadFrequency(0);
        vehicleDataList.add(data218);

        VehicleData data219= new VehicleData();
        data219.setId(1031);
        data219.setTitle(getString(R.string.vehicle_data_1031));
        data219.setHasUnit(true);
        data219.setUnit("mm");
        data219.setResultType(0);
        data219.setReadFrequency(0);
        vehicleDataList.add(data219);

        VehicleData data220= new VehicleData();
        data220.setId(1032);
        data220.setTitle(getString(R.string.vehicle_data_1032));
        data220.setHasUnit(true);
        data220.setUnit("mg");
        data220.setResultType(0);
        data220.setReadFrequency(0);
        vehicleDataList.add(data220);

        VehicleData data221= new VehicleData();
        data221.setId(1033);
        data221.setTitle(getString(R.string.vehicle_data_1033));
        data221.setHasUnit(true);
        data221.setUnit("%");
        data221.setResultType(0);
        data221.setReadFrequency(0);
        vehicleDataList.add(data221);

        VehicleData data222= new VehicleData();
        data222.setId(1034);
        data222.setTitle(getString(R.string.vehicle_data_1034));
        data222.setHasUnit(true);
        data222.setUnit("mi");
        data222.setResultType(0);
        data222.setReadFrequency(0);
        vehicleDataList.add(data222);

        VehicleData data223= new VehicleData();
        data223.setId(1035);
        data223.setTitle(getString(R.string.vehicle_data_1035));
        data223.setHasUnit(true);
        data223.setUnit("km");
        data223.setResultType(0);
        data223.setReadFrequency(0);
        vehicleDataList.add(data223);

        // Block 1281 = 5×256+1 starts with a seconds entry at readFrequency 30.
        VehicleData data224= new VehicleData();
        data224.setId(1281);
        data224.setTitle(getString(R.string.vehicle_data_1281));
        data224.setHasUnit(true);
        data224.setUnit("s");
        data224.setResultType(0);
        data224.setReadFrequency(30);
        vehicleDataList.add(data224);

        // Ids 1282 to 1289 alternate km and mi. The first four use readFrequency 0 and the last
        // four use 10.
        VehicleData data225= new VehicleData();
        data225.setId(1282);
        data225.setTitle(getString(R.string.vehicle_data_1282));
        data225.setHasUnit(true);
        data225.setUnit("km");
        data225.setResultType(0);
        data225.setReadFrequency(0);
        vehicleDataList.add(data225);

        VehicleData data226= new VehicleData();
        data226.setId(1283);
        data226.setTitle(getString(R.string.vehicle_data_1283));
        data226.setHasUnit(true);
        data226.setUnit("mi");
        data226.setResultType(0);
        data226.setReadFrequency(0);
        vehicleDataList.add(data226);

        VehicleData data227= new VehicleData();
        data227.setId(1284);
        data227.setTitle(getString(R.string.vehicle_data_1284));
        data227.setHasUnit(true);
        data227.setUnit("km");
        data227.setResultType(0);
        data227.setReadFrequency(0);
        vehicleDataList.add(data227);

        VehicleData data228= new VehicleData();
        data228.setId(1285);
        data228.setTitle(getString(R.string.vehicle_data_1285));
        data228.setHasUnit(true);
        data228.setUnit("mi");
        data228.setResultType(0);
        data228.setReadFrequency(0);
        vehicleDataList.add(data228);

        // From here the km and mi pair repeats with readFrequency 10 instead of 0.
        VehicleData data229= new VehicleData();
        data229.setId(1286);
        data229.setTitle(getString(R.string.vehicle_data_1286));
        data229.setHasUnit(true);
        data229.setUnit("km");
        data229.setResultType(0);
        data229.setReadFrequency(10);
        vehicleDataList.add(data229);

        VehicleData data230= new VehicleData();
        data230.setId(1287);
        data230.setTitle(getString(R.string.vehicle_data_1287));
        data230.setHasUnit(true);
        data230.setUnit("mi");
        data230.setResultType(0);
        data230.setReadFrequency(10);
        vehicleDataList.add(data230);

        VehicleData data231= new VehicleData();
        data231.setId(1288);
        data231.setTitle(getString(R.string.vehicle_data_1288));
        data231.setHasUnit(true);
        data231.setUnit("km");
        data231.setResultType(0);
        data231.setReadFrequency(10);
        vehicleDataList.add(data231);

        VehicleData data232= new VehicleData();
        data232.setId(1289);
        data232.setTitle(getString(R.string.vehicle_data_1289));
        data232.setHasUnit(true);
        data232.setUnit("mi");
        data232.setResultType(0);
        data232.setReadFrequency(10);
        vehicleDataList.add(data232);

        // Block 1537 = 6×256+1 has two entries, both resultType 1 at readFrequency 1.
        VehicleData data233= new VehicleData();
        data233.setId(1537);
        data233.setTitle(getString(R.string.vehicle_data_1537));
        data233.setHasUnit(false);
        data233.setUnit("");
        data233.setResultType(1);
        data233.setReadFrequency(1);
        vehicleDataList.add(data233);

        VehicleData data234= new VehicleData();
        data234.setId(1538);
        data234.setTitle(getString(R.string.vehicle_data_1538));
        data234.setHasUnit(false);
        data234.setUnit("");
        data234.setResultType(1);
        data234.setReadFrequency(1);
        vehicleDataList.add(data234);

        // Block 1793 = 7×256+1 to 1822. Most entries use readFrequency 5, and "%" entries
        // alternate with resultType 1 entries up to id 1808.
        VehicleData data235= new VehicleData();
        data235.setId(1793);
        data235.setTitle(getString(R.string.vehicle_data_1793));
        data235.setHasUnit(true);
        data235.setUnit("%");
        data235.setResultType(0);
        data235.setReadFrequency(5);
        vehicleDataList.add(data235);

        VehicleData data236= new VehicleData();
        data236.setId(1794);
        data236.setTitle(getString(R.string.vehicle_data_1794));
        data236.setHasUnit(false);
        data236.setUnit("");
        data236.setResultType(1);
        data236.setReadFrequency(5);
        vehicleDataList.add(data236);

        VehicleData data237= new VehicleData();
        data237.setId(1795);
        data237.setTitle(getString(R.string.vehicle_data_1795));
        data237.setHasUnit(false);
        data237.setUnit("");
        data237.setResultType(1);
        data237.setReadFrequency(5);
        vehicleDataList.add(data237);

        VehicleData data238= new VehicleData();
        data238.setId(1796);
        data238.setTitle(getString(R.string.vehicle_data_1796));
        data238.setHasUnit(false);
        data238.setUnit("");
        data238.setResultType(1);
        data238.setReadFrequency(5);
        vehicleDataList.add(data238);

        VehicleData data239= new VehicleData();
        data239.setId(1797);
        data239.setTitle(getString(R.string.vehicle_data_1797));
        data239.setHasUnit(false);
        data239.setUnit("");
        data239.setResultType(1);
        data239.setReadFrequency(5);
        vehicleDataList.add(data239);

        VehicleData data240= new VehicleData();
        data240.setId(1798);
        data240.setTitle(getString(R.string.vehicle_data_1798));
        data240.setHasUnit(false);
        data240.setUnit("");
        data240.setResultType(1);
        data240.setReadFrequency(5);
        vehicleDataList.add(data240);

        VehicleData data241= new VehicleData();
        data241.setId(1799);
        data241.setTitle(getString(R.string.vehicle_data_1799));
        data241.setHasUnit(true);
        data241.setUnit("%");
        data241.setResultType(0);
        data241.setReadFrequency(5);
        vehicleDataList.add(data241);

        VehicleData data242= new VehicleData();
        data242.setId(1800);
        data242.setTitle(getString(R.string.vehicle_data_1800));
        data242.setHasUnit(false);
        data242.setUnit("");
        data242.setResultType(1);
        data242.setReadFrequency(5);
        vehicleDataList.add(data242);

        VehicleData data243= new VehicleData();
        data243.setId(1801);
        data243.setTitle(getString(R.string.vehicle_data_1801));
        data243.setHasUnit(false);
        data243.setUnit("");
        data243.setResultType(1);
        data243.setReadFrequency(5);
        vehicleDataList.add(data243);

        VehicleData data244= new VehicleData();
        data244.setId(1802);
        data244.setTitle(getString(R.string.vehicle_data_1802));
        data244.setHasUnit(true);
        data244.setUnit("%");
        data244.setResultType(0);
        data244.setReadFrequency(5);
        vehicleDataList.add(data244);

        VehicleData data245= new VehicleData();
        data245.setId(1803);
        data245.setTitle(getString(R.string.vehicle_data_1803));
        data245.setHasUnit(false);
        data245.setUnit("");
        data245.setResultType(1);
        data245.setReadFrequency(5);
        vehicleDataList.add(data245);

        VehicleData data246= new VehicleData();
        data246.setId(1804);
        data246.setTitle(getString(R.string.vehicle_data_1804));
        data246.setHasUnit(true);
        data246.setUnit("%");
        data246.setResultType(0);
        data246.setReadFrequency(5);
        vehicleDataList.add(data246);

        VehicleData data247= new VehicleData();
        data247.setId(1805);
        data247.setTitle(getString(R.string.vehicle_data_1805));
        data247.setHasUnit(false);
        data247.setUnit("");
        data247.setResultType(1);
        data247.setReadFrequency(5);
        vehicleDataList.add(data247);

        VehicleData data248= new VehicleData();
        data248.setId(1806);
        data248.setTitle(getString(R.string.vehicle_data_1806));
        data248.setHasUnit(true);
        data248.setUnit("%");
        data248.setResultType(0);
        data248.setReadFrequency(5);
        vehicleDataList.add(data248);

        VehicleData data249= new VehicleData();
        data249.setId(1807);
        data249.setTitle(getString(R.string.vehicle_data_1807));
        data249.setHasUnit(false);
        data249.setUnit("");
        data249.setResultType(1);
        data249.setReadFrequency(5);
        vehicleDataList.add(data249);

        VehicleData data250= new VehicleData();
        data250.setId(1808);
        data250.setTitle(getString(R.string.vehicle_data_1808));
        data250.setHasUnit(true);
        data250.setUnit("%");
        data250.setResultType(0);
        data250.setReadFrequency(5);
        vehicleDataList.add(data250);

        // From 1809 the readFrequency varies entry by entry: 1 here and 10 at 1810.
        VehicleData data251= new VehicleData();
        data251.setId(1809);
        data251.setTitle(getString(R.string.vehicle_data_1809));
        data251.setHasUnit(false);
        data251.setUnit("");
        data251.setResultType(1);
        data251.setReadFrequency(1);
        vehicleDataList.add(data251);

        // One of two readFrequency 10 entries in this block; the other is 1816.
        VehicleData data252= new VehicleData();
        data252.setId(1810);
        data252.setTitle(getString(R.string.vehicle_data_1810));
        data252.setHasUnit(false);
        data252.setUnit("");
        data252.setResultType(1);
        data252.setReadFrequency(10);
        vehicleDataList.add(data252);

        VehicleData data253= new VehicleData();
        data253.setId(1811);
        data253.setTitle(getString(R.string.vehicle_data_1811));
        data253.setHasUnit(false);
        data253.setUnit("");
        data253.setResultType(1);
        data253.setReadFrequency(1);
        vehicleDataList.add(data253);

        VehicleData data254= new VehicleData();
        data254.setId(1812);
        data254.setTitle(getString(R.string.vehicle_data_1812));
        data254.setHasUnit(false);
        data254.setUnit("");
        data254.setResultType(1);
        data254.setReadFrequency(5);
        vehicleDataList.add(data254);

        VehicleData data255= new VehicleData();
        data255.setId(1813);
        data255.setTitle(getString(R.string.vehicle_data_1813));
        data255.setHasUnit(false);
        data255.setUnit("");
        data255.setResultType(1);
        data255.setReadFrequency(5);
        vehicleDataList.add(data255);

        VehicleData data256= new VehicleData();
        data256.setId(1814);
        data256.setTitle(getString(R.string.vehicle_data_1814));
        data256.setHasUnit(false);
        data256.setUnit("");
        data256.setResultType(1);
        data256.setReadFrequency(5);
        vehicleDataList.add(data256);

        VehicleData data257= new VehicleData();
        data257.setId(1815);
        data257.setTitle(getString(R.string.vehicle_data_1815));
        data257.setHasUnit(false);
        data257.setUnit("");
        data257.setResultType(1);
        data257.setReadFrequency(5);
        vehicleDataList.add(data257);

        VehicleData data258= new VehicleData();
        data258.setId(1816);
        data258.setTitle(getString(R.string.vehicle_data_1816));
        data258.setHasUnit(false);
        data258.setUnit("");
        data258.setResultType(1);
        data258.setReadFrequency(10);
        vehicleDataList.add(data258);

        VehicleData data259= new VehicleData();
        data259.setId(1817);
        data259.setTitle(getString(R.string.vehicle_data_1817));
        data259.setHasUnit(false);
        data259.setUnit("");
        data259.setResultType(1);
        data259.setReadFrequency(5);
        vehicleDataList.add(data259);

        VehicleData data260= new VehicleData();
        data260.setId(1818);
        data260.setTitle(getString(R.string.vehicle_data_1818));
        data260.setHasUnit(false);
        data260.setUnit("");
        data260.setResultType(1);
        data260.setReadFrequency(1);
        vehicleDataList.add(data260);

        VehicleData data261= new VehicleData();
        data261.setId(1819);
        data261.setTitle(getString(R.string.vehicle_data_1819));
        data261.setHasUnit(false);
        data261.setUnit("");
        data261.setResultType(1);
        data261.setReadFrequency(5);
        vehicleDataList.add(data261);

        // Id 1820 is the only readFrequency 2 entry in the 1793 block. Ids 1821 and 1822 after it
        // use 1.
        VehicleData data262= new VehicleData();
        data262.setId(1820);
        data262.setTitle(getString(R.string.vehicle_data_1820));
        data262.setHasUnit(false);
        data262.setUnit("");
        data262.setResultType(1);
        data262.setReadFrequency(2);
        vehicleDataList.add(data262);

        VehicleData data263= new VehicleData();
        data263.setId(1821);
        data263.setTitle(getString(R.string.vehicle_data_1821));
        data263.setHasUnit(false);
        data263.setUnit("");
        data263.setResultType(1);
        data263.setReadFrequency(1);
        vehicleDataList.add(data263);

        VehicleData data264= new VehicleData();
        data264.setId(1822);
        data264.setTitle(getString(R.string.vehicle_data_1822));
        data264.setHasUnit(false);
        data264.setUnit("");
        data264.setResultType(1);
        data264.setReadFrequency(1);
        vehicleDataList.add(data264);

        // Block 2049 = 8×256+1 has three resultType 1 entries at readFrequency 0.
        VehicleData data265= new VehicleData();
        data265.setId(2049);
        data265.setTitle(getString(R.string.vehicle_data_2049));
        data265.setHasUnit(false);
        data265.setUnit("");
        data265.setResultType(1);
        data265.setReadFrequency(0);
        vehicleDataList.add(data265);

        VehicleData data266= new VehicleData();
        data266.setId(2050);
        data266.setTitle(getString(R.string.vehicle_data_2050));
        data266.setHasUnit(false);
        data266.setUnit("");
        data266.setResultType(1);
        data266.setReadFrequency(0);
        vehicleDataList.add(data266);

        VehicleData data267= new VehicleData();
        data267.setId(2051);
        data267.setTitle(getString(R.string.vehicle_data_2051));
        data267.setHasUnit(false);
        data267.setUnit("");
        data267.setResultType(1);
        data267.setReadFrequency(0);
        vehicleDataList.add(data267);

        // Block 2305 = 9×256+1 has four resultType 1 entries at readFrequency 10.
        VehicleData data268= new VehicleData();
        data268.setId(2305);
        data268.setTitle(getString(R.string.vehicle_data_2305));
        data268.setHasUnit(false);
        data268.setUnit("");
        data268.setResultType(1);
        data268.setReadFrequency(10);
        vehicleDataList.add(data268);

        VehicleData data269= new VehicleData();
        data269.setId(2306);
        data269.setTitle(getString(R.string.vehicle_data_2306));
        data269.setHasUnit(false);
        data269.setUnit("");
        data269.setResultType(1);
        data269.setReadFrequency(10);
        vehicleDataList.add(data269);

        VehicleData data270= new VehicleData();
        data270.setId(2307);
        data270.setTitle(getString(R.string.vehicle_data_2307));
        data270.setHasUnit(false);
        data270.setUnit("");
        data270.setResultType(1);
        data270.setReadFrequency(10);
        vehicleDataList.add(data270);

        VehicleData data271= new VehicleData();
        data271.setId(2308);
        data271.setTitle(getString(R.string.vehicle_data_2308));
        data271.setHasUnit(false);
        data271.setUnit("");
        data271.setResultType(1);
        data271.setReadFrequency(10);
        vehicleDataList.add(data271);

        // Block 2561 = 10×256+1 to 2586. Ids 2561 to 2566 are unitless resultType 0 entries at
        // readFrequency 60.
        VehicleData data272= new VehicleData();
        data272.setId(2561);
        data272.setTitle(getString(R.string.vehicle_data_2561));
        data272.setHasUnit(false);
        data272.setUnit("");
        data272.setResultType(0);
        data272.setReadFrequency(60);
        vehicleDataList.add(data272);

        VehicleData data273= new VehicleData();
        data273.setId(2562);
        data273.setTitle(getString(R.string.vehicle_data_2562));
        data273.setHasUnit(false);
        data273.setUnit("");
        data273.setResultType(0);
        data273.setReadFrequency(60);
        vehicleDataList.add(data273);

        VehicleData data274= new VehicleData();
        data274.setId(2563);
        data274.setTitle(getString(R.string.vehicle_data_2563));
        data274.setHasUnit(false);
        data274.setUnit("");
        data274.setResultType(0);
        data274.setReadFrequency(60);
        vehicleDataList.add(data274);

        VehicleData data275= new VehicleData();
        data275.setId(2564);
        data275.setTitle(getString(R.string.vehicle_data_2564));
        data275.setHasUnit(false);
        data275.setUnit("");
        data275.setResultType(0);
        data275.setReadFrequency(60);
        vehicleDataList.add(data275);

        VehicleData data276= new VehicleData();
        data276.setId(2565);
        data276.setTitle(getString(R.string.vehicle_data_2565));
        data276.setHasUnit(false);
        data276.setUnit("");
        data276.setResultType(0);
        data276.setReadFrequency(60);
        vehicleDataList.add(data276);

        VehicleData data277= new VehicleData();
        data277.setId(2566);
        data277.setTitle(getString(R.string.vehicle_data_2566));
        data277.setHasUnit(false);
        data277.setUnit("");
        data277.setResultType(0);
        data277.setReadFrequency(60);
        vehicleDataList.add(data277);

        // Ids 2567 to 2570 switch to readFrequency 1.
        VehicleData data278= new VehicleData();
        data278.setId(2567);
        data278.setTitle(getString(R.string.vehicle_data_2567));
        data278.setHasUnit(false);
        data278.setUnit("");
        data278.setResultType(1);
        data278.setReadFrequency(1);
        vehicleDataList.add(data278);

        VehicleData data279= new VehicleData();
        data279.setId(2568);
        data279.setTitle(getString(R.string.vehicle_data_2568));
        data279.setHasUnit(true);
        data279.setUnit("%");
        data279.setResultType(0);
        data279.setReadFrequency(1);
        vehicleDataList.add(data279);

        VehicleData data280= new VehicleData();
        data280.setId(2569);
        data280.setTitle(getString(R.string.vehicle_data_2569));
        data280.setHasUnit(false);
        data280.setUnit("");
        data280.setResultType(1);
        data280.setReadFrequency(1);
        vehicleDataList.add(data280);

        VehicleData data281= new VehicleData();
        data281.setId(2570);
        data281.setTitle(getString(R.string.vehicle_data_2570));
        data281.setHasUnit(false);
        data281.setUnit("");
        data281.setResultType(1);
        data281.setReadFrequency(1);
        vehicleDataList.add(data281);

        // Ids 2571 and 2572 use readFrequency 30.
        VehicleData data282= new VehicleData();
        data282.setId(2571);
        data282.setTitle(getString(R.string.vehicle_data_2571));
        data282.setHasUnit(false);
        data282.setUnit("");
        data282.setResultType(1);
        data282.setReadFrequency(30);
        vehicleDataList.add(data282);

        VehicleData data283= new VehicleData();
        data283.setId(2572);
        data283.setTitle(getString(R.string.vehicle_data_2572));
        data283.setHasUnit(false);
        data283.setUnit("");
        data283.setResultType(1);
        data283.setReadFrequency(30);
        vehicleDataList.add(data283);

        // Ids 2573 to 2575 go back to readFrequency 60, followed by one readFrequency 10 entry at
        // 2576.
        VehicleData data284= new VehicleData();
        data284.setId(2573);
        data284.setTitle(getString(R.string.vehicle_data_2573));
        data284.setHasUnit(false);
        data284.setUnit("");
        data284.setResultType(1);
        data284.setReadFrequency(60);
        vehicleDataList.add(data284);

        VehicleData data285= new VehicleData();
        data285.setId(2574);
        data285.setTitle(getString(R.string.vehicle_data_2574));
        data285.setHasUnit(false);
        data285.setUnit("");
        data285.setResultType(1);
        data285.setReadFrequency(60);
        vehicleDataList.add(data285);

        VehicleData data286= new VehicleData();
        data286.setId(2575);
        data286.setTitle(getString(R.string.vehicle_data_2575));
        data286.setHasUnit(false);
        data286.setUnit("");
        data286.setResultType(1);
        data286.setReadFrequency(60);
        vehicleDataList.add(data286);

        VehicleData data287= new VehicleData();
        data287.setId(2576);
        data287.setTitle(getString(R.string.vehicle_data_2576));
        data287.setHasUnit(false);
        data287.setUnit("");
        data287.setResultType(1);
        data287.setReadFrequency(10);
        vehicleDataList.add(data287);

        VehicleData data288= new VehicleData();
        data288.setId(2577);
        data288.setTitle(getString(R.string.vehicle_data_2577));
        data288.setHasUnit(false);
        data288.setUnit("");
        data288.setResultType(1);
        data288.setReadFrequency(60);
        vehicleDataList.add(data288);

        VehicleData data289= new VehicleData();
        data289.setId(2578);
        data289.setTitle(getString(R.string.vehicle_data_2578));
        data289.setHasUnit(false);
        data289.setUnit("");
        data289.setResultType(0);
        data289.setReadFrequency(60);
        vehicleDataList.add(data289);

        // Ids 2579 to 2581 are three "%" entries at readFrequency 1.
        VehicleData data290= new VehicleData();
        data290.setId(2579);
        data290.setTitle(getString(R.string.vehicle_data_2579));
        data290.setHasUnit(true);
        data290.setUnit("%");
        data290.setResultType(0);
        data290.setReadFrequency(1);
        vehicleDataList.add(data290);

        VehicleData data291= new VehicleData();
        data291.setId(2580);
        data291.setTitle(getString(R.string.vehicle_data_2580));
        data291.setHasUnit(true);
        data291.setUnit("%");
        data291.setResultType(0);
        data291.setReadFrequency(1);
        vehicleDataList.add(data291);

        VehicleData data292= new VehicleData();
        data292.setId(2581);
        data292.setTitle(getString(R.string.vehicle_data_2581));
        data292.setHasUnit(true);
        data292.setUnit("%");
        data292.setResultType(0);
        data292.setReadFrequency(1);
        vehicleDataList.add(data292);

        VehicleData data293= new VehicleData();
        data293.setId(2582);
        data293.setTitle(getString(R.string.vehicle_data_2582));
        data293.setHasUnit(false);
        data293.setUnit("");
        data293.setResultType(1);
        data293.setReadFrequency(5);
        vehicleDataList.add(data293);

        VehicleData data294= new VehicleData();
        data294.setId(2583);
        data294.setTitle(getString(R.string.vehicle_data_2583));
        data294.setHasUnit(false);
        data294.setUnit("");
        data294.setResultType(1);
        data294.setReadFrequency(5);
        vehicleDataList.add(data294);

        VehicleData data295= new VehicleData();
        data295.setId(2584);
        data295.setTitle(getString(R.string.vehicle_data_2584));
        data295.setHasUnit(true);
        data295.setUnit("°");
        data295.setResultType(0);
        data295.setReadFrequency(1);
        vehicleDataList.add(data295);

        VehicleData data296= new VehicleData();
        data296.setId(2585);
        data296.setTitle(getString(R.string.vehicle_data_2585));
        data296.setHasUnit(false);
        data296.setUnit("");
        data296.setResultType(1);
        data296.setReadFrequency(60);
        vehicleDataList.add(data296);

        // Last entry of the 2561 block, with readFrequency 120, the highest value in that block.
        VehicleData data297= new VehicleData();
        data297.setId(2586);
        data297.setTitle(getString(R.string.vehicle_data_2586));
        data297.setHasUnit(true);
        data297.setUnit("km/h");
        data297.setResultType(0);
        data297.setReadFrequency(120);
        vehicleDataList.add(data297);

        // Block 2817 = 11×256+1 has three resultType 1 entries: two at readFrequency 5 and one at
        // 1.
        VehicleData data298= new VehicleData();
        data298.setId(2817);
        data298.setTitle(getString(R.string.vehicle_data_2817));
        data298.setHasUnit(false);
        data298.setUnit("");
        data298.setResultType(1);
        data298.setReadFrequency(5);
        vehicleDataList.add(data298);

        VehicleData data299= new VehicleData();
        data299.setId(2818);
        data299.setTitle(getString(R.string.vehicle_data_2818));
        data299.setHasUnit(false);
        data299.setUnit("");
        data299.setResultType(1);
        data299.setReadFrequency(5);
        vehicleDataList.add(data299);

        VehicleData data300= new VehicleData();
        data300.setId(2819);
        data300.setTitle(getString(R.string.vehicle_data_2819));
        data300.setHasUnit(false);
        data300.setUnit("");
        data300.setResultType(1);
        data300.setReadFrequency(1);
        vehicleDataList.add(data300);

        // Block 3073 = 12×256+1 to 3084 is all resultType 1, mostly at readFrequency 5.
        VehicleData data301= new VehicleData();
        data301.setId(3073);
        data301.setTitle(getString(R.string.vehicle_data_3073));
        data301.setHasUnit(false);
        data301.setUnit("");
        data301.setResultType(1);
        data301.setReadFrequency(5);
        vehicleDataList.add(data301);

        VehicleData data302= new VehicleData();
        data302.setId(3074);
        data302.setTitle(getString(R.string.vehicle_data_3074));
        data302.setHasUnit(false);
        data302.setUnit("");
        data302.setResultType(1);
        data302.setReadFrequency(5);
        vehicleDataList.add(data302);

        VehicleData data303= new VehicleData();
        data303.setId(3075);
        data303.setTitle(getString(R.string.vehicle_data_3075));
        data303.setHasUnit(false);
        data303.setUnit("");
        data303.setResultType(1);
        data303.setReadFrequency(5);
        vehicleDataList.add(data303);

        VehicleData data304= new VehicleData();
        data304.setId(3076);
        data304.setTitle(getString(R.string.vehicle_data_3076));
        data304.setHasUnit(false);
        data304.setUnit("");
        data304.setResultType(1);
        data304.setReadFrequency(5);
        vehicleDataList.add(data304);

        VehicleData data305= new VehicleData();
        data305.setId(3077);
        data305.setTitle(getString(R.string.vehicle_data_3077));
        data305.setHasUnit(false);
        data305.setUnit("");
        data305.setResultType(1);
        data305.setReadFrequency(5);
        vehicleDataList.add(data305);

        VehicleData data306= new VehicleData();
        data306.setId(3078);
        data306.setTitle(getString(R.string.vehicle_data_3078));
        data306.setHasUnit(false);
        data306.setUnit("");
        data306.setResultType(1);
        data306.setReadFrequency(5);
        vehicleDataList.add(data306);

        VehicleData data307= new VehicleData();
        data307.setId(3079);
        data307.setTitle(getString(R.string.vehicle_data_3079));
        data307.setHasUnit(false);
        data307.setUnit("");
        data307.setResultType(1);
        data307.setReadFrequency(5);
        vehicleDataList.add(data307);

        // Id 3080 uses readFrequency 2, a break from the 5 used around it.
        VehicleData data308= new VehicleData();
        data308.setId(3080);
        data308.setTitle(getString(R.string.vehicle_data_3080));
        data308.setHasUnit(false);
        data308.setUnit("");
        data308.setResultType(1);
        data308.setReadFrequency(2);
        vehicleDataList.add(data308);

        VehicleData data309= new VehicleData();
        data309.setId(3081);
        data309.setTitle(getString(R.string.vehicle_data_3081));
        data309.setHasUnit(false);
        data309.setUnit("");
        data309.setResultType(1);
        data309.setReadFrequency(5);
        vehicleDataList.add(data309);

        VehicleData data310= new VehicleData();
        data310.setId(3082);
        data310.setTitle(getString(R.string.vehicle_data_3082));
        data310.setHasUnit(false);
        data310.setUnit("");
        data310.setResultType(1);
        data310.setReadFrequency(5);
        vehicleDataList.add(data310);

        VehicleData data311= new VehicleData();
        data311.setId(3083);
        data311.setTitle(getString(R.string.vehicle_data_3083));
        data311.setHasUnit(false);
        data311.setUnit("");
        data311.setResultType(1);
        data311.setReadFrequency(1);
        vehicleDataList.add(data311);

        // Last entry of the 3073 block, at readFrequency 30.
        VehicleData data312= new VehicleData();
        data312.setId(3084);
        data312.setTitle(getString(R.string.vehicle_data_3084));
        data312.setHasUnit(false);
        data312.setUnit("");
        data312.setResultType(1);
        data312.setReadFrequency(30);
        vehicleDataList.add(data312);

        // Block 3329 = 13×256+1 to 3337: nine resultType 1 entries, all at readFrequency 2.
        VehicleData data313= new VehicleData();
        data313.setId(3329);
        data313.setTitle(getString(R.string.vehicle_data_3329));
        data313.setHasUnit(false);
        data313.setUnit("");
        data313.setResultType(1);
        data313.setReadFrequency(2);
        vehicleDataList.add(data313);

        VehicleData data314= new VehicleData();
        data314.setId(3330);
        data314.setTitle(getString(R.string.vehicle_data_3330));
        data314.setHasUnit(false);
        data314.setUnit("");
        data314.setResultType(1);
        data314.setReadFrequency(2);
        vehicleDataList.add(data314);

        VehicleData data315= new VehicleData();
        data315.setId(3331);
        data315.setTitle(getString(R.string.vehicle_data_3331));
        data315.setHasUnit(false);
        data315.setUnit("");
        data315.setResultType(1);
        data315.setReadFrequency(2);
        vehicleDataList.add(data315);

        VehicleData data316= new VehicleData();
        data316.setId(3332);
        data316.setTitle(getString(R.string.vehicle_data_3332));
        data316.setHasUnit(false);
        data316.setUnit("");
        data316.setResultType(1);
        data316.setReadFrequency(2);
        vehicleDataList.add(data316);

        VehicleData data317= new VehicleData();
        data317.setId(3333);
        data317.setTitle(getString(R.string.vehicle_data_3333));
        data317.setHasUnit(false);
        data317.setUnit("");
        data317.setResultType(1);
        data317.setReadFrequency(2);
        vehicleDataList.add(data317);

        VehicleData data318= new VehicleData();
        data318.setId(3334);
        data318.setTitle(getString(R.string.vehicle_data_3334));
        data318.setHasUnit(false);
        data318.setUnit("");
        data318.setResultType(1);
        data318.setReadFrequency(2);
        vehicleDataList.add(data318);

        VehicleData data319= new VehicleData();
        data319.setId(3335);
        data319.setTitle(getString(R.string.vehicle_data_3335));
        data319.setHasUnit(false);
        data319.setUnit("");
        data319.setResultType(1);
        data319.setReadFrequency(2);
        vehicleDataList.add(data319);

        VehicleData data320= new VehicleData();
        data320.setId(3336);
        data320.setTitle(getString(R.string.vehicle_data_3336));
        data320.setHasUnit(false);
        data320.setUnit("");
        data320.setResultType(1);
        data320.setReadFrequency(2);
        vehicleDataList.add(data320);

        VehicleData data321= new VehicleData();
        data321.setId(3337);
        data321.setTitle(getString(R.string.vehicle_data_3337));
        data321.setHasUnit(false);
        data321.setUnit("");
        data321.setResultType(1);
        data321.setReadFrequency(2);
        vehicleDataList.add(data321);

        // Block 3585 = 14×256+1 starts with readFrequency 120.
        VehicleData data322= new VehicleData();
        data322.setId(3585);
        data322.setTitle(getString(R.string.vehicle_data_3585));
        data322.setHasUnit(false);
        data322.setUnit("");
        data322.setResultType(1);
        data322.setReadFrequency(120);
        vehicleDataList.add(data322);

        // Ids 3586 to 3590 all use readFrequency 0.
        VehicleData data323= new VehicleData();
        data323.setId(3586);
        data323.setTitle(getString(R.string.vehicle_data_3586));
        data323.setHasUnit(false);
        data323.setUnit("");
        data323.setResultType(1);
        data323.setReadFrequency(0);
        vehicleDataList.add(data323);

        VehicleData data324= new VehicleData();
        data324.setId(3587);
        data324.setTitle(getString(R.string.vehicle_data_3587));
        data324.setHasUnit(false);
        data324.setUnit("");
        data324.setResultType(1);
        data324.setReadFrequency(0);
        vehicleDataList.add(data324);

        VehicleData data325= new VehicleData();
        data325.setId(3588);
        data325.setTitle(getString(R.string.vehicle_data_3588));
        data325.setHasUnit(false);
        data325.setUnit("");
        data325.setResultType(1);
        data325.setReadFrequency(0);
        vehicleDataList.add(data325);

        VehicleData data326= new VehicleData();
        data326.setId(3589);
        data326.setTitle(getString(R.string.vehicle_data_3589));
        data326.setHasUnit(false);
        data326.setUnit("");
        data326.setResultType(1);
        data326.setReadFrequency(0);
        vehicleDataList.add(data326);

        VehicleData data327= new VehicleData();
        data327.setId(3590);
        data327.setTitle(getString(R.string.vehicle_data_3590));
        data327.setHasUnit(false);
        data327.setUnit("");
        data327.setResultType(1);
        data327.setReadFrequency(0);
        vehicleDataList.add(data327);

        // Block 3841 = 15×256+1 starts at readFrequency 0; ids 3842 to 3844 use 5.
        VehicleData data328= new VehicleData();
        data328.setId(3841);
        data328.setTitle(getString(R.string.vehicle_data_3841));
        data328.setHasUnit(false);
        data328.setUnit("");
        data328.setResultType(1);
        data328.setReadFrequency(0);
        vehicleDataList.add(data328);

        VehicleData data329= new VehicleData();
        data329.setId(3842);
        data329.setTitle(getString(R.string.vehicle_data_3842));
        data329.setHasUnit(false);
        data329.setUnit("");
        data329.setResultType(1);
        data329.setReadFrequency(5);
        vehicleDataList.add(data329);

        VehicleData data330= new VehicleData();
        data330.setId(3843);
        data330.setTitle(getString(R.string.vehicle_data_3843));
        data330.setHasUnit(false);
        data330.setUnit("");
        data330.setResultType(1);
        data330.setReadFrequency(5);
        vehicleDataList.add(data330);

        VehicleData data331= new VehicleData();
        data331.setId(3844);
        data331.setTitle(getString(R.string.vehicle_data_3844));
        data331.setHasUnit(false);
        data331.setUnit("");
        data331.setResultType(1);
        data331.setReadFrequency(5);
        vehicleDataList.add(data331);

        // Block 4097 = 16×256+1 to 4108. Only this first entry has readFrequency 20; the rest use
        // 0.
        VehicleData data332= new VehicleData();
        data332.setId(4097);
        data332.setTitle(getString(R.string.vehicle_data_4097));
        data332.setHasUnit(true);
        data332.setUnit("%");
        data332.setResultType(0);
        data332.setReadFrequency(20);
        vehicleDataList.add(data332);

        // Ids 4098 to 4108 mix "L", "%" and unitless resultType 1 entries, all at readFrequency 0.
        VehicleData data333= new VehicleData();
        data333.setId(4098);
        data333.setTitle(getString(R.string.vehicle_data_4098));
        data333.setHasUnit(true);
        data333.setUnit("L");
        data333.setResultType(0);
        data333.setReadFrequency(0);
        vehicleDataList.add(data333);

        VehicleData data334= new VehicleData();
        data334.setId(4099);
        data334.setTitle(getString(R.string.vehicle_data_4099));
        data334.setHasUnit(true);
        data334.setUnit("%");
        data334.setResultType(0);
        data334.setReadFrequency(0);
        vehicleDataList.add(data334);

        VehicleData data335= new VehicleData();
        data335.setId(4100);
        data335.setTitle(getString(R.string.vehicle_data_4100));
        data335.setHasUnit(false);
        data335.setUnit("");
        data335.setResultType(1);
        data335.setReadFrequency(0);
        vehicleDataList.add(data335);

        VehicleData data336= new VehicleData();
        data336.setId(4101);
        data336.setTitle(getString(R.string.vehicle_data_4101));
        data336.setHasUnit(true);
        data336.setUnit("%");
        data336.setResultType(0);
        data336.setReadFrequency(0);
        vehicleDataList.add(data336);

        VehicleData data337= new VehicleData();
        data337.setId(4102);
        data337.setTitle(getString(R.string.vehicle_data_4102));
        data337.setHasUnit(false);
        data337.setUnit("");
        data337.setResultType(1);
        data337.setReadFrequency(0);
        vehicleDataList.add(data337);

        VehicleData data338= new VehicleData();
        data338.setId(4103);
        data338.setTitle(getString(R.string.vehicle_data_4103));
        data338.setHasUnit(true);
        data338.setUnit("%");
        data338.setResultType(0);
        data338.setReadFrequency(0);
        vehicleDataList.add(data338);

        VehicleData data339= new VehicleData();
        data339.setId(4104);
        data339.setTitle(getString(R.string.vehicle_data_4104));
        data339.setHasUnit(false);
        data339.setUnit("");
        data339.setResultType(1);
        data339.setReadFrequency(0);
        vehicleDataList.add(data339);

        VehicleData data340= new VehicleData();
        data340.setId(4105);
        data340.setTitle(getString(R.string.vehicle_data_4105));
        data340.setHasUnit(true);
        data340.setUnit("%");
        data340.setResultType(0);
        data340.setReadFrequency(0);
        vehicleDataList.add(data340);

        VehicleData data341= new VehicleData();
        data341.setId(4106);
        data341.setTitle(getString(R.string.vehicle_data_4106));
        data341.setHasUnit(true);
        data341.setUnit("L");
        data341.setResultType(0);
        data341.setReadFrequency(0);
        vehicleDataList.add(data341);

        VehicleData data342= new VehicleData();
        data342.setId(4107);
        data342.setTitle(getString(R.string.vehicle_data_4107));
        data342.setHasUnit(true);
        data342.setUnit("%");
        data342.setResultType(0);
        data342.setReadFrequency(0);
        vehicleDataList.add(data342);

        VehicleData data343= new VehicleData();
        data343.setId(4108);
        data343.setTitle(getString(R.string.vehicle_data_4108));
        data343.setHasUnit(false);
        data343.setUnit("");
        data343.setResultType(1);
        data343.setReadFrequency(0);
        vehicleDataList.add(data343);

        // Block 4353 = 17×256+1 to 4372: twenty resultType 1 entries, all at readFrequency 1.
        VehicleData data344= new VehicleData();
        data344.setId(4353);
        data344.setTitle(getString(R.string.vehicle_data_4353));
        data344.setHasUnit(false);
        data344.setUnit("");
        data344.setResultType(1);
        data344.setReadFrequency(1);
        vehicleDataList.add(data344);

        VehicleData data345= new VehicleData();
        data345.setId(4354);
        data345.setTitle(getString(R.string.vehicle_data_4354));
        data345.setHasUnit(false);
        data345.setUnit("");
        data345.setResultType(1);
        data345.setReadFrequency(1);
        vehicleDataList.add(data345);

        VehicleData data346= new VehicleData();
        data346.setId(4355);
        data346.setTitle(getString(R.string.vehicle_data_4355));
        data346.setHasUnit(false);
        data346.setUnit("");
        data346.setResultType(1);
        data346.setReadFrequency(1);
        vehicleDataList.add(data346);

        VehicleData data347= new VehicleData();
        data347.setId(4356);
        data347.setTitle(getString(R.string.vehicle_data_4356));
        data347.setHasUnit(false);
        data347.setUnit("");
        data347.setResultType(1);
        data347.setReadFrequency(1);
        vehicleDataList.add(data347);

        VehicleData data348= new VehicleData();
        data348.setId(4357);
        data348.setTitle(getString(R.string.vehicle_data_4357));
        data348.setHasUnit(false);
        data348.setUnit("");
        data348.setResultType(1);
        data348.setReadFrequency(1);
        vehicleDataList.add(data348);

        VehicleData data349= new VehicleData();
        data349.setId(4358);
        data349.setTitle(getString(R.string.vehicle_data_4358));
        data349.setHasUnit(false);
        data349.setUnit("");
        data349.setResultType(1);
        data349.setReadFrequency(1);
        vehicleDataList.add(data349);

        VehicleData data350= new VehicleData();
        data350.setId(4359);
        data350.setTitle(getString(R.string.vehicle_data_4359));
        data350.setHasUnit(false);
        data350.setUnit("");
        data350.setResultType(1);
        data350.setReadFrequency(1);
        vehicleDataList.add(data350);

        VehicleData data351= new VehicleData();
        data351.setId(4360);
        data351.setTitle(getString(R.string.vehicle_data_4360));
        data351.setHasUnit(false);
        data351.setUnit("");
        data351.setResultType(1);
        data351.setReadFrequency(1);
        vehicleDataList.add(data351);

        VehicleData data352= new VehicleData();
        data352.setId(4361);
        data352.setTitle(getString(R.string.vehicle_data_4361));
        data352.setHasUnit(false);
        data352.setUnit("");
        data352.setResultType(1);
        data352.setReadFrequency(1);
        vehicleDataList.add(data352);

        VehicleData data353= new VehicleData();
        data353.setId(4362);
        data353.setTitle(getString(R.string.vehicle_data_4362));
        data353.setHasUnit(false);
        data353.setUnit("");
        data353.setResultType(1);
        data353.setReadFrequency(1);
        vehicleDataList.add(data353);

        VehicleData data354= new VehicleData();
        data354.setId(4363);
        data354.setTitle(getString(R.string.vehicle_data_4363));
        data354.setHasUnit(false);
        data354.setUnit("");
        data354.setResultType(1);
        data354.setReadFrequency(1);
        vehicleDataList.add(data354);

        VehicleData data355= new VehicleData();
        data355.setId(4364);
        data355.setTitle(getString(R.string.vehicle_data_4364));
        data355.setHasUnit(false);
        data355.setUnit("");
        data355.setResultType(1);
        data355.setReadFrequency(1);
        vehicleDataList.add(data355);

        VehicleData data356= new VehicleData();
        data356.setId(4365);
        data356.setTitle(getString(R.string.vehicle_data_4365));
        data356.setHasUnit(false);
        data356.setUnit("");
        data356.setResultType(1);
        data356.setReadFrequency(1);
        vehicleDataList.add(data356);

        VehicleData data357= new VehicleData();
        data357.setId(4366);
        data357.setTitle(getString(R.string.vehicle_data_4366));
        data357.setHasUnit(false);
        data357.setUnit("");
        data357.setResultType(1);
        data357.setReadFrequency(1);
        vehicleDataList.add(data357);

        VehicleData data358= new VehicleData();
        data358.setId(4367);
        data358.setTitle(getString(R.string.vehicle_data_4367));
        data358.setHasUnit(false);
        data358.setUnit("");
        data358.setResultType(1);
        data358.setReadFrequency(1);
        vehicleDataList.add(data358);

        VehicleData data359= new VehicleData();
        data359.setId(4368);
        data359.setTitle(getString(R.string.vehicle_data_4368));
        data359.setHasUnit(false);
        data359.setUnit("");
        data359.setResultType(1);
        data359.setReadFrequency(1);
        vehicleDataList.add(data359);

        VehicleData data360= new VehicleData();
        data360.setId(4369);
        data360.setTitle(getString(R.string.vehicle_data_4369));
        data360.setHasUnit(false);
        data360.setUnit("");
        data360.setResultType(1);
        data360.setReadFrequency(1);
        vehicleDataList.add(data360);

        VehicleData data361= new VehicleData();
        data361.setId(4370);
        data361.setTitle(getString(R.string.vehicle_data_4370));
        data361.setHasUnit(false);
        data361.setUnit("");
        data361.setResultType(1);
        data361.setReadFrequency(1);
        vehicleDataList.add(data361);

        VehicleData data362= new VehicleData();
        data362.setId(4371);
        data362.setTitle(getString(R.string.vehicle_data_4371));
        data362.setHasUnit(false);
        data362.setUnit("");
        data362.setResultType(1);
        data362.setReadFrequency(1);
        vehicleDataList.add(data362);

        VehicleData data363= new VehicleData();
        data363.setId(4372);
        data363.setTitle(getString(R.string.vehicle_data_4372));
        data363.setHasUnit(false);
        data363.setUnit("");
        data363.setResultType(1);
        data363.setReadFrequency(1);
        vehicleDataList.add(data363);

        // Block 4609 = 18×256+1 to 4641 starts with a resultType 1 entry at readFrequency 2.
        VehicleData data364= new VehicleData();
        data364.setId(4609);
        data364.setTitle(getString(R.string.vehicle_data_4609));
        data364.setHasUnit(false);
        data364.setUnit("");
        data364.setResultType(1);
        data364.setReadFrequency(2);
        vehicleDataList.add(data364);

        // A ℃ entry and a kPa entry at readFrequency 10 come before a run of readFrequency 0
        // entries.
        VehicleData data365= new VehicleData();
        data365.setId(4610);
        data365.setTitle(getString(R.string.vehicle_data_4610));
        data365.setHasUnit(true);
        data365.setUnit("℃");
        data365.setResultType(0);
        data365.setReadFrequency(10);
        vehicleDataList.add(data365);

        VehicleData data366= new VehicleData();
        data366.setId(4611);
        data366.setTitle(getString(R.string.vehicle_data_4611));
        data366.setHasUnit(true);
        data366.setUnit("kPa");
        data366.setResultType(0);
        data366.setReadFrequency(10);
        vehicleDataList.add(data366);

        VehicleData data367= new VehicleData();
        data367.setId(4612);
        data367.setTitle(getString(R.string.vehicle_data_4612));
        data367.setHasUnit(false);
        data367.setUnit("");
        data367.setResultType(0);
        data367.setReadFrequency(0);
        vehicleDataList.add(data367);

        VehicleData data368= new VehicleData();
        data368.setId(4613);
        data368.setTitle(getString(R.string.vehicle_data_4613));
        data368.setHasUnit(false);
        data368.setUnit("");
        data368.setResultType(1);
        data368.setReadFrequency(0);
        vehicleDataList.add(data368);

        VehicleData data369= new VehicleData();
        data369.setId(4614);
        data369.setTitle(getString(R.string.vehicle_data_4614));
        data369.setHasUnit(false);
        data369.setUnit("");
        data369.setResultType(0);
        data369.setReadFrequency(0);
        vehicleDataList.add(data369);

        VehicleData data370= new VehicleData();
        data370.setId(4615);
        data370.setTitle(getString(R.string.vehicle_data_4615));
        data370.setHasUnit(false);
        data370.setUnit("");
        data370.setResultType(0);
        data370.setReadFrequency(0);
        vehicleDataList.add(data370);

        VehicleData data371= new VehicleData();
        data371.setId(4616);
        data371.setTitle(getString(R.string.vehicle_data_4616));
        data371.setHasUnit(true);
        data371.setUnit("kPa");
        data371.setResultType(0);
        data371.setReadFrequency(10);
        vehicleDataList.add(data371);

        VehicleData data372= new VehicleData();
        data372.setId(4617);
        data372.setTitle(getString(R.string.vehicle_data_4617));
        data372.setHasUnit(false);
        data372.setUnit("");
        data372.setResultType(0);
        data372.setReadFrequency(0);
        vehicleDataList.add(data372);

        // This begins a repeating set of three: a resultType 1 entry at readFrequency 5, a ℃ entry
        // at 30, then kPa at 10. The set recurs at 4627, 4632 and 4637.
        VehicleData data373= new VehicleData();
        data373.setId(4618);
        data373.setTitle(getString(R.string.vehicle_data_4618));
        data373.setHasUnit(false);
        data373.setUnit("");
        data373.setResultType(1);
        data373.setReadFrequency(5);
        vehicleDataList.add(data373);

        // ℃ entries in this block use readFrequency 30, while kPa entries use 10.
        VehicleData data374= new VehicleData();
        data374.setId(4619);
        data374.setTitle(getString(R.string.vehicle_data_4619));
        data374.setHasUnit(true);
        data374.setUnit("℃");
        data374.setResultType(0);
        data374.setReadFrequency(30);
        vehicleDataList.add(data374);

        VehicleData data375= new VehicleData();
        data375.setId(4620);
        data375.setTitle(getString(R.string.vehicle_data_4620));
        data375.setHasUnit(true);
        data375.setUnit("kPa");
        data375.setResultType(0);
        data375.setReadFrequency(10);
        vehicleDataList.add(data375);

        VehicleData data376= new VehicleData();
        data376.setId(4621);
        data376.setTitle(getString(R.string.vehicle_data_4621));
        data376.setHasUnit(true);
        data376.setUnit("kPa");
        data376.setResultType(0);
        data376.setReadFrequency(10);
        vehicleDataList.add(data376);

        VehicleData data377= new VehicleData();
        data377.setId(4622);
        data377.setTitle(getString(R.string.vehicle_data_4622));
        data377.setHasUnit(true);
        data377.setUnit("kPa");
        data377.setResultType(0);
        data377.setReadFrequency(10);
        vehicleDataList.add(data377);

        VehicleData data378= new VehicleData();
        data378.setId(4623);
        data378.setTitle(getString(R.string.vehicle_data_4623));
        data378.setHasUnit(false);
        data378.setUnit("");
        data378.setResultType(0);
        data378.setReadFrequency(0);
        vehicleDataList.add(data378);

        VehicleData data379= new VehicleData();
        data379.setId(4624);
        data379.setTitle(getString(R.string.vehicle_data_4624));
        data379.setHasUnit(false);
        data379.setUnit("");
        data379.setResultType(0);
        data379.setReadFrequency(0);
        vehicleDataList.add(data379);

        VehicleData data380= new VehicleData();
        data380.setId(4625);
        data380.setTitle(getString(R.string.vehicle_data_4625));
        data380.setHasUnit(false);
        data380.setUnit("");
        data380.setResultType(0);
        data380.setReadFrequency(0);
        vehicleDataList.add(data380);

        VehicleData data381= new VehicleData();
        data381.setId(4626);
        data381.setTitle(getString(R.string.vehicle_data_4626));
        data381.setHasUnit(false);
        data381.setUnit("");
        data381.setResultType(1);
        data381.setReadFrequency(0);
        vehicleDataList.add(data381);

        // Second occurrence of the resultType 1, ℃, kPa pattern that began at 4618.
        VehicleData data382= new VehicleData();
        data382.setId(4627);
        data382.setTitle(getString(R.string.vehicle_data_4627));
        data382.setHasUnit(false);
        data382.setUnit("");
        data382.setResultType(1);
        data382.setReadFrequency(5);
        vehicleDataList.add(data382);

        VehicleData data383= new VehicleData();
        data383.setId(4628);
        data383.setTitle(getString(R.string.vehicle_data_4628));
        data383.setHasUnit(true);
        data383.setUnit("℃");
        data383.setResultType(0);
        data383.setReadFrequency(30);
        vehicleDataList.add(data383);

        VehicleData data384= new VehicleData();
        data384.setId(4629);
        data384.setTitle(getString(R.string.vehicle_data_4629));
        data384.setHasUnit(true);
        data384.setUnit("kPa");
        data384.setResultType(0);
        data384.setReadFrequency(10);
        vehicleDataList.add(data384);

        VehicleData data385= new VehicleData();
        data385.setId(4630);
        data385.setTitle(getString(R.string.vehicle_data_4630));
        data385.setHasUnit(false);
        data385.setUnit("");
        data385.setResultType(0);
        data385.setReadFrequency(0);
        vehicleDataList.add(data385);

        VehicleData data386= new VehicleData();
        data386.setId(4631);
        data386.setTitle(getString(R.string.vehicle_data_4631));
        data386.setHasUnit(false);
        data386.setUnit("");
        data386.setResultType(1);
        data386.setReadFrequency(0);
        vehicleDataList.add(data386);

        VehicleData data387= new VehicleData();
        data387.setId(4632);
        data387.setTitle(getString(R.string.vehicle_data_4632));
        data387.setHasUnit(false);
        data387.setUnit("");
        data387.setResultType(1);
        data387.setReadFrequency(5);
        vehicleDataList.add(data387);

        VehicleData data388= new VehicleData();
        data388.setId(4633);
        data388.setTitle(getString(R.string.vehicle_data_4633));
        data388.setHasUnit(true);
        data388.setUnit("℃");
        data388.setResultType(0);
        data388.setReadFrequency(30);
        vehicleDataList.add(data388);

        VehicleData data389= new VehicleData();
        data389.setId(4634);
        data389.setTitle(getString(R.string.vehicle_data_4634));
        data389.setHasUnit(true);
        data389.setUnit("kPa");
        data389.setResultType(0);
        data389.setReadFrequency(10);
        vehicleDataList.add(data389);

        VehicleData data390= new VehicleData();
        data390.setId(4635);
        data390.setTitle(getString(R.string.vehicle_data_4635));
        data390.setHasUnit(true);
        data390.setUnit("kPa");
        data390.setResultType(0);
        data390.setReadFrequency(10);
        vehicleDataList.add(data390);

        VehicleData data391= new VehicleData();
        data391.setId(4636);
        data391.setTitle(getString(R.string.vehicle_data_4636));
        data391.setHasUnit(false);
        data391.setUnit("");
        data391.setResultType(0);
        data391.setReadFrequency(0);
        vehicleDataList.add(data391);

        VehicleData data392= new VehicleData();
        data392.setId(4637);
        data392.setTitle(getString(R.string.vehicle_data_4637));
        data392.setHasUnit(false);
        data392.setUnit("");
        data392.setResultType(1);
        data392.setReadFrequency(5);
        vehicleDataList.add(data392);

        VehicleData data393= new VehicleData();
        data393.setId(4638);
        data393.setTitle(getString(R.string.vehicle_data_4638));
        data393.setHasUnit(true);
        data393.setUnit("℃");
        data393.setResultType(0);
        data393.setReadFrequency(30);
        vehicleDataList.add(data393);

        VehicleData data394= new VehicleData();
        data394.setId(4639);
        data394.setTitle(getString(R.string.vehicle_data_4639));
        data394.setHasUnit(true);
        data394.setUnit("kPa");
        data394.setResultType(0);
        data394.setReadFrequency(10);
        vehicleDataList.add(data394);

        VehicleData data395= new VehicleData();
        data395.setId(4640);
        data395.setTitle(getString(R.string.vehicle_data_4640));
        data395.setHasUnit(false);
        data395.setUnit("");
        data395.setResultType(0);
        data395.setReadFrequency(0);
        vehicleDataList.add(data395);

        VehicleData data396= new VehicleData();
        data396.setId(4641);
        data396.setTitle(getString(R.string.vehicle_data_4641));
        data396.setHasUnit(false);
        data396.setUnit("");
        data396.setResultType(1);
        data396.setReadFrequency(0);
        vehicleDataList.add(data396);


        // Block 4865 = 19×256+1 to 4881 holds ℃ and V entries at readFrequency 10, 120 or 5.
        VehicleData data397= new VehicleData();
        data397.setId(4865);
        data397.setTitle(getString(R.string.vehicle_data_4865));
        data397.setHasUnit(true);
        data397.setUnit("℃");
        data397.setResultType(0);
        data397.setReadFrequency(10);
        vehicleDataList.add(data397);

        VehicleData data398= new VehicleData();
        data398.setId(4866);
        data398.setTitle(getString(R.string.vehicle_data_4866));
        data398.setHasUnit(true);
        data398.setUnit("V");
        data398.setResultType(0);
        data398.setReadFrequency(10);
        vehicleDataList.add(data398);

        // First of the readFrequency 120 temperature entries in this block. Ids 4871 to 4874
        // repeat that setting.
        VehicleData data399= new VehicleData();
        data399.setId(4867);
        data399.setTitle(getString(R.string.vehicle_data_4867));
        data399.setHasUnit(true);
        data399.setUnit("℃");
        data399.setResultType(0);
        data399.setReadFrequency(120);
        vehicleDataList.add(data399);

        VehicleData data400= new VehicleData();
        data400.setId(4868);
        data400.setTitle(getString(R.string.vehicle_data_4868));
        data400.setHasUnit(true);
        data400.setUnit("℃");
        data400.setResultType(0);
        data400.setReadFrequency(10);
        vehicleDataList.add(data400);

        VehicleData data401= new VehicleData();
        data401.setId(4869);
        data401.setTitle(getString(R.string.vehicle_data_4869));
        data401.setHasUnit(true);
        data401.setUnit("℃");
        data401.setResultType(0);
        data401.setReadFrequency(10);
        vehicleDataList.add(data401);

        VehicleData data402= new VehicleData();
        data402.setId(4870);
        data402.setTitle(getString(R.string.vehicle_data_4870));
        data402.setHasUnit(true);
        data402.setUnit("V");
        data402.setResultType(0);
        data402.setReadFrequency(10);
        vehicleDataList.add(data402);

        VehicleData data403= new VehicleData();
        data403.setId(4871);
        data403.setTitle(getString(R.string.vehicle_data_4871));
        data403.setHasUnit(true);
        data403.setUnit("℃");
        data403.setResultType(0);
        data403.setReadFrequency(120);
        vehicleDataList.add(data403);

        VehicleData data404= new VehicleData();
        data404.setId(4872);
        data404.setTitle(getString(R.string.vehicle_data_4872));
        data404.setHasUnit(true);
        data404.setUnit("℃");
        data404.setResultType(0);
        data404.setReadFrequency(120);
        vehicleDataList.add(data404);

        VehicleData data405= new VehicleData();
        data405.setId(4873);
        data405.setTitle(getString(R.string.vehicle_data_4873));
        data405.setHasUnit(true);
        data405.setUnit("℃");
        data405.setResultType(0);
        data405.setReadFrequency(120);
        vehicleDataList.add(data405);

        VehicleData data406= new VehicleData();
        data406.setId(4874);
        data406.setTitle(getString(R.string.vehicle_data_4874));
        data406.setHasUnit(true);
        data406.setUnit("℃");
        data406.setResultType(0);
        data406.setReadFrequency(120);
        vehicleDataList.add(data406);

        // Ids 4875 and 4876 are the only readFrequency 5 entries in the 4865 block.
        VehicleData data407= new VehicleData();
        data407.setId(4875);
        data407.setTitle(getString(R.string.vehicle_data_4875));
        data407.setHasUnit(true);
        data407.setUnit("℃");
        data407.setResultType(0);
        data407.setReadFrequency(5);
        vehicleDataList.add(data407);

        VehicleData data408= new VehicleData();
        data408.setId(4876);
        data408.setTitle(getString(R.string.vehicle_data_4876));
        data408.setHasUnit(true);
        data408.setUnit("V");
        data408.setResultType(0);
        data408.setReadFrequency(5);
        vehicleDataList.add(data408);

        VehicleData data409= new VehicleData();
        data409.setId(4877);
        data409.setTitle(getString(R.string.vehicle_data_4877));
        data409.setHasUnit(true);
        data409.setUnit("℃");
        data409.setResultType(0);
        data409.setReadFrequency(10);
        vehicleDataList.add(data409);

        VehicleData data410= new VehicleData();
        data410.setId(4878);
        data410.setTitle(getString(R.string.vehicle_data_4878));
        data410.setHasUnit(true);
        data410.setUnit("℃");
        data410.setResultType(0);
        data410.setReadFrequency(10);
        vehicleDataList.add(data410);

        VehicleData data411= new VehicleData();
        data411.setId(4879);
        data411.setTitle(getString(R.string.vehicle_data_4879));
        data411.setHasUnit(true);
        data411.setUnit("V");
        data411.setResultType(0);
        data411.setReadFrequency(10);
        vehicleDataList.add(data411);

        // The block ends with two ℃ entries at readFrequency 120.
        VehicleData data412= new VehicleData();
        data412.setId(4880);
        data412.setTitle(getString(R.string.vehicle_data_4880));
        data412.setHasUnit(true);
        data412.setUnit("℃");
        data412.setResultType(0);
        data412.setReadFrequency(120);
        vehicleDataList.add(data412);

        VehicleData data413= new VehicleData();
        data413.setId(4881);
        data413.setTitle(getString(R.string.vehicle_data_4881));
        data413.setHasUnit(true);
        data413.setUnit("℃");
        data413.setResultType(0);
        data413.setReadFrequency(120);
        vehicleDataList.add(data413);

        // Block 5121 = 20×256+1 to 5186, nearly all at readFrequency 1.
        VehicleData data414= new VehicleData();
        data414.setId(5121);
        data414.setTitle(getString(R.string.vehicle_data_5121));
        data414.setHasUnit(true);
        data414.setUnit("km/h");
        data414.setResultType(0);
        data414.setReadFrequency(1);
        vehicleDataList.add(data414);

        VehicleData data415= new VehicleData();
        data415.setId(5122);
        data415.setTitle(getString(R.string.vehicle_data_5122));
        data415.setHasUnit(true);
        data415.setUnit("kPa");
        data415.setResultType(0);
        data415.setReadFrequency(1);
        vehicleDataList.add(data415);

        VehicleData data416= new VehicleData();
        data416.setId(5123);
        data416.setTitle(getString(R.string.vehicle_data_5123));
        data416.setHasUnit(true);
        data416.setUnit("%");
        data416.setResultType(0);
        data416.setReadFrequency(1);
        vehicleDataList.add(data416);

        VehicleData data417= new VehicleData();
        data417.setId(5124);
        data417.setTitle(getString(R.string.vehicle_data_5124));
        data417.setHasUnit(true);
        data417.setUnit("°");
        data417.setResultType(0);
        data417.setReadFrequency(1);
        vehicleDataList.add(data417);

        // Ids 5125 and 5126 use readFrequency 0, breaking the run of 1 in this block.
        VehicleData data418= new VehicleData();
        data418.setId(5125);
        data418.setTitle(getString(R.string.vehicle_data_5125));
        data418.setHasUnit(true);
        data418.setUnit("A");
        data418.setResultType(0);
        data418.setReadFrequency(0);
        vehicleDataList.add(data418);

        VehicleData data419= new VehicleData();
        data419.setId(5126);
        data419.setTitle(getString(R.string.vehicle_data_5126));
        data419.setHasUnit(true);
        data419.setUnit("V");
        data419.setResultType(0);
        data419.setReadFrequency(0);
        vehicleDataList.add(data419);

        // A resultType 0 entry with no unit, inside the readFrequency 1 run.
        VehicleData data420= new VehicleData();
        data420.setId(5127);
        data420.setTitle(getString(R.string.vehicle_data_5127));
        data420.setHasUnit(false);
        data420.setUnit("");
        data420.setResultType(0);
        data420.setReadFrequency(1);
        vehicleDataList.add(data420);

        VehicleData data421= new VehicleData();
        data421.setId(5128);
        data421.setTitle(getString(R.string.vehicle_data_5128));
        data421.setHasUnit(true);
        data421.setUnit("%");
        data421.setResultType(0);
        data421.setReadFrequency(1);
        vehicleDataList.add(data421);

        VehicleData data422= new VehicleData();
        data422.setId(5129);
        data422.setTitle(getString(R.string.vehicle_data_5129));
        data422.setHasUnit(true);
        data422.setUnit("%");
        data422.setResultType(0);
        data422.setReadFrequency(1);
        vehicleDataList.add(data422);

        VehicleData data423= new VehicleData();
        data423.setId(5130);
        data423.setTitle(getString(R.string.vehicle_data_5130));
        data423.setHasUnit(true);
        data423.setUnit("%");
        data423.setResultType(0);
        data423.setReadFrequency(1);
        vehicleDataList.add(data423);

        VehicleData data424= new VehicleData();
        data424.setId(5131);
        data424.setTitle(getString(R.string.vehicle_data_5131));
        data424.setHasUnit(true);
        data424.setUnit("Nm");
        data424.setResultType(0);
        data424.setReadFrequency(1);
        vehicleDataList.add(data424);

        VehicleData data425= new VehicleData();
        data425.setId(5132);
        data425.setTitle(getString(R.string.vehicle_data_5132));
        data425.setHasUnit(true);
        data425.setUnit("RPM");
        data425.setResultType(0);
        data425.setReadFrequency(1);
        vehicleDataList.add(data425);

        VehicleData data426= new VehicleData();
        data426.setId(5133);
        data426.setTitle(getString(R.string.vehicle_data_5133));
        data426.setHasUnit(true);
        data426.setUnit("%");
        data426.setResultType(0);
        data426.setReadFrequency(1);
        vehicleDataList.add(data426);

        VehicleData data427= new VehicleData();
        data427.setId(5134);
        data427.setTitle(getString(R.string.vehicle_data_5134));
        data427.setHasUnit(false);
        data427.setUnit("");
        data427.setResultType(1);
        data427.setReadFrequency(1);
        vehicleDataList.add(data427);

        VehicleData data428= new VehicleData();
        data428.setId(5135);
        data428.setTitle(getString(R.string.vehicle_data_5135));
        data428.setHasUnit(true);
        data428.setUnit("%");
        data428.setResultType(0);
        data428.setReadFrequency(1);
        vehicleDataList.add(data428);

        VehicleData data429= new VehicleData();
        data429.setId(5136);
        data429.setTitle(getString(R.string.vehicle_data_5136));
        data429.setHasUnit(false);
        data429.setUnit("");
        data429.setResultType(1);
        data429.setReadFrequency(1);
        vehicleDataList.add(data429);

        VehicleData data430= new VehicleData();
        data430.setId(5137);
        data430.setTitle(getString(R.string.vehicle_data_5137));
        data430.setHasUnit(true);
        data430.setUnit("%");
        data430.setResultType(0);
        data430.setReadFrequency(1);
        vehicleDataList.add(data430);

        VehicleData data431= new VehicleData();
        data431.setId(5138);
        data431.setTitle(getString(R.string.vehicle_data_5138));
        data431.setHasUnit(false);
        data431.setUnit("");
        data431.setResultType(1);
        data431.setReadFrequency(1);
        vehicleDataList.add(data431);

        VehicleData data432= new VehicleData();
        data432.setId(5139);
        data432.setTitle(getString(R.string.vehicle_data_5139));
        data432.setHasUnit(false);
        data432.setUnit("");
        data432.setResultType(1);
        data432.setReadFrequency(1);
        vehicleDataList.add(data432);

        VehicleData data433= new VehicleData();
        data433.setId(5140);
        data433.setTitle(getString(R.string.vehicle_data_5140));
        data433.setHasUnit(false);
        data433.setUnit("");
        data433.setResultType(1);
        data433.setReadFrequency(1);
        vehicleDataList.add(data433);

        VehicleData data434= new VehicleData();
        data434.setId(5141);
        data434.setTitle(getString(R.string.vehicle_data_5141));
        data434.setHasUnit(false);
        data434.setUnit("");
        data434.setResultType(1);
        data434.setReadFrequency(1);
        vehicleDataList.add(data434);

        VehicleData data435= new VehicleData();
        data435.setId(5142);
        data435.setTitle(getString(R.string.vehicle_data_5142));
        data435.setHasUnit(false);
        data435.setUnit("");
        data435.setResultType(1);
        data435.setReadFrequency(1);
        vehicleDataList.add(data435);

        VehicleData data436= new VehicleData();
        data436.setId(5143);
        data436.setTitle(getString(R.string.vehicle_data_5143));
        data436.setHasUnit(true);
        data436.setUnit("%");
        data436.setResultType(0);
        data436.setReadFrequency(1);
        vehicleDataList.add(data436);

        VehicleData data437= new VehicleData();
        data437.setId(5144);
        data437.setTitle(getString(R.string.vehicle_data_5144));
        data437.setHasUnit(false);
        data437.setUnit("");
        data437.setResultType(1);
        data437.setReadFrequency(1);
        vehicleDataList.add(data437);

        VehicleData data438= new VehicleData();
        data438.setId(5145);
        data438.setTitle(getString(R.string.vehicle_data_5145));
        data438.setHasUnit(true);
        data438.setUnit("%");
        data438.setResultType(0);
        data438.setReadFrequency(1);
        vehicleDataList.add(data438);

        VehicleData data439= new VehicleData();
        data439.setId(5146);
        data439.setTitle(getString(R.string.vehicle_data_5146));
        data439.setHasUnit(false);
        data439.setUnit("");
        data439.setResultType(1);
        data439.setReadFrequency(1);
        vehicleDataList.add(data439);

        VehicleData data440= new VehicleData();
        data440.setId(5147);
        data440.setTitle(getString(R.string.vehicle_data_5147));
        data440.setHasUnit(true);
        data440.setUnit("%");
        data440.setResultType(0);
        data440.setReadFrequency(1);
        vehicleDataList.add(data440);

        VehicleData data441= new VehicleData();
        data441.setId(5148);
        data441.setTitle(getString(R.string.vehicle_data_5148));
        data441.setHasUnit(false);
        data441.setUnit("");
        data441.setResultType(1);
        data441.setReadFrequency(1);
        vehicleDataList.add(data441);

        VehicleData data442= new VehicleData();
        data442.setId(5149);
        data442.setTitle(getString(R.string.vehicle_data_5149));
        data442.setHasUnit(true);
        data442.setUnit("%");
        data442.setResultType(0);
        data442.setReadFrequency(1);
        vehicleDataList.add(data442);

        VehicleData data443= new VehicleData();
        data443.setId(5150);
        data443.setTitle(getString(R.string.vehicle_data_5150));
        data443.setHasUnit(true);
        data443.setUnit("V");
        data443.setResultType(0);
        data443.setReadFrequency(1);
        vehicleDataList.add(data443);

        VehicleData data444= new VehicleData();
        data444.setId(5151);
        data444.setTitle(getString(R.string.vehicle_data_5151));
        data444.setHasUnit(true);
        data444.setUnit("V");
        data444.setResultType(0);
        data444.setReadFrequency(1);
        vehicleDataList.add(data444);

        VehicleData data445= new VehicleData();
        data445.setId(5152);
        data445.setTitle(getString(R.string.vehicle_data_5152));
        data445.setHasUnit(true);
        data445.setUnit("%");
        data445.setResultType(0);
        data445.setReadFrequency(1);
        vehicleDataList.add(data445);

        VehicleData data446= new VehicleData();
        data446.setId(5153);
        data446.setTitle(getString(R.string.vehicle_data_5153));
        data446.setHasUnit(true);
        data446.setUnit("V");
        data446.setResultType(0);
        data446.setReadFrequency(1);
        vehicleDataList.add(data446);

        VehicleData data447= new VehicleData();
        data447.setId(5154);
        data447.setTitle(getString(R.string.vehicle_data_5154));
        data447.setHasUnit(true);
        data447.setUnit("kPa");
        data447.setResultType(0);
        data447.setReadFrequency(1);
        vehicleDataList.add(data447);

        VehicleData data448= new VehicleData();
        data448.setId(5155);
        data448.setTitle(getString(R.string.vehicle_data_5155));
        data448.setHasUnit(true);
        data448.setUnit("V");
        data448.setResultType(0);
        data448.setReadFrequency(1);
        vehicleDataList.add(data448);

        VehicleData data449= new VehicleData();
        data449.setId(5156);
        data449.setTitle(getString(R.string.vehicle_data_5156));
        data449.setHasUnit(true);
        data449.setUnit("℃");
        data449.setResultType(0);
        data449.setReadFrequency(1);
        vehicleDataList.add(data449);

        VehicleData data450= new VehicleData();
        data450.setId(5157);
        data450.setTitle(getString(R.string.vehicle_data_5157));
        data450.setHasUnit(true);
        data450.setUnit("V");
        data450.setResultType(0);
        data450.setReadFrequency(1);
        vehicleDataList.add(data450);

        VehicleData data451= new VehicleData();
        data451.setId(5158);
        data451.setTitle(getString(R.string.vehicle_data_5158));
        data451.setHasUnit(true);
        data451.setUnit("g/h");
        data451.setResultType(0);
        data451.setReadFrequency(1);
        vehicleDataList.add(data451);

        VehicleData data452= new VehicleData();
        data452.setId(5159);
        data452.setTitle(getString(R.string.vehicle_data_5159));
        data452.setHasUnit(true);
        data452.setUnit("g/s");
        data452.setResultType(0);
        data452.setReadFrequency(1);
        vehicleDataList.add(data452);

        VehicleData data453= new VehicleData();
        data453.setId(5160);
        data453.setTitle(getString(R.string.vehicle_data_5160));
        data453.setHasUnit(true);
        data453.setUnit("V");
        data453.setResultType(0);
        data453.setReadFrequency(1);
        vehicleDataList.add(data453);

        VehicleData data454= new VehicleData();
        data454.setId(5161);
        data454.setTitle(getString(R.string.vehicle_data_5161));
        data454.setHasUnit(false);
        data454.setUnit("");
        data454.setResultType(0);
        data454.setReadFrequency(1);
        vehicleDataList.add(data454);

        // The only readFrequency 30 entry in the 5121 block.
        VehicleData data455= new VehicleData();
        data455.setId(5162);
        data455.setTitle(getString(R.string.vehicle_data_5162));
        data455.setHasUnit(true);
        data455.setUnit("RPM");
        data455.setResultType(0);
        data455.setReadFrequency(30);
        vehicleDataList.add(data455);

        VehicleData data456= new VehicleData();
        data456.setId(5163);
        data456.setTitle(getString(R.string.vehicle_data_5163));
        data456.setHasUnit(true);
        data456.setUnit("s");
        data456.setResultType(0);
        data456.setReadFrequency(1);
        vehicleDataList.add(data456);

        VehicleData data457= new VehicleData();
        data457.setId(5164);
        data457.setTitle(getString(R.string.vehicle_data_5164));
        data457.setHasUnit(true);
        data457.setUnit("l/100km");
        data457.setResultType(0);
        data457.setReadFrequency(1);
        vehicleDataList.add(data457);

        VehicleData data458= new VehicleData();
        data458.setId(5165);
        data458.setTitle(getString(R.string.vehicle_data_5165));
        data458.setHasUnit(true);
        data458.setUnit("%");
        data458.setResultType(0);
        data458.setReadFrequency(1);
        vehicleDataList.add(data458);

        VehicleData data459= new VehicleData();
        data459.setId(5166);
        data459.setTitle(getString(R.string.vehicle_data_5166));
        data459.setHasUnit(false);
        data459.setUnit("");
        data459.setResultType(1);
        data459.setReadFrequency(1);
        vehicleDataList.add(data459);

        VehicleData data460= new VehicleData();
        data460.setId(5167);
        data460.setTitle(getString(R.string.vehicle_data_5167));
        data460.setHasUnit(true);
        data460.setUnit("V");
        data460.setResultType(0);
        data460.setReadFrequency(1);
        vehicleDataList.add(data460);

        VehicleData data461= new VehicleData();
        data461.setId(5168);
        data461.setTitle(getString(R.string.vehicle_data_5168));
        data461.setHasUnit(true);
        data461.setUnit("V");
        data461.setResultType(0);
        data461.setReadFrequency(1);
        vehicleDataList.add(data461);

        VehicleData data462= new VehicleData();
        data462.setId(5169);
        data462.setTitle(getString(R.string.vehicle_data_5169));
        data462.setHasUnit(true);
        data462.setUnit("V");
        data462.setResultType(0);
        data462.setReadFrequency(1);
        vehicleDataList.add(data462);

        VehicleData data463= new VehicleData();
        data463.setId(5170);
        data463.setTitle(getString(R.string.vehicle_data_5170));
        data463.setHasUnit(true);
        data463.setUnit("V");
        data463.setResultType(0);
        data463.setReadFrequency(1);
        vehicleDataList.add(data463);

        VehicleData data464= new VehicleData();
        data464.setId(5171);
        data464.setTitle(getString(R.string.vehicle_data_5171));
        data464.setHasUnit(true);
        data464.setUnit("V");
        data464.setResultType(0);
        data464.setReadFrequency(1);
        vehicleDataList.add(data464);

        VehicleData data465= new VehicleData();
        data465.setId(5172);
        data465.setTitle(getString(R.string.vehicle_data_5172));
        data465.setHasUnit(true);
        data465.setUnit("V");
        data465.setResultType(0);
        data465.setReadFrequency(1);
        vehicleDataList.add(data465);

        VehicleData data466= new VehicleData();
        data466.setId(5173);
        data466.setTitle(getString(R.string.vehicle_data_5173));
        data466.setHasUnit(true);
        data466.setUnit("l/100km");
        data466.setResultType(0);
        data466.setReadFrequency(1);
        vehicleDataList.add(data466);

        VehicleData data467= new VehicleData();
        data467.setId(5174);
        data467.setTitle(getString(R.string.vehicle_data_5174));
        data467.setHasUnit(true);
        data467.setUnit("kPa");
        data467.setResultType(0);
        data467.setReadFrequency(1);
        vehicleDataList.add(data467);

        VehicleData data468= new VehicleData();
        data468.setId(5175);
        data468.setTitle(getString(R.string.vehicle_data_5175));
        data468.setHasUnit(true);
        data468.setUnit("V");
        data468.setResultType(0);
        data468.setReadFrequency(1);
        vehicleDataList.add(data468);

        VehicleData data469= new VehicleData();
        data469.setId(5176);
        data469.setTitle(getString(R.string.vehicle_data_5176));
        data469.setHasUnit(true);
        data469.setUnit("km/h");
        data469.setResultType(0);
        data469.setReadFrequency(1);
        vehicleDataList.add(data469);

        VehicleData data470= new VehicleData();
        data470.setId(5177);
        data470.setTitle(getString(R.string.vehicle_data_5177));
        data470.setHasUnit(true);
        data470.setUnit("km/h");
        data470.setResultType(0);
        data470.setReadFrequency(1);
        vehicleDataList.add(data470);

        VehicleData data471= new VehicleData();
        data471.setId(5178);
        data471.setTitle(getString(R.string.vehicle_data_5178));
        data471.setHasUnit(true);
        data471.setUnit("RPM");
        data471.setResultType(0);
        data471.setReadFrequency(1);
        vehicleDataList.add(data471);

        VehicleData data472= new VehicleData();
        data472.setId(5179);
        data472.setTitle(getString(R.string.vehicle_data_5179));
        data472.setHasUnit(false);
        data472.setUnit("");
        data472.setResultType(0);
        data472.setReadFrequency(1);
        vehicleDataList.add(data472);

        VehicleData data473= new VehicleData();
        data473.setId(5180);
        data473.setTitle(getString(R.string.vehicle_data_5180));
        data473.setHasUnit(true);
        data473.setUnit("%");
        data473.setResultType(0);
        data473.setReadFrequency(1);
        vehicleDataList.add(data473);

        VehicleData data474= new VehicleData();
        data474.setId(5181);
        data474.setTitle(getString(R.string.vehicle_data_5181));
        data474.setHasUnit(true);
        data474.setUnit("%");
        data474.setResultType(0);
        data474.setReadFrequency(1);
        vehicleDataList.add(data474);

        // Unit "G", a capital letter that no other entry here uses.
        VehicleData data475= new VehicleData();
        data475.setId(5182);
        data475.setTitle(getString(R.string.vehicle_data_5182));
        data475.setHasUnit(true);
        data475.setUnit("G");
        data475.setResultType(0);
        data475.setReadFrequency(1);
        vehicleDataList.add(data475);

        VehicleData data476= new VehicleData();
        data476.setId(5183);
        data476.setTitle(getString(R.string.vehicle_data_5183));
        data476.setHasUnit(true);
        data476.setUnit("km/h");
        data476.setResultType(0);
        data476.setReadFrequency(1);
        vehicleDataList.add(data476);

        VehicleData data477= new VehicleData();
        data477.setId(5184);
        data477.setTitle(getString(R.string.vehicle_data_5184));
        data477.setHasUnit(true);
        data477.setUnit("RPM");
        data477.setResultType(0);
        data477.setReadFrequency(1);
        vehicleDataList.add(data477);

        VehicleData data478= new VehicleData();
        data478.setId(5185);
        data478.setTitle(getString(R.string.vehicle_data_5185));
        data478.setHasUnit(true);
        data478.setUnit("km/h");
        data478.setResultType(0);
        data478.setReadFrequency(1);
        vehicleDataList.add(data478);

        VehicleData data479= new VehicleData();
        data479.setId(5186);
        data479.setTitle(getString(R.string.vehicle_data_5186));
        data479.setHasUnit(true);
        data479.setUnit("RPM");
        data479.setResultType(0);
        data479.setReadFrequency(1);
        vehicleDataList.add(data479);

        // Block 5377 = 21×256+1 to 5382 alternates readFrequency 2 and 0.
        VehicleData data480= new VehicleData();
        data480.setId(5377);
        data480.setTitle(getString(R.string.vehicle_data_5377));
        data480.setHasUnit(false);
        data480.setUnit("");
        data480.setResultType(1);
        data480.setReadFrequency(2);
        vehicleDataList.add(data480);

        VehicleData data481= new VehicleData();
        data481.setId(5378);
        data481.setTitle(getString(R.string.vehicle_data_5378));
        data481.setHasUnit(false);
        data481.setUnit("");
        data481.setResultType(1);
        data481.setReadFrequency(2);
        vehicleDataList.add(data481);

        VehicleData data482= new VehicleData();
        data482.setId(5379);
        data482.setTitle(getString(R.string.vehicle_data_5379));
        data482.setHasUnit(false);
        data482.setUnit("");
        data482.setResultType(1);
        data482.setReadFrequency(0);
        vehicleDataList.add(data482);

        // Ids 5380 and 5381 are unitless resultType 0 entries at readFrequency 0.
        VehicleData data483= new VehicleData();
        data483.setId(5380);
        data483.setTitle(getString(R.string.vehicle_data_5380));
        data483.setHasUnit(false);
        data483.setUnit("");
        data483.setResultType(0);
        data483.setReadFrequency(0);
        vehicleDataList.add(data483);

        VehicleData data484= new VehicleData();
        data484.setId(5381);
        data484.setTitle(getString(R.string.vehicle_data_5381));
        data484.setHasUnit(false);
        data484.setUnit("");
        data484.setResultType(0);
        data484.setReadFrequency(0);
        vehicleDataList.add(data484);

        VehicleData data485= new VehicleData();
        data485.setId(5382);
        data485.setTitle(getString(R.string.vehicle_data_5382));
        data485.setHasUnit(false);
        data485.setUnit("");
        data485.setResultType(1);
        data485.setReadFrequency(2);
        vehicleDataList.add(data485);

        // Block 5633 = 22×256+1 starts eight "mg" entries, ids 5633 to 5640, all at readFrequency
        // 1.
        VehicleData data486= new VehicleData();
        data486.setId(5633);
        data486.setTitle(getString(R.string.vehicle_data_5633));
        data486.setHasUnit(true);
        data486.setUnit("mg");
        data486.setResultType(0);
        data486.setReadFrequency(1);
        vehicleDataList.add(data486);

        VehicleData data487= new VehicleData();
        data487.setId(5634);
        data487.setTitle(getString(R.string.vehicle_data_5634));
        data487.setHasUnit(true);
        data487.setUnit("mg");
        data487.setResultType(0);
        data487.setReadFrequency(1);
        vehicleDataList.add(data487);

        VehicleData data488= new VehicleData();
        data488.setId(5635);
        data488.setTitle(getString(R.string.vehicle_data_5635));
        data488.setHasUnit(true);
        data488.setUnit("mg");
        data488.setResultType(0);
        data488.setReadFrequency(1);
        vehicleDataList.add(data488);

        VehicleData data489= new VehicleData();
        data489.setId(5636);
        data489.setTitle(getString(R.string.vehicle_data_5636));
        data489.setHasUnit(true);
        data489.setUnit("mg");
        data489.setResultType(0);
        data489.setReadFrequency(1);
        vehicleDataList.add(data489);

        VehicleData data490= new VehicleData();
        data490.setId(5637);
        data490.setTitle(getString(R.string.vehicle_data_5637));
        data490.setHasUnit(true);
        data490.setUnit("mg");
        data490.setResultType(0);
        data490.setReadFrequency(1);
        vehicleDataList.add(data490);

        VehicleData data491= new VehicleData();
        data491.setId(5638);
        data491.setTitle(getString(R.string.vehicle_data_5638));
        data491.setHasUnit(true);
        data491.setUnit("mg");
        data491.setResultType(0);
        data491.setReadFrequency(1);
        vehicleDataList.add(data491);

        VehicleData data492= new VehicleData();
        data492.setId(5639);
        data492.setTitle(getString(R.string.vehicle_data_5639));
        data492.setHasUnit(true);
        data492.setUnit("mg");
        data492.setResultType(0);
        data492.setReadFrequency(1);
        vehicleDataList.add(data492);

        VehicleData data493= new VehicleData();
        data493.setId(5640);
        data493.setTitle(getString(R.string.vehicle_data_5640));
        data493.setHasUnit(true);
        data493.setUnit("mg");
        data493.setResultType(0);
        data493.setReadFrequency(1);
        vehicleDataList.add(data493);


        // Ids 5641 and 5642 close the block with readFrequency 0, using "L" and then "mg".
        VehicleData data494= new VehicleData();
        data494.setId(5641);
        data494.setTitle(getString(R.string.vehicle_data_5641));
        data494.setHasUnit(true);
        data494.setUnit("L");
        data494.setResultType(0);
        data494.setReadFrequency(0);
        vehicleDataList.add(data494);

        VehicleData data495= new VehicleData();
        data495.setId(5642);
        data495.setTitle(getString(R.string.vehicle_data_5642));
        data495.setHasUnit(true);
        data495.setUnit("mg");
        data495.setResultType(0);
        data495.setReadFrequency(0);
        vehicleDataList.add(data495);

        // Block 5889 = 23×256+1 to 5894, all at readFrequency 5.
        VehicleData data496= new VehicleData();
        data496.setId(5889);
        data496.setTitle(getString(R.string.vehicle_data_5889));
        data496.setHasUnit(false);
        data496.setUnit("");
        data496.setResultType(1);
        data496.setReadFrequency(5);
        vehicleDataList.add(data496);

        VehicleData data497= new VehicleData();
        data497.setId(5890);
        data497.setTitle(getString(R.string.vehicle_data_5890));
        data497.setHasUnit(false);
        data497.setUnit("");
        data497.setResultType(1);
        data497.setReadFrequency(5);
        vehicleDataList.add(data497);

        VehicleData data498= new VehicleData();
        data498.setId(5891);
        data498.setTitle(getString(R.string.vehicle_data_5891));
        data498.setHasUnit(false);
        data498.setUnit("");
        data498.setResultType(1);
        data498.setReadFrequency(5);
        vehicleDataList.add(data498);

        // The only resultType 0 entry in the 5889 block; it has no unit.
        VehicleData data499= new VehicleData();
        data499.setId(5892);
        data499.setTitle(getString(R.string.vehicle_data_5892));
        data499.setHasUnit(false);
        data499.setUnit("");
        data499.setResultType(0);
        data499.setReadFrequency(5);
        vehicleDataList.add(data499);

        VehicleData data500= new VehicleData();
        data500.setId(5893);
        data500.setTitle(getString(R.string.vehicle_data_5893));
        data500.setHasUnit(false);
        data500.setUnit("");
        data500.setResultType(1);
        data500.setReadFrequency(5);
        vehicleDataList.add(data500);

        VehicleData data501= new VehicleData();
        data501.setId(5894);
        data501.setTitle(getString(R.string.vehicle_data_5894));
        data501.setHasUnit(false);
        data501.setUnit("");
        data501.setResultType(1);
        data501.setReadFrequency(5);
        vehicleDataList.add(data501);

        // Block 6145 = 24×256+1 to 6151, mostly at readFrequency 0 with "kg" and "%" units.
        VehicleData data502= new VehicleData();
        data502.setId(6145);
        data502.setTitle(getString(R.string.vehicle_data_6145));
        data502.setHasUnit(false);
        data502.setUnit("");
        data502.setResultType(1);
        data502.setReadFrequency(0);
        vehicleDataList.add(data502);

        VehicleData data503= new VehicleData();
        data503.setId(6146);
        data503.setTitle(getString(R.string.vehicle_data_6146));
        data503.setHasUnit(true);
        data503.setUnit("kg");
        data503.setResultType(0);
        data503.setReadFrequency(0);
        vehicleDataList.add(data503);

        VehicleData data504= new VehicleData();
        data504.setId(6147);
        data504.setTitle(getString(R.string.vehicle_data_6147));
        data504.setHasUnit(true);
        data504.setUnit("%");
        data504.setResultType(0);
        data504.setReadFrequency(0);
        vehicleDataList.add(data504);

        VehicleData data505= new VehicleData();
        data505.setId(6148);
        data505.setTitle(getString(R.string.vehicle_data_6148));
        data505.setHasUnit(true);
        data505.setUnit("%");
        data505.setResultType(0);
        data505.setReadFrequency(0);
        vehicleDataList.add(data505);

        VehicleData data506= new VehicleData();
        data506.setId(6149);
        data506.setTitle(getString(R.string.vehicle_data_6149));
        data506.setHasUnit(true);
        data506.setUnit("%");
        data506.setResultType(0);
        data506.setReadFrequency(0);
        vehicleDataList.add(data506);

        VehicleData data507= new VehicleData();
        data507.setId(6150);
        data507.setTitle(getString(R.string.vehicle_data_6150));
        data507.setHasUnit(true);
        data507.setUnit("kg");
        data507.setResultType(0);
        data507.setReadFrequency(0);
        vehicleDataList.add(data507);

        // Last entry of the 6145 block, and the only one in it at readFrequency 10.
        VehicleData data508= new VehicleData();
        data508.setId(6151);
        data508.setTitle(getString(R.string.vehicle_data_6151));
        data508.setHasUnit(false);
        data508.setUnit("");
        data508.setResultType(1);
        data508.setReadFrequency(10);
        vehicleDataList.add(data508);

        // Block 6401 = 25×256+1 holds the final three entries, all resultType 1 at readFrequency
        // 30.
        VehicleData data509= new VehicleData();
        data509.setId(6401);
        data509.setTitle(getString(R.string.vehicle_data_6401));
        data509.setHasUnit(false);
        data509.setUnit("");
        data509.setResultType(1);
        data509.setReadFrequency(30);
        vehicleDataList.add(data509);

        VehicleData data510= new VehicleData();
        data510.setId(6402);
        data510.setTitle(getString(R.string.vehicle_data_6402));
        data510.setHasUnit(false);
        data510.setUnit("");
        data510.setResultType(1);
        data510.setReadFrequency(30);
        vehicleDataList.add(data510);

        VehicleData data511= new VehicleData();
        data511.setId(6403);
        data511.setTitle(getString(R.string.vehicle_data_6403));
        data511.setHasUnit(false);
        data511.setUnit("");
        data511.setResultType(1);
        data511.setReadFrequency(30);
        // Once this add completes, vehicleDataList holds the whole catalogue, and initView hands
        // it to the adapter next.
        vehicleDataList.add(data511);

    }
}
