/*
 * Wraps each DPU command exchange in a static helper. The OrderMontage singleton builds a frame,
 * Tools.writeDPUCommand sends it, and the hex reply from IPhysics.getCommand is decoded. The
 * MyFactory analyser then checks that reply against the sent frame, and an OrderMontage parser
 * turns it into the result. Every exchange gets up to three attempts, then gives up with null,
 * false or an empty string. The readDPUInfo and readLicense methods run one of the device-info
 * exchanges and save its IMEI, serial number and VIN into PreferencesManager.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.downloadbin.util.MyFactory;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.Tools;
import com.hw.common.utils.ToastUtils;

import java.util.ArrayList;

public class TcarCommandUtils {

	/**
	 * 25 * 1000 = 25000. Only the two private device-info reads pass it as the wait argument of
	 * writeDPUCommand; every other exchange uses the two-argument overload.
	 */
	private static final int MAX_COMMON_WAIT_TIME = 25 * 1000;

	/**
	 * 独立跟踪模式 切换
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static String[] SwitchMode2109(IPhysics iPhysics, String mode) {
		// An empty frame from the builder means nothing can be sent, so null is returned without
		// touching the link.
		byte[] bytSend2109 = OrderMontage.getmInstance().BLACKBOX2109(mode);
		if (bytSend2109.length <= 0) {
			return null;
		} else {
			// Runs up to three send/read rounds, and the first valid reply returns at once. A null
			// or empty reply, or one whose analysis state is false, falls through to the next
			// round. Example: replies that are empty, then invalid, then valid return on the third
			// round; three empty replies end in null.
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2109, iPhysics);
				String dataStr = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataStr)) {
					NLog.e("ykw", "接收2109的指令：" + dataStr);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataStr);
					// The analyser also receives the sent frame, so each reply is judged against
					// the request it answers.
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2109, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysis2109(
								analysisData);
					}
				}
			}

		}
		return null;
	}

	/**
	 * 恢复车辆状态
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static boolean resetTcarDPU2505(IPhysics iPhysics) {
		// Runs the same three-round exchange as SwitchMode2109, but only success matters: no reply
		// payload is parsed and the result is just true or false.
		byte[] bytSend2505 = OrderMontage.getmInstance().resetDpu2505();
		if (bytSend2505.length <= 0) {
			return false;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2505, iPhysics);
				String dataStr = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataStr)) {
					NLog.e("ykw", "接收2505的指令：" + dataStr);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataStr);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2505, byt);
					if (analysisData.getState()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 开启车辆状态
	 * 
	 * @param iPhysics
	 * @param dataLongth
	 * @param data
	 * @return
	 */
	public static String[] startBlackbox290101(IPhysics iPhysics,
			String dataLongth, String data) {
		// The length and payload strings go straight to the frame builder, and the reply is parsed
		// by the same analysis2901Read used for the 2901 reads below.
		byte[] bytSend2901 = OrderMontage.getmInstance().startStatus2901(
				dataLongth, data);
		if (bytSend2901.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2901, iPhysics);
				String dataStr = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataStr)) {
					NLog.e("ykw", "接收290101的指令：" + dataStr);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataStr);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2901, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance()
								.analysis2901Read(analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * 读取状态设置独立跟踪
	 * 
	 * @param iPhysics
	 * @param dataStr
	 * @return
	 */
	public static String[] ReadAndSetBlackbox2901(IPhysics iPhysics,
			String dataStr) {
		// dataStr picks what the 2901 frame reads, and it is also added to the log line so replies
		// from each variant can be told apart.
		byte[] bytSend2901 = OrderMontage.getmInstance()
				.readStatus2901(dataStr);
		if (bytSend2901.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2901, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收2901" + dataStr + "的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2901, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysis2901Read(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * 读取状态设置独立跟踪
	 * 
	 * @param iPhysics
	 * @param dataStr
	 * @return
	 */
	public static AnalysisData ReadAndSetBlackbox290103(IPhysics iPhysics,
			String dataStr) {
		// Builds the same frame as ReadAndSetBlackbox2901 but returns the checked AnalysisData
		// unparsed, leaving decoding to the caller.
		byte[] bytSend2901 = OrderMontage.getmInstance()
				.readStatus2901(dataStr);
		if (bytSend2901.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2901, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收290103的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2901, byt);
					if (analysisData.getState()) {
						return analysisData;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 蓝牙钥匙切换状态290111
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static String[] startBlackbox290111(IPhysics iPhysics, String dataStr) {
		// Uses its own frame builder, yet decodes the reply with the 2901 parser, so its result
		// has the same layout as the 2901 reads.
		byte[] bytSend2110 = OrderMontage.getmInstance().changeCarStatus290111(
				dataStr);
		if (bytSend2110.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(bytSend2110, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收290111的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(bytSend2110, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysis2901Read(
								analysisData);
					}

				}
			}
		}
		return null;
	}

	/**
	 * 读取黑匣子状态 290112
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static ArrayList<CarConsInfomationBean> carStatus290112(
			IPhysics iPhysics, String dataStr, Context contex) {
		// Uses the generic 2901 read frame, and the Context is only passed on to
		// analysisCarContent, which returns the list of CarConsInfomationBean.
		byte[] byteSend2901 = OrderMontage.getmInstance().readStatus2901(
				dataStr);
		if (byteSend2901.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byteSend2901, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收290112的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byteSend2901, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisCarContent(
								analysisData, contex);
					}
				}
			}
		}
		return null;
	}


	/**
	 * Returns true only when the 290121 read yields at least three fields and a VIN other than the
	 * all-zero one. Any exception, including one from the substring below, is caught and reported
	 * as false.
	 */
	public static boolean readDPUInfo290121(IPhysics physics, Context context){
		try {
			String[] dpuInfo = readDPUDeviceInfo290121(physics);
			if (dpuInfo == null){
				return false;
			} else {
				if (dpuInfo.length >= 3) {
					// Only the first 12 characters of field 0 are kept. A shorter field throws
					// StringIndexOutOfBoundsException, which the catch turns into false before
					// anything is stored.
					String current_imei = dpuInfo[0].substring(0,12);
					String serialNo = dpuInfo[1];
					String current_mvin = dpuInfo[2];
					NLog.i("ykw","OBD读取到序列号：" + serialNo + ",vin:" + current_mvin + ",info[0]:" + dpuInfo[0]);
					// IMEI and serial number are saved before the VIN check, so they stay saved
					// even when the method then returns false. The serial number is written under
					// both serialNo and carSerialNo.
					PreferencesManager.getInstance(context).put("current_imei", current_imei);
					PreferencesManager.getInstance(context).put(
							"serialNo", serialNo);
					PreferencesManager.getInstance(context).put(
							"carSerialNo", serialNo);
					// A VIN equal to the word decoded from the all-zero hex constant counts as not
					// read: the method fails and leaves current_mvin as it was.
					if (current_mvin.equals(ByteHexHelper.hexStringToWord("0000000000000000000000000000000000"))){
						NLog.e("ykw", "VIN码没有读取到,返回读取接头信息失败：");
						return false;
					}
					PreferencesManager.getInstance(context).put(
							"current_mvin", current_mvin);
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Follows the same steps and keys as readDPUInfo290121 but takes its data from the 270160
	 * read, and a missing VIN also shows a toast before failing.
	 */
	public static boolean readDPUInfo270160(IPhysics physics, Context context){
		try {
			String[] dpuInfo = readDPUDeviceInfo270160(physics);
			if (dpuInfo == null){
				return false;
			} else {
				if (dpuInfo.length >= 3) {
					String current_imei = dpuInfo[0].substring(0,12);
					String serialNo = dpuInfo[1];
					String current_mvin = dpuInfo[2];
					NLog.i("ykw","smartbox读取到序列号：" + serialNo + ",vin:" + current_mvin + ",info[0]:" + dpuInfo[0]);
					PreferencesManager.getInstance(context).put("current_imei", current_imei);
					PreferencesManager.getInstance(context).put(
							"serialNo", serialNo);
					PreferencesManager.getInstance(context).put(
							"carSerialNo", serialNo);
					if (current_mvin.equals(ByteHexHelper.hexStringToWord("0000000000000000000000000000000000"))){
						ToastUtils.showToastThread("read vin fail");
						NLog.e("ykw", "VIN码没有读取到,返回读取接头信息失败：");
						return false;
					}
					PreferencesManager.getInstance(context).put(
							"current_mvin", current_mvin);
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 获取授权序列号和vin码，如果获取不到直接默认
	 * */
	public static boolean readLicense2701600000(IPhysics physics, Context context) {
		// Uses the same 270160 read as readDPUInfo270160, but a missing VIN is not an error: the
		// IMEI and serial keys are still saved, current_mvin keeps its earlier value, and true is
		// returned.
		try {
			String[] dpuInfo = readDPUDeviceInfo270160(physics);
			if (dpuInfo == null) {
				return false;
			} else {
				if (dpuInfo.length >= 3) {
					String current_imei = dpuInfo[0].substring(0, 12);
					String serialNo = dpuInfo[1];
					String current_mvin = dpuInfo[2];
					NLog.i("ykw", "读取到序列号：" + serialNo + ",vin:" + current_mvin + ",info[0]:" + dpuInfo[0]);
					PreferencesManager.getInstance(context).put("current_imei", current_imei);
					PreferencesManager.getInstance(context).put("serialNo", serialNo);
					PreferencesManager.getInstance(context).put("carSerialNo", serialNo);
					if (!current_mvin.equals(ByteHexHelper.hexStringToWord("0000000000000000000000000000000000"))) {
						PreferencesManager.getInstance(context).put("current_mvin", current_mvin);
					}
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}


	/**
	 * Takes its three fields from the 211c exchange instead. As in readLicense2701600000, a
	 * missing VIN still returns true with current_mvin untouched.
	 */
	public static boolean readDPUInfo211c(IPhysics physics, Context context){
		try {
			String[] dpuInfo = readDpuInfo211c(physics);
			if (dpuInfo == null){
				return false;
			} else {
				if (dpuInfo.length >= 3) {
					String current_imei = dpuInfo[0].substring(0,12);
					String serialNo = dpuInfo[1];
					String current_mvin = dpuInfo[2];
					NLog.i("ykw","211c读取到序列号：" + serialNo + ",vin:" + current_mvin + ",info[0]:" + dpuInfo[0]);
					PreferencesManager.getInstance(context).put("current_imei", current_imei);
					PreferencesManager.getInstance(context).put(
							"serialNo", serialNo);
					PreferencesManager.getInstance(context).put(
							"carSerialNo", serialNo);
					if (!current_mvin.equals(ByteHexHelper.hexStringToWord("0000000000000000000000000000000000"))) {
						PreferencesManager.getInstance(context).put("current_mvin", current_mvin);
					}
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Performs the device-info read by sending the 2901 frame with selector "21" and the longer
	 * wait. analysisDPUinfo splits the reply into the fields that the callers store as IMEI,
	 * serial number and VIN.
	 */
	private static String[] readDPUDeviceInfo290121(IPhysics iPhysics) {
		byte[] byteSend2901 = OrderMontage.getmInstance().readStatus2901("21");
		if (byteSend2901.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byteSend2901, iPhysics, MAX_COMMON_WAIT_TIME);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收290121的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byteSend2901, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisDPUinfo(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Works like readDPUDeviceInfo290121 but sends the 270160 frame. Both share analysisDPUinfo,
	 * so callers index the fields the same way.
	 */
	private static String[] readDPUDeviceInfo270160(IPhysics iPhysics) {
		byte[] byteSend2701 = OrderMontage.getmInstance().readStatus270160();
		if (byteSend2701.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byteSend2701, iPhysics, MAX_COMMON_WAIT_TIME);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收270160的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byteSend2701, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisDPUinfo(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * 脱机加密27016001
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static String[] RequestEncry27016001(IPhysics iPhysics) {
		// Takes no input because encryption27016001 fixes the frame; the checked reply is parsed
		// by analysisRequestencry, or null follows three failed rounds.
		byte[] byte2701 = OrderMontage.getmInstance().encryption27016001();
		if (byte2701.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byte2701, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收2701600001的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byte2701, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisRequestencry(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * 脱机加密27016002
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static String[] CheckEncry27016002(IPhysics iPhysics,
			String dataLongth, String data) {
		// Passes the length and data strings unchanged into the frame, and the checked reply goes
		// through analysisCheckencry.
		byte[] byte2701 = OrderMontage.getmInstance().encryption27016002(
				dataLongth, data);
		if (byte2701.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byte2701, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收2701600002的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byte2701, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisCheckencry(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	public static String[] readDpuInfo211c(IPhysics iPhysics) {
		// Is public and also used by readDPUInfo211c, and it keeps the default wait, unlike the
		// two private device-info reads.
		byte[] byteSend211c = OrderMontage.getmInstance().DPUVINInfo211c();
		if (byteSend211c.length <= 0) {
			return null;
		} else {
			for (int i = 0; i < 3; i++) {
				Tools.writeDPUCommand(byteSend211c, iPhysics);
				String dataResult = iPhysics.getCommand();
				if (!TextUtils.isEmpty(dataResult)) {
					NLog.e("ykw", "接收211c的指令：" + dataResult);
					byte[] byt = ByteHexHelper.hexStringToBytes(dataResult);
					AnalysisData analysisData = MyFactory.creatorForAnalysis()
							.analysis(byteSend211c, byt);
					if (analysisData.getState()) {
						return OrderMontage.getmInstance().analysisDPU211c(
								analysisData);
					}
				}
			}
		}
		return null;
	}

	/**
	 * 获取蓝牙固件版本
	 * 
	 * @param iPhysics
	 * @return
	 */
	public static String getBtVersionInfo(IPhysics iPhysics) {

		// Fixed raw frame, sent without going through OrderMontage.
		byte[] byteJudge = new byte[] { (byte) 0xfa, (byte) 0xfe, (byte) 0xe1,
				(byte) 0x4a, 0x00 };

		NLog.e("ykw", "读蓝牙固件版本命令：" + byteJudge);
		// Uses three rounds as elsewhere, but no analyser checks the reply: its bytes are turned
		// straight into text, and empty text triggers another round.
		for (int i = 0; i < 3; i++) {
			// 写到蓝牙中
			Tools.writeDPUCommand(byteJudge, iPhysics);

			String dataStr = iPhysics.getCommand();
			if (!TextUtils.isEmpty(dataStr)) {
				NLog.e("ykw", "读蓝牙固件版本命令：" + dataStr);
				byte[] byteData = ByteHexHelper.hexStringToBytes(dataStr);
				String result = ByteHexHelper.byteToWord(byteData);
				NLog.e("ykw", "读蓝牙固件版本命令 result：" + result);
				if (!StringUtils.isEmpty(result)) {
					return result;
				}
			}
		}
		// Returns an empty string, not null, after three failed rounds.
		return "";
	}
	/**
	 * Sends the fixed frame once with no retry, and getCommand is never read, so this method
	 * cannot tell whether the device answered.
	 */
	public static void setBeModel(IPhysics iPhysics) {


		// AT+OTA\r\n
		byte[] byteJudge = new byte[] { (byte) 0x41, (byte) 0x54, (byte) 0x2b,
				(byte) 0x4F, (byte) 0x54, (byte) 0x41, (byte) 0x0d, (byte) 0x0a};

		NLog.e("ykw", "读蓝牙固件版本命令：" + byteJudge);


			// 写到蓝牙中
		Tools.writeDPUCommand(byteJudge, iPhysics);



	}
}
