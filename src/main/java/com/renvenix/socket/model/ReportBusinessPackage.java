/*
 * Builds the byte bodies of outgoing report packets: heartbeat, login, VIN query, config reply, IM
 * text and three JSON diagnostic reports. Each get…Package method sets the inherited business id
 * and fills the inherited length and data fields. It then wraps getBytes() in a PackageData
 * carrying the same id, so one instance holds one packet body at a time and calls on it should not
 * overlap. The JSON and IM packets share a 9-byte header of timeStamp, a per-type counter and the
 * payload length, so callers set timeStamp through setTimeStamp beforehand. Login fields are
 * padded once in initLoginInfo and reused by every login packet.
 */
package com.renvenix.socket.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvenix.socket.data.DataStreamBean;
import com.renvenix.socket.data.ECUBean;
import com.renvenix.socket.data.FaultCodeBean;
import com.renvenix.socket.data.SystemBasicBean;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.SocketTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Description:提交业务数据封装类
 * 
 */
public class ReportBusinessPackage extends BaseReportBusinessPackage {
	private static final String TAG = "XMM";
	public static final int HEATPACKAGE = -1;
	public static final int DIAGBASEINFO = 0;
	public static final int DIAGVEHICLSINFO = 1;
	public static final int DIAGFAULTCODESTREAMINFO = 2;
	public static final int IM_DATA = 3;

	/**
	 * Per-type sequence counters written into header byte 4 and post-incremented; as Java bytes
	 * they run 1 to 127 and then wrap to -128.
	 */
	private byte diagBaseInfoIndex = 1;
	private byte diagVehiclsInfoIndex = 1;
	private byte diagCodeStreameInfoIndex = 1;
	private byte imDataIndex = 1;
	private String m_SerialNumber = "";
	private String m_Devicekey = "";
	private String m_Sim_ICCID = "";
	private Context mContext;
	/**
	 * Only its low 32 bits go into bytes 0-3 of each IM and JSON packet header, little-endian; it
	 * stays 0 until setTimeStamp is called.
	 */
	private long timeStamp;
	/**
	 * Stores the login fields and falls back to the SIM's ICCID when none is given. It right-pads
	 * the device key to 32 characters and the ICCID to 20 with '0'. Longer values are kept whole
	 * and an empty value stays empty; for example, a 4-character key gets 28 zeros appended.
	 */
	public void initLoginInfo(String SerialNumber, String DeviceKey,
			String Sim_ICCID) {
		m_SerialNumber = SerialNumber;
		m_Devicekey = DeviceKey;
		m_Sim_ICCID = Sim_ICCID;
		
		if (TextUtils.isEmpty(m_Sim_ICCID)) {
			// Needs mContext, which is why the constructor assigns it before calling this method.
			m_Sim_ICCID = SocketTools.getSIMICCID(mContext);
		}
		
		if (!TextUtils.isEmpty(m_Devicekey) && m_Devicekey.length()<32) {
			int lengthTemp = 32 -m_Devicekey.length();
			if (lengthTemp!=0) {
				for (int i = 0; i < lengthTemp;i++) {
					m_Devicekey = m_Devicekey+"0";
				}
			}
		}
		
		if (!TextUtils.isEmpty(m_Sim_ICCID) && m_Sim_ICCID.length()<20) {
			int lengthTemp = 20 -m_Sim_ICCID.length();
			if (lengthTemp!=0) {
				for (int i = 0; i < lengthTemp;i++) {
					m_Sim_ICCID = m_Sim_ICCID+"0";
				}
			}
		}
		
		// 设备密钥不写入日志
		MLog.d(TAG, "Login package ->m_SerialNumber:" + m_SerialNumber
				+ " m_Devicekey" + (TextUtils.isEmpty(m_Devicekey) ? "" : "***") + " m_Sim_ICCID:"
				+ m_Sim_ICCID);
	}


	/** 诊断header数据包长度 */
	private final int CONTENT_BASE_LONG = 9;

