/*
 * Turns raw vehicle response byte arrays into display rows: getDateForCarCons reads the first byte
 * as a parameter code, decodes the following data bytes with one of the formula helpers, and
 * appends one or two CarConsInfomationBean rows to the caller's list. The unit preference is read
 * once in the constructor, so a later change takes effect only in a new instance. In imperial mode
 * the metric string a helper produces is fed to a conversion object from the map and reformatted.
 * getFuelConsumption combines two separate responses into two rows.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnosemodule.utils.MeasureConversionBean;
import com.renvenix.diagnosemodule.utils.MeasureObject;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CarConditionUtils {
	private DecimalFormat  decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
	private HashMap<String, MeasureObject> map;
	/**
	 * Defaults to imperial but is always overwritten from the stored preference in the
	 * constructor.
	 */
	boolean isImperial=true;
	private Context mContext;
	public CarConditionUtils(Context c){
		mContext=c;
		 // Holds the conversion objects looked up by the lowercase metric unit keys "degc", "kpa"
		 // and "km/h".
		 map=MeasureConversionBean.getImperialMap();
		 // An unset preference reads as 1, so imperial units are the default; any other stored
		 // value selects metric.
		 int valueunit = PreferencesManager.getInstance(c).get("Measuresion", 1);
			if(valueunit==1){
				isImperial=true;
			}else{
				isImperial=false;
			}
	}
	/**
	 * 获取车况数据
	 */
	public void getDateForCarCons(byte[] mpidbyte ,ArrayList<CarConsInfomationBean> mCarcondata){
		// Byte 0 picks the parameter and bytes 1 and 2 carry its data; an unlisted code reaches
		// default and adds nothing to the list.
		int num=ByteHexHelper.byteToInt(mpidbyte[0]);
		switch (num) {
		case 0x01://监测故障码及发动机状态
			// Both rows decode the same byte but get ids 257 and 258 instead of num, so the lamp
			// row and the count row have distinct ids; for 0x83, bit 7 gives "ON" and 0x83 & 0x7f
			// gives a count of 3.
			addDTCBeans(mCarcondata,257 , mContext.getString(R.string.blackbox_datastream_01_mil),getMILStatus(mpidbyte[1]),null,null);
			addDTCBeans(mCarcondata,258 ,mContext.getString(R.string.blackbox_datastream_01_dtc),null,getDTCNumber(mpidbyte[1]),null);
			break;
		case 0x03://燃油系统状态
			// Two rows with id 3 are added: the first fills only status 1 from byte 1, the second
			// only status 2 from byte 2.
			addFuelSystemBeans(mCarcondata, num, mContext.getString(R.string.blackbox_datastream_03_fuelsysb1), getFuelSystemStatus(mpidbyte[1]),null,null);
			addFuelSystemBeans(mCarcondata, num, mContext.getString(R.string.blackbox_datastream_03_fuelsysb2), null,getFuelSystemStatus(mpidbyte[2]),null);
			break;
		case 0x05://冷却液温度
			if(isImperial){
				double value = map.get("degC".toLowerCase()).toValue(getTempAlgorithm(mpidbyte[1]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_05),decimalFormat.format(value), "°F");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_05),getTempAlgorithm(mpidbyte[1]), "°C");
			}
			break;
		case 0x0b://进气歧管绝对压力
			if(isImperial){
				// This pressure is the raw byte passed through getCarSpeed, which only formats it,
				// e.g. 0x65 gives "101.00" kPa before conversion.
				double value = map.get("kpa").toValue(getCarSpeed(mpidbyte[1]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0b),decimalFormat.format(value), "psi");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0b),getCarSpeed(mpidbyte[1]), "kPa");
			}
			break;
		case 0x0c://发动机转速
			// Two-byte value: 0x1A, 0xF8 gives (256*26 + 248) * 0.25 = 1726, shown as "1726.00".
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0c),getEngineSpeed(mpidbyte[1],mpidbyte[2]), "RPM");
			break;
		case 0x0d://车速
			if(isImperial){
				double value = map.get("km/h").toValue(getCarSpeed(mpidbyte[1]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0d),decimalFormat.format(value), "mph");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0d),getCarSpeed(mpidbyte[1]), "km/h");
			}
			break;
		case 0x0f://进气温度
			if(isImperial){
				double value = map.get("degC".toLowerCase()).toValue(getTempAlgorithm(mpidbyte[1]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0f),decimalFormat.format(value), "°F");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_0f),getTempAlgorithm(mpidbyte[1]), "°C");
			}
			break;
		case 0x10://进气 MAF 空气流速
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_10),get0x10gs(mpidbyte[1],mpidbyte[2]), "g/s");
			break;
		case 0x11://节气门绝对位置
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_11),getThrottle(mpidbyte[1]), "%");
			break;
		case 0x14://传感器电压
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_14),getSensorVoltage(mpidbyte[1]), "V");
			break;
		case 0x1f://系统启动时间
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_1f),getEngineRuntime(mpidbyte[1],mpidbyte[2]), "s");
			break;
		case 0x23://燃油轨压力
			if(isImperial){
				double value = map.get("kpa").toValue(getFuelPress(mpidbyte[1],mpidbyte[2]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_23),decimalFormat.format(value), "psi");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_23),getFuelPress(mpidbyte[1],mpidbyte[2]), "kPa");
			}
			break;
		case 0x42:
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_42),getIntakeflow(mpidbyte[1],mpidbyte[2]), "V");
			break;
		case 0x43:
			addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_43),getAbsoluteValue(mpidbyte[1],mpidbyte[2]), "%");
			break;
		case 0x5c:// 发动机机油温度
			if(isImperial){
				double value = map.get("degC".toLowerCase()).toValue(getTempAlgorithm(mpidbyte[1]));
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_5c),decimalFormat.format(value), "°F");
			}else{
				addDsBean(mCarcondata,num,mContext.getString(R.string.blackbox_datastream_5c),getTempAlgorithm(mpidbyte[1]), "°C");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取车辆的实时燃油消耗量
	 */
	public void getFuelConsumption(byte[] mpidbyte1 ,byte[] mpidbyte2,ArrayList<CarConsInfomationBean> mCarcondata){
		// The per-hour figure is worked out first because the per-distance figure is derived from
		// it; byte 0 of each array becomes that row's id.
		double fuelConsforh=getFuelConsumptionForAir(mpidbyte2[1],mpidbyte2[2]);
		addFuelConsumption(mCarcondata, mpidbyte1[0],  mContext.getString(R.string.blackbox_datastream_fuel),getFuelConsumptionForSpeed(mpidbyte1[1],fuelConsforh), null,null);
		addFuelConsumption(mCarcondata,mpidbyte2[0],mContext.getString(R.string.blackbox_datastream_fuel),null,String.valueOf(fuelConsforh), null);

	}
	/********************************************添加数据********************************************/
	private void addDsBean(ArrayList<CarConsInfomationBean> data , int name, String Dataname , String value , String DataUnit){
		// Every field is set here, unlike the helpers below, which skip null status arguments so
		// the bean keeps its defaults.
		CarConsInfomationBean carItemBean = new CarConsInfomationBean();
		carItemBean.setPid(name);
		carItemBean.setCarconsName(Dataname);
		carItemBean.setCarData(value);
		carItemBean.setDataUnit(DataUnit);
		data.add(carItemBean);
	}
	private void addFuelSystemBeans(ArrayList<CarConsInfomationBean> data , int name, String itemNmae , String FuelStatus1 , String FuelStatus2 ,String DataUnit){
		CarConsInfomationBean carItemBean = new CarConsInfomationBean();
		carItemBean.setPid(name);
		carItemBean.setCarconsName(itemNmae);
		// Passing null for one status lets two rows share a label while each carries only its own
		// value.
		if (FuelStatus1!= null) {
			carItemBean.setFuelStatus1(FuelStatus1);
		}
		if (FuelStatus2!= null) {
			carItemBean.setFuelStatus2(FuelStatus2);
		}
		carItemBean.setDataUnit(DataUnit);
		data.add(carItemBean);
	}
	private void addDTCBeans(ArrayList<CarConsInfomationBean> data , int name, String itemNmae , String mil , String faultcode ,String DataUnit){
		CarConsInfomationBean carItemBean = new CarConsInfomationBean();
		carItemBean.setPid(name);
		carItemBean.setCarconsName(itemNmae);
		if (mil!= null) {
			carItemBean.setMILStatus(mil);
		}
		if (faultcode!= null) {
			carItemBean.setFaultcodeNum(faultcode);
		}
		carItemBean.setDataUnit(DataUnit);
		data.add(carItemBean);
	}
	private void addFuelConsumption(ArrayList<CarConsInfomationBean> data , int name, String itemNmae , String faultcodekm , String faultcodeh ,String DataUnit){
		CarConsInfomationBean carItemBean = new CarConsInfomationBean();
		carItemBean.setPid(name);
		carItemBean.setCarconsName(itemNmae);
		if (faultcodekm!= null) {
			carItemBean.setFuelConsforkm(faultcodekm);
		}
		if (faultcodeh!= null) {
			carItemBean.setFuelConsforh(faultcodeh);
		}
		carItemBean.setDataUnit(DataUnit);
		data.add(carItemBean);
	}
	
	public String getTempAlgorithm(byte CarCons) {
		// The byte is offset by 40, so 0x5A (90) gives "50.00" and 0x00 gives "-40.00".
		int mpid = ByteHexHelper.byteToInt(CarCons)-40;
		return decimalFormat.format(mpid);
	}
	public String getEngineSpeed(byte valueA,byte valueB) {
		float mpid = (float) ((256*ByteHexHelper.byteToInt(valueA)+ByteHexHelper.byteToInt(valueB))*0.25);
		return decimalFormat.format(mpid);
	}
	public String getCarSpeed(byte CarCons) {
		int mpid = ByteHexHelper.byteToInt(CarCons);
		return decimalFormat.format(mpid);
	}
	public String getIntakeflow(byte valueA,byte valueB) {
		// A two-byte value scaled by 0.001, e.g. 0x30, 0x39 (12345) gives "12.35".
		float mpid = (float) ((ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB))*0.001);
		return decimalFormat.format(mpid);
	}
	public String get0x10gs(byte valueA,byte valueB) {
		float mpid = (float) ((ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB))*0.01);
		return decimalFormat.format(mpid);
	}
	public String getSensorVoltage(byte valueA) {
		float mpid = (float) (ByteHexHelper.byteToInt(valueA)*0.005);
		return decimalFormat.format(mpid);
	}
	public String getFuelPress(byte valueA,byte valueB) {//燃油轨压力
		// The combined 16-bit value times 10, so the result ranges from 0 to 655350.
		float mpid = (ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB))*10;
		return decimalFormat.format(mpid);
	}
	public String getThrottle(byte valueA) {//节气门位置
		// Maps 0 to 255 onto 0 to 100 percent: 128 gives 50.196, shown as "50.20".
		float mpid = (float) (ByteHexHelper.byteToInt(valueA)*100.0/255.0);
		return decimalFormat.format(mpid);
	}
	public String getDTCNumber(byte valueA) {//监测故障数量
		// Masking with 0x7f drops bit 7, the lamp bit read by getMILStatus, and leaves a count
		// from 0 to 127.
		return String.valueOf(valueA&0x7f);
	}
	public String getEngineRuntime(byte valueA,byte valueB) {//启动系统时间
		float mpid = (ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB));
		return decimalFormat.format(mpid);
	}
	public String getFuelConsumptionForSpeed(byte valueB,double valueA) {
		// The per-hour value times 100 divided by the speed byte: 0.66 at 60 gives "1.10"; a speed
		// of 0 divides by zero in floating point and yields infinity or NaN instead of throwing.
		float mpid = (float) (valueA*100/ByteHexHelper.byteToInt(valueB));
		return decimalFormat.format(mpid);
	}
	public double getFuelConsumptionForAir(byte valueA,byte valueB) {
		// (256*A + B) * 0.01 * 0.331, then rounded to two places: A=0, B=200 gives 0.662, rounded
		// via Math.round(66.2) to 0.66.
		float mpid = (float) (((ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB))*0.01)*(0.331));
		return Math.round(mpid*100)/100.0;
	}
	
	public String getAbsoluteValue(byte valueA,byte valueB) {//油门绝对值
		// Unlike getThrottle, the full 16-bit value is divided by 255, so results can far exceed
		// 100.
		float mpid=100.0f*(ByteHexHelper.byteToInt(valueA)*256+ByteHexHelper.byteToInt(valueB))/255;
		return decimalFormat.format(mpid);
	}
	public String getFuelSystemStatus(byte valueA) {//燃油系统状态
		int mpid = ByteHexHelper.byteToInt(valueA);
		// Only an exact single-bit match gets a label; zero or a byte with several bits set, such
		// as 0x03, gives "--".
		return (mpid==0x01)?("OL"):((mpid==0x02)?("CL"):(
				(mpid==0x04)?("OL-Drive"):(mpid==0x08)?("OL-Fault"):(
						(mpid==0x10)?("CL-Fault"):(mpid==0x20)?("OL B2"):(
								(mpid==0x40)?("OL -Drive B2"):(
										(mpid==0x80)?("OL -Fault B2"):("--"))))));
	}
	public String getMILStatus(byte valueA) {//故障指示灯状态
		int mpid = ByteHexHelper.byteToInt(valueA);
		// Only bit 7 matters: 0x80 to 0xFF give "ON", 0x00 to 0x7F give "OFF".
		return (mpid&0x80)!=0?("ON"):("OFF");
	}
}