	public ReportBusinessPackage(Context mContext, String serialNumber,
			String deviceKey, String sim_ICCID, String token) {
		this.mContext = mContext;
		// Runs after mContext is assigned so the ICCID fallback has a context.
		initLoginInfo(serialNumber, deviceKey, sim_ICCID);
		this.token = token;
	}

	public long getTimeStamp() {
		return timeStamp;
	}


	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}


	/**
	 * Resets only the three diagnostic counters to 1; imDataIndex keeps counting.
	 */
	public void initIndex() {
		diagBaseInfoIndex = 1;
		diagVehiclsInfoIndex = 1;
		diagCodeStreameInfoIndex = 1;
	}

	/**
	 * 心跳包数据
	 * 
	 * @return PackageData
	 */
	public PackageData getHeatPackage() {
		setBusinessId(1);
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(1);
		// 长度为1，内容为8
		length = 1;
		// The heartbeat body is the single byte 8.
		data = new byte[length];
		data[0] = 8;
		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * ECU VIN码查询
	 * 
	 * @return
	 */
	public PackageData getVINRequestPackage() {
		setBusinessId(6);
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(6);
		// Current time in seconds, stored little-endian in 4 bytes; for example, 0x01020304 is
		// written as 04 03 02 01.
		long currentTime = System.currentTimeMillis() / 1000;
		length = 4;
		data = new byte[length];
		// 将long类型拆分为4个字节
		data[0] = (byte) (currentTime & 0xff);
		data[1] = (byte) ((currentTime >> 8) & 0xff);
		data[2] = (byte) ((currentTime >> 16) & 0xff);
		data[3] = (byte) ((currentTime >> 24) & 0xff);
		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * 获取配置信息数据包
	 * @param jsonByte
	 * @param isSuccess
	 * @return
	 */
	public PackageData getConfigResponsePackage(byte[] jsonByte,
			boolean isSuccess) {

		setBusinessId(11);
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(11);
		
		// One extra byte follows the JSON for the status flag: 1 on success, 2 on failure.
		length = jsonByte.length+1;
		data = new byte[length];
		
		int offset = 0;
		offset += appendData(jsonByte, data, offset);

		if (isSuccess) {
			data[offset] = 1;
		} else {
			data[offset] = 2;
		}

		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * Copies all of src into dst at offset and returns src.length so callers can advance their
	 * offset. dst must have room, or arraycopy throws IndexOutOfBoundsException.
	 */
	private int appendData(byte[] src, byte[] dst, int offset) {
		int ret = 0;
		ret = src.length;
		System.arraycopy(src, 0, dst, offset, ret);
		return ret;
	}

	/**
	 * 获取登陆数据包
	 * 
	 * @return
	 */
	public PackageData getLoginDataPackage() {
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(2);
		setBusinessId(2);
		// The body is the serial number, padded key and padded ICCID back to back with no
		// separators. With ASCII values, a 12-character serial gives 12 + 32 + 20 = 64 bytes.
		length = m_SerialNumber.length() + m_Devicekey.length()
				+ m_Sim_ICCID.length();
		data = new byte[length];
		int offSet = 0;
		offSet += appendData(m_SerialNumber.getBytes(), data, offSet);
		offSet += appendData(m_Devicekey.getBytes(), data, offSet);
		offSet += appendData(m_Sim_ICCID.getBytes(), data, offSet);

		pPackageData.setData(getBytes());
		return pPackageData;
	}
	
	/**
	 * IM text packet (id 7) holds the content's UTF-8 bytes behind the 9-byte header and is
	 * numbered by imDataIndex.
	 */
	public PackageData getIMMessagePackage(String content) {
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(7);
		setBusinessId(7);
		
		String message = "";
		byte[] messageByte = {};
		try {
			message = content;
			MLog.d(TAG, "IM信息包:" + message);
			// If encoding fails, messageByte stays empty and the packet is only the header, with
			// length 0.
			messageByte = message.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		long businessDataLong = messageByte.length;
		// For example, a 300-byte payload gives length 309, and bytes 5-8 become 2C 01 00 00.
		length = CONTENT_BASE_LONG + messageByte.length;
		this.data = new byte[length];

		// 给data字段赋值
		this.data[0] = (byte) (timeStamp & 0xff);
		this.data[1] = (byte) ((timeStamp >> 8) & 0xff);
		this.data[2] = (byte) ((timeStamp >> 16) & 0xff);
		this.data[3] = (byte) ((timeStamp >> 24) & 0xff);

		
		// Post-increment means this packet carries the current value and the next one carries
		// value + 1.
		this.data [4] = imDataIndex ++;
		
		this.data[5] = (byte) (businessDataLong & 0xff);
		this.data[6] = (byte) ((businessDataLong >> 8) & 0xff);
		this.data[7] = (byte) ((businessDataLong >> 16) & 0xff);
		this.data[8] = (byte) ((businessDataLong >> 24) & 0xff);
		appendData(messageByte, this.data, 9);
		pPackageData.setData(getBytes());
		return pPackageData;
	}
	

	/**
	 * 构造诊断基本信息数据包
	 * 
	 * @param car
	 */
	public PackageData getDiagBaseInfoDataPackage(DiagCarInfo car) {

		// Uses the same layout as the IM packet, with id 3, a payload from getDiagBaseInfo and the
		// counter diagBaseInfoIndex.
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(3);
		setBusinessId(3);
		String diagBaseInfo = "";
		byte[] diagBaseInfoByte = {};
		try {
			diagBaseInfo = getDiagBaseInfo(car);
			diagBaseInfoByte = diagBaseInfo.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		long businessDataLong = diagBaseInfoByte.length;
		length = CONTENT_BASE_LONG + diagBaseInfoByte.length;
		this.data = new byte[length];
		// 给data字段赋值
		this.data[0] = (byte) (timeStamp & 0xff);
		this.data[1] = (byte) ((timeStamp >> 8) & 0xff);
		this.data[2] = (byte) ((timeStamp >> 16) & 0xff);
		this.data[3] = (byte) ((timeStamp >> 24) & 0xff);

		
		this.data[4] = diagBaseInfoIndex ++;
		
		this.data[5] = (byte) (businessDataLong & 0xff);
		this.data[6] = (byte) ((businessDataLong >> 8) & 0xff);
		this.data[7] = (byte) ((businessDataLong >> 16) & 0xff);
		this.data[8] = (byte) ((businessDataLong >> 24) & 0xff);
		appendData(diagBaseInfoByte, data, 9);
		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * 获取诊断基本信息的json
	 * 
	 * @param car
	 * @return
	 */
	private String getDiagBaseInfo(DiagCarInfo car) {
		// Flat JSON of app, device and technician details from car plus Build.DISPLAY; if a put
		// throws JSONException, the fields added so far are still returned.
		JSONObject baseInfoObject = new JSONObject();
		try {
			baseInfoObject.put("softpackageid", car.getPackageId());// 软件版本号
			baseInfoObject.put("diagnose_soft_ver", car.getSoftVersion());// 软件版本小版本号
			baseInfoObject.put("language", car.getLanguage());// app语言版本
			baseInfoObject.put("metric", car.getMetric());// 测量单位
			baseInfoObject.put("product_url", car.getLibPath());// 诊断所使用的库名
			baseInfoObject.put("pro_serial_no", car.getSerialNo());// 产品型号序列号
			baseInfoObject.put("app_ver", car.getApkVersion());// apk版本
			baseInfoObject.put("downloadbin_ver", car.getBin_ver());// 库版本号
			baseInfoObject.put("technician_lon", car.getLon());// 技术员经度
			baseInfoObject.put("technician_lat", car.getLat());// 技术员纬度
			baseInfoObject.put("gpstype", car.getGpsType());// 定位方式
			baseInfoObject.put("flag_customized", car.getFlag_customized());// 是否是专用版
			baseInfoObject.put("system_ver", Build.DISPLAY);// 设备版本号
			baseInfoObject.put("report_type", car.getReport_type());// 报告类别
			baseInfoObject.put("remote_tech_id", car.getRemote_tech_id());// 远程技师id
			baseInfoObject.put("remote_tech_advise", car.getRemote_tech_advise());// 远程技师建议
			baseInfoObject.put("email", car.getEmail());// 远程报告接收邮箱地址
			baseInfoObject.put("system_time", car.getSystem_time());// 当前系统时间
		} catch (JSONException e) {
			MLog.d(TAG, "getDiagBaseInfo error" + e.toString());
			e.printStackTrace();
		}
		MLog.d(TAG, "诊断基础信息包json:" + baseInfoObject.toString());
		return baseInfoObject.toString();
	}



	/**
	 * 获取故障码和数据流包
	 * 
	 * @param sysBasicBean
	 *            ：系统信息
	 * @param isSystemInfoBean
	 * @return PackageData pPackageData:数据包
	 */
	public PackageData getDiagCodeStreamDataPackage(SystemBasicBean sysBasicBean,boolean isSystemInfoBean) {
		// Id 4 packet for one system's fault codes and data streams; isSystemInfoBean chooses how
		// system_uid is built.
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(4);
		setBusinessId(4);
		String diagCodeStreamInfo = "";
		byte[] diagCodeStreamInfoByte = {};
		try {
			diagCodeStreamInfo = getDiagCodeStreamInfo(sysBasicBean,isSystemInfoBean);
			diagCodeStreamInfoByte = diagCodeStreamInfo.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		long businessDataLong = diagCodeStreamInfoByte.length;
		length = CONTENT_BASE_LONG + diagCodeStreamInfoByte.length;
		this.data = new byte[length];

		// 给data字段赋值
		this.data[0] = (byte) (timeStamp & 0xff);
		this.data[1] = (byte) ((timeStamp >> 8) & 0xff);
		this.data[2] = (byte) ((timeStamp >> 16) & 0xff);
		this.data[3] = (byte) ((timeStamp >> 24) & 0xff);

		this.data [4] = diagCodeStreameInfoIndex ++;
		this.data[5] = (byte) (businessDataLong & 0xff);
		this.data[6] = (byte) ((businessDataLong >> 8) & 0xff);
		this.data[7] = (byte) ((businessDataLong >> 16) & 0xff);
		this.data[8] = (byte) ((businessDataLong >> 24) & 0xff);

		appendData(diagCodeStreamInfoByte, data, 9);
		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * 获取故障码数据流信息的json
	 * 
	 * @return
	 */
	private String getDiagCodeStreamInfo(SystemBasicBean mSystemBasicBean ,boolean isSystemInfoBean) {
		JSONObject diagCodeStreamInfoObject = new JSONObject();
		try {
			String strSystemUid = "";
			// When the flag is true, each list entry is parsed as a decimal int, masked to its low
			// 8 bits and hex-encoded by SocketTools.byteToHexString, and the pieces are joined.
			// For example, "300" becomes the byte 44 (300 & 0xff). A non-numeric entry throws
			// NumberFormatException, which the JSONException handler does not catch. Otherwise
			// getSystemUUID() is used as is.
			if (isSystemInfoBean) {
				ArrayList<String> systemUidArrayList = mSystemBasicBean.getSystemInfoList();
				if (systemUidArrayList != null) {
					for (int i = 0; i < systemUidArrayList.size(); i++) {
						strSystemUid += SocketTools.byteToHexString((byte) (Integer.parseInt(systemUidArrayList.get(i)) & 0xff));
					}
				}
			} else {
				strSystemUid = mSystemBasicBean.getSystemUUID();
			}
			
			
			diagCodeStreamInfoObject.put("system", mSystemBasicBean.getSystemName());
			diagCodeStreamInfoObject.put("name_id",mSystemBasicBean.getSystemId());
			diagCodeStreamInfoObject.put("system_uid",strSystemUid);
			diagCodeStreamInfoObject.put("display_no",mSystemBasicBean.getDisplayNo());
			// Only an isNew of exactly 1 maps to 1; every other value is sent as 0.
			if (mSystemBasicBean.getIsNew() == 1) {
				diagCodeStreamInfoObject.put("is_new_sys", 1);
			} else {
				diagCodeStreamInfoObject.put("is_new_sys", 0);
			}
			ArrayList<ECUBean> ecuInfoArrayList = mSystemBasicBean.getECUInfoList();
			// A null ECU list still yields an empty "ecus" array, so the key is present even with
			// no ECUs.
			JSONArray ecuListArray = new JSONArray(); 
			if (ecuInfoArrayList != null) {
				for (ECUBean mECUBean : ecuInfoArrayList) {
					JSONObject ecuInfoObject = new JSONObject();
					ecuInfoObject.put("title", mECUBean.getTitle());
					ecuInfoObject.put("value", mECUBean.getValue());
					ecuListArray.put(ecuInfoObject);
				}
			}
			diagCodeStreamInfoObject.put("ecus", ecuListArray);
			/*
			 *  故障代码key: id,code,fault_description,status,showsystem,freeze_list
			 *  id: 故障ID
			 *  code: 故障码
			 *  fault_description: 故障描述
			 *  freeze_list(冻结帧): title,unit,value
			*/
			ArrayList<FaultCodeBean> faultCodeBeanList = mSystemBasicBean.getFaultCodesList();
			JSONArray faultCodeListArray = new JSONArray();
			if (faultCodeBeanList != null) {
				for (FaultCodeBean faultBean : faultCodeBeanList) {
					JSONObject faultCodeInfoObject = new JSONObject();
					faultCodeInfoObject.put("id", faultBean.getId());
					faultCodeInfoObject.put("code", faultBean.getTitle());
					faultCodeInfoObject.put("fault_description", faultBean.getContext());
					faultCodeInfoObject.put("status", faultBean.getStatus());
					// Every fault code repeats the owning system's name.
					faultCodeInfoObject.put("showsystem", mSystemBasicBean.getSystemName());// 故障码所在显示的系统
					
					JSONArray freezeFrameListArray = new JSONArray();
					ArrayList<DataStreamBean> faultCodeDataInfoList =  faultBean.getDataStreamInfoList();
					// Null or empty freeze-frame data gives an empty freeze_list rather than a
					// missing key.
					if (faultCodeDataInfoList != null && faultCodeDataInfoList.size()>0) {
						for (DataStreamBean faultCodeInfo : faultCodeDataInfoList) {
							JSONObject freezeFrameObject = new JSONObject();
							freezeFrameObject.put("title", faultCodeInfo.getTitle());
							freezeFrameObject.put("unit", faultCodeInfo.getSrcUnit());
							freezeFrameObject.put("value", faultCodeInfo.getSrcValue());
							freezeFrameListArray.put(freezeFrameObject);
						}
					}
					faultCodeInfoObject.put("freeze_list", freezeFrameListArray);// 冻结帧
					faultCodeListArray.put(faultCodeInfoObject);
				}
			}
			diagCodeStreamInfoObject.put("dtcs", faultCodeListArray);
			
/*
 		数据流key:id,title,unit,value,time
		id: 数据流ID
		title: 数据流说明
		value: currenValue
		unit: 单位
		time: 采集时间 
 * */
			
			ArrayList<DataStreamBean> dataStreamInfoList = mSystemBasicBean.getDataStreamInfoList();
			JSONArray dataStreamListArray = new JSONArray();
			if (dataStreamInfoList != null) {
				for (DataStreamBean dataStreamInfo : dataStreamInfoList) {
					JSONObject dataStreamObject = new JSONObject();
					
					dataStreamObject.put("id", dataStreamInfo.getId());
					dataStreamObject.put("title", dataStreamInfo.getTitle());
					dataStreamObject.put("unit", dataStreamInfo.getSrcUnit());
					dataStreamObject.put("value", dataStreamInfo.getSrcValue());
					// Stream entries carry id and time, which freeze-frame entries leave out.
					dataStreamObject.put("time", dataStreamInfo.getTime());
					dataStreamListArray.put(dataStreamObject);
				}
			}
			diagCodeStreamInfoObject.put("datastreams", dataStreamListArray);
		} catch (JSONException e) {
			MLog.d(TAG, "getDiagCodeStreamInfo err:" + e.toString());
			e.printStackTrace();
		}
		// On a JSONException, the partly built object is still logged and returned.
		MLog.d(TAG, "故障码数据流信息包json:" + diagCodeStreamInfoObject.toString());
		return diagCodeStreamInfoObject.toString();
	}

	/**
	 * 获取车辆基础信息包
	 * 
	 * @return PackageData pPackageData:数据包
	 */
	public PackageData getVehiclsInfoDataPackage(DiagCarInfo car) {
		// Id 5 vehicle summary packet, with the same header layout and the counter
		// diagVehiclsInfoIndex.
		PackageData pPackageData = new PackageData();
		pPackageData.setBusinessID(5);
		setBusinessId(5);
		String vehiclsInfoString = "";
		byte[] vehiclsInfoStringByte = {};
		try {
			vehiclsInfoString = getVehiclsInfo(car);
			vehiclsInfoStringByte = vehiclsInfoString.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		long businessDataLong = vehiclsInfoStringByte.length;
		length = CONTENT_BASE_LONG + vehiclsInfoStringByte.length;
		this.data = new byte[length];

		this.data[0] = (byte) (timeStamp & 0xff);
		this.data[1] = (byte) ((timeStamp >> 8) & 0xff);
		this.data[2] = (byte) ((timeStamp >> 16) & 0xff);
		this.data[3] = (byte) ((timeStamp >> 24) & 0xff);


		this.data[4] = diagVehiclsInfoIndex ++;
		
		this.data[5] = (byte) (businessDataLong & 0xff);
		this.data[6] = (byte) ((businessDataLong >> 8) & 0xff);
		this.data[7] = (byte) ((businessDataLong >> 16) & 0xff);
		this.data[8] = (byte) ((businessDataLong >> 24) & 0xff);
		appendData(vehiclsInfoStringByte, data, 9);
		pPackageData.setData(getBytes());
		return pPackageData;
	}

	/**
	 * 获取车辆基础信息的json
	 * 
	 * @return
	 */
	private String getVehiclsInfo(DiagCarInfo mCarInfo) {
		JSONObject vehiclsInfoObject = new JSONObject();
		try {

			// Removes the substrings "专用", "ZY" and "(Customized)" wherever they occur in the
			// series name.
			vehiclsInfoObject.put("car_series", mCarInfo.getCar_series().replace("专用", "").replace("ZY", "").replace("(Customized)", ""));
			vehiclsInfoObject.put("vin", mCarInfo.getVin());
			vehiclsInfoObject.put("cv", mCarInfo.getCvn());
			vehiclsInfoObject.put("car_model", mCarInfo.getModel());// 车型
			vehiclsInfoObject.put("diag_car_mode", mCarInfo.getDiag_car_mode());// 引导式还是全系统
			vehiclsInfoObject.put("car_producing_year", mCarInfo.getYear());// 年代款,车型年份
			vehiclsInfoObject.put("car_engine_num", mCarInfo.getEngineNum());
			vehiclsInfoObject.put("displacement", mCarInfo.getDisplacement());
			vehiclsInfoObject.put("transmission", mCarInfo.getTransmission());// 变速箱类型
			vehiclsInfoObject.put("sys_num", mCarInfo.getSysNum());// 当前车型总共的系统数量
			vehiclsInfoObject.put("mileage", mCarInfo.getMileage());// 公里数
			vehiclsInfoObject.put("is_full_scan", mCarInfo.getFull_scan());// 是否 是全系统
			// Sent as end minus start in DiagCarInfo's own unit; for example, start 1000 and end
			// 4500 give 3500.
			vehiclsInfoObject.put("diagnose_time",mCarInfo.getDiag_end_time() - mCarInfo.getDiag_start_time());
			vehiclsInfoObject.put("end_flag", mCarInfo.getEndFlag()); 
		} catch (JSONException e) {
			MLog.d(TAG, "getVehiclsInfo err:" + e.toString());
			e.printStackTrace();
		}
		MLog.d(TAG, "车辆基础信息包json:" + vehiclsInfoObject.toString());
		return vehiclsInfoObject.toString();
	}

}
