/*
 * Queries a SOAP update service for the latest diagnostic, public and BT firmware software, and
 * reports download progress. Each public method runs the same sequence of base-class helpers:
 * build named SOAP parameters, add properties, wrap them with createHead in an envelope, open a
 * transport with the 30-second timeout, call, then map the envelope to a response object. Failure
 * handling differs between methods. Some print any exception and return null,
 * queryLatestPublicSofts and updateDownloadLog rethrow I/O and XML errors as HttpException, and
 * queryLatestDiagSoftsForEzDiag lets every exception reach the caller. Only
 * queryLatestDiagSoftsForEzDiag converts the reply to JSON and parses it itself with
 * ansycLasterSoftInfos.
 */
package com.renvenix.diagnose.module.upgrade.action;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.base.SoapObjectParams;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.upgrade.model.LatestBTFirwareResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestPublicSoftsResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SyncHttpTransportSE;
import com.renvenix.framework.utils.NLog;
import com.hw.common.utils.StringUtils;
import com.hw.common.utils.log.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class UpgradeAction extends BaseAction {
	/** 服务请求超时时长 */
	private final int TIMEOUT = 30 * 1000;

	/**
	 * Read only by queryLatestDiagSoftsForEzDiag; the other methods take a defaultLanId parameter
	 * that shadows this field.
	 */
	private String defaultLanId = "1001";

	public UpgradeAction(Context context) {
		super(context);
	}

	/***
	 * 查询最新的诊断软件下载记录信息
	 * 
	 * @param serialNum
	 * @return
	 * @throws HttpException
	 */
	public LatestDiagSoftsResponse queryLatestDiagSofts(String cc,
			String serialNum, String lanId, String defaultLanId)
			throws HttpException {
		// The URL comes straight from the DiagnoseUrl constant, while
		// getDiagSoftLatestInfoBySoftName and getSpecifiedDiagSoftLatestInfo look up the same
		// service through getUrlByKey.
		String serviceUrl = DiagnoseUrl.x431paddiagsoftservice_all;
		SoapObjectParams soapParams = getSoapObjectParams("queryLatestDiagSofts");
		soapParams.addProperty("serialNo", serialNum);
		soapParams.addProperty("lanId", lanId);
		soapParams.addProperty("defaultLanId", defaultLanId);
		soapParams.addProperty("cc", cc);
		soapParams.addProperty("clientType", "android");

		LatestDiagSoftsResponse response = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl,
					TIMEOUT);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			// The response is read afterwards from the envelope passed to this call.
			transportSE.call("", envelope);
			if (envelope != null) {
				// Passed to soapToBean together with the class; it names the x431PadSoftList field
				// of the response.
				String[] array = { "x431PadSoftList" };
				response = soapToBean(LatestDiagSoftsResponse.class, envelope,
						array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 查询匹配APP的最新公版软件升级包
	 * 
	 * @param serialNum
	 * @param lanId
	 * @return
	 * @throws HttpException
	 */
	public LatestPublicSoftsResponse queryLatestPublicSofts(String serialNum,
			String lanId, String defaultLanId) throws HttpException {
		String serviceUrl = DiagnoseUrl.x431padpublicsoftservice_all;
		SoapObjectParams soapParams = getSoapObjectParams("queryLatestPublicSoftsForEzDiag");
		soapParams.addProperty("serialNo", serialNum);
		soapParams.addProperty("lanId", lanId);
		soapParams.addProperty("defaultLanId", defaultLanId);
		soapParams.addProperty("clientType", "android");
		// Stays null when the envelope is null; transport and parse errors are rethrown below
		// instead of being returned as null.
		LatestPublicSoftsResponse response = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl,
					TIMEOUT);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			transportSE.call("", envelope);
			if (envelope != null) {
				String[] array = { "x431PadSoftList" };
				response = soapToBean(LatestPublicSoftsResponse.class,
						envelope, array);
			}
		} catch (IOException e) {
			throw new HttpException(e);
		} catch (XmlPullParserException e) {
			throw new HttpException(e);
		}
		return response;
	}

	/**
	 * 更新下载日志
	 * 
	 * @param downloadId
	 * @param state
	 * @param downloadedSize
	 * @param downloadDuration
	 * @param currentNetworkSpeed
	 * @param currentConfigArea
	 * @return
	 * @throws HttpException
	 */
	public BaseResponse updateDownloadLog(String downloadId, String state,
			String downloadedSize, String downloadDuration,
			String currentNetworkSpeed, String currentConfigArea)
			throws HttpException {
		// The URL is resolved through getUrlByKey with the product service key rather than taken
		// from a fixed DiagnoseUrl constant.
		String serviceUrl = getUrlByKey(KeyConstant.productservice_all);
		SoapObjectParams soapParams = getSoapObjectParams("updateDownloadLog");
		soapParams.addProperty("downloadId", downloadId);
		soapParams.addProperty("state", state);
		soapParams.addProperty("downloadedSize", downloadedSize);
		soapParams.addProperty("downloadDuration", downloadDuration);
		soapParams.addProperty("currentNetworkSpeed", currentNetworkSpeed);
		soapParams.addProperty("currentConfigArea", currentConfigArea);
		BaseResponse response = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl,
					TIMEOUT);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			transportSE.call("", envelope);
			if (envelope != null) {
				response = soapToBean(BaseResponse.class, envelope);
			}
		} catch (IOException e) {
			throw new HttpException(e);
		} catch (XmlPullParserException e) {
			throw new HttpException(e);
		}
		return response;
	}

	/**
	 * 查询BT固件最新版本信息接口
	 * @param imei
	 * @param lanId
	 * @param softName
	 * @return
	 * @throws HttpException
	 */
	public LatestBTFirwareResponse queryLatestBtFirware(String imei,
														String lanId, String softName) throws HttpException {
		// This query identifies the device by imei and the software by softName, and unlike the
		// other queries it sends no clientType.
		String serviceUrl = DiagnoseUrl.getMaxVersionForMobileApp;
		SoapObjectParams soapParams = getSoapObjectParams("getMaxVersionForMobileApp");
		soapParams.addProperty("imei", imei);
		soapParams.addProperty("lanId", lanId);
		soapParams.addProperty("softName", softName);
		LatestBTFirwareResponse response = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl, TIMEOUT);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			transportSE.call("", envelope);
			if (envelope  != null) {
				NLog.d("ykw", envelope.toString());
				response = soapToBean(LatestBTFirwareResponse.class, envelope);
				if (response != null) {
					NLog.d("ykw", "response=" + response.toString());
				} else {
					NLog.d("ykw", "response = null");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 查询匹配APP的最新诊断软件
	 *
	 * @param serialNamber
	 *            序列号
	 * @param regionCode
	 *            区域位码
	 * @param apkBit 32or64
	 * @throws Exception
	 * @throws SoapFault
	 */
	public LatestDiagSoftsResponse queryLatestDiagSoftsForEzDiag(
			String serialNamber, String regionCode, String apkBit) throws Exception, SoapFault {
		// A configured URL takes priority, and an empty lookup falls back to the fixed diagnostic
		// soft service URL.
		String diagUrl = getUrlByKey(KeyConstant.queryLatestDiagSofts);
		if (StringUtils.isEmpty(diagUrl)) {
			diagUrl = DiagnoseUrl.x431paddiagsoftservice_all;
		}
		LogUtils.d("获取已经购买过的软件serviceUrl:" + diagUrl);
		SoapObjectParams soapParams = getSoapObjectParams("queryLatestDiagSoftsForEzDiag");
		soapParams.addProperty("serialNo", serialNamber);
		soapParams.addProperty("lanId", regionCode);
		// Sends the class field defaultLanId, fixed at 1001, because this method has no
		// defaultLanId parameter.
		soapParams.addProperty("defaultLanId", defaultLanId);
		soapParams.addProperty("clientType", "android");
		soapParams.addProperty("apiVersion", "v1");
		soapParams.addProperty("apkType", "newApk");
		soapParams.addProperty("apkBit",apkBit);
		LatestDiagSoftsResponse response = null;
		// There is no try block here, so transport, SOAP and parse exceptions all reach the
		// caller, as the throws clause declares.
		SyncHttpTransportSE transportSE = getHttpTransport(diagUrl, TIMEOUT);
		SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(createHead(soapParams), soapParams);
		transportSE.call("", envelope);
		if (envelope != null) {
			String[] array = {"x431PadSoftList"};
			// The reply becomes JSON rather than a bean and is parsed by ansycLasterSoftInfos,
			// which maps area codes and package IDs while it builds each entry.
			String json = soapToJson(
					LatestDiagSoftsResponse.class, envelope,
					array);
			response = ansycLasterSoftInfos(json);
			if (json != null) NLog.d("car", json);
		}
		return response;
	}

	/** 解析粗来的软件*/
	private LatestDiagSoftsResponse ansycLasterSoftInfos(String laSoftInfos) {
		// Always returns a non-null response; if parsing fails, fields set before the failure are
		// kept and the rest keep their default values.
		LatestDiagSoftsResponse mLatestDiagSoftsResponse = new LatestDiagSoftsResponse();
		try {
			JSONObject object = new JSONObject(laSoftInfos);
			// A missing code becomes an empty string through optString, and parseInt then throws,
			// which ends parsing with neither message nor list set.
			mLatestDiagSoftsResponse.setCode(Integer.parseInt(object.optString("code")));
			mLatestDiagSoftsResponse.setMessage(object.optString("message"));
			JSONArray x431PadSoftList = object.optJSONArray("x431PadSoftList");
			// A missing or empty array leaves the response list unset rather than set to an empty
			// list.
			if (x431PadSoftList != null && x431PadSoftList.length() > 0) {
				List<X431PadDtoSoft> x431PadDtoSoftList = new ArrayList<>();
				for(int i = 0; i < x431PadSoftList.length();i++){
					JSONObject x431PadDtoSoftObject = x431PadSoftList.optJSONObject(i);
					X431PadDtoSoft mX431PadDtoSoft =  new X431PadDtoSoft();
					mX431PadDtoSoft.setDiagVehicleType(x431PadDtoSoftObject.optString("diagVehicleType"));
					String softApplicableArea = x431PadDtoSoftObject.optString("softApplicableArea");
					// Maps area codes to CarIconUtils groups: 1 to EUROPE, 2 or 4 to ASIA, 3 to
					// USA, 5 to RESET, and anything else, including a missing value, to COMMON.
					if (softApplicableArea.equalsIgnoreCase("1")) {
						mX431PadDtoSoft.setSoftApplicableArea(CarIconUtils.EUROPE);
					}
					else if (softApplicableArea.equalsIgnoreCase("2") || softApplicableArea.equalsIgnoreCase("4")) {
						mX431PadDtoSoft.setSoftApplicableArea(CarIconUtils.ASIA);
					}
					else if (softApplicableArea.equalsIgnoreCase("3")) {
						mX431PadDtoSoft.setSoftApplicableArea(CarIconUtils.USA);
					}
					else if (softApplicableArea.equalsIgnoreCase("5")) {
						mX431PadDtoSoft.setSoftApplicableArea(CarIconUtils.RESET);
					}
					else {// 其他情况当做通用软件
						mX431PadDtoSoft.setSoftApplicableArea(CarIconUtils.COMMON);
					}
					mX431PadDtoSoft.setSoftId(x431PadDtoSoftObject.optString("softId"));
					mX431PadDtoSoft.setSoftName(x431PadDtoSoftObject.optString("softName"));
					String softPackageID = x431PadDtoSoftObject.optString("softPackageID");
					// replace removes every _SF, so BENZ_SF becomes BENZ, which the check below
					// then renames to MERCEDES.
					if (softPackageID.contains("_SF")) {
						softPackageID = softPackageID.replace("_SF", "");//去除版本后面的_SF
					}
					mX431PadDtoSoft.setSoftPackageID(softPackageID);
					// The matches are exact and run after the suffix is removed; they override the
					// server's softName for BENZ and VW only.
					if (softPackageID != null && softPackageID.equals("BENZ")) {
						mX431PadDtoSoft.setSoftName("MERCEDES");
					}
					if (softPackageID != null && softPackageID.equals("VW")) {
						mX431PadDtoSoft.setSoftName("VOLKSWAGEN");
					}
					// A missing or non-numeric fileSize becomes 0, so the entry is still kept.
					mX431PadDtoSoft.setFileSize(x431PadDtoSoftObject.optLong("fileSize"));
					mX431PadDtoSoft.setFreeUseEndTime(x431PadDtoSoftObject.optString("freeUseEndTime"));
					mX431PadDtoSoft.setLanId(x431PadDtoSoftObject.optString("lanId"));
					mX431PadDtoSoft.setServerCurrentTime(x431PadDtoSoftObject.optString("serverCurrentTime"));
					mX431PadDtoSoft.setSoftUpdateTime(x431PadDtoSoftObject.optString("softUpdateTime"));
					mX431PadDtoSoft.setVersionDetailId(x431PadDtoSoftObject.optString("versionDetailId"));
					mX431PadDtoSoft.setVersionNo(x431PadDtoSoftObject.optString("versionNo"));
					x431PadDtoSoftList.add(mX431PadDtoSoft);
				}
				// The list is set only after the whole loop finishes, so an exception on any entry
				// leaves the response with no list at all.
				mLatestDiagSoftsResponse.setX431PadSoftList(x431PadDtoSoftList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mLatestDiagSoftsResponse;
	}

	/**
	 * 根据具体的诊断软件softName查询该诊断软件的最高版本信息
	 *
	 * @param serialNum
	 * @param softName
	 * @return
	 * @throws HttpException
	 */
	public SoftMaxVersionResponse getDiagSoftLatestInfoBySoftName(
			String serialNum, String softName, String lanId, String defaultLanId)
			throws HttpException {
		// The URL is looked up by key, while queryLatestDiagSofts uses the DiagnoseUrl constant
		// for the same service.
		String serviceUrl = getUrlByKey(KeyConstant.x431paddiagsoftservice_all);
		NLog.e("msp", "getDiagSoftLatestInfoBySoftName--Url:" + serviceUrl);
		SoapObjectParams soapParams = getSoapObjectParams("getDiagSoftLatestInfoBySoftName");
		soapParams.addProperty("serialNo", serialNum);
		soapParams.addProperty("softName", softName);
		soapParams.addProperty("lanId", lanId);
		soapParams.addProperty("defaultLanId", defaultLanId);
		NLog.e("msp", "getDiagSoftLatestInfoBySoftName, requestParams: "
				+ soapParams.toString());
		SoftMaxVersionResponse softMaxVersionResponse = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl,
					TIMEOUT);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			transportSE.call("", envelope);
			if (envelope != null) {
				softMaxVersionResponse = soapToBean(
						SoftMaxVersionResponse.class, envelope);
			}
			// Logging runs after the bean is assigned, so an exception while dumping the raw reply
			// does not discard the parsed result.
			NLog.e("msp", "getDiagSoftLatestInfoBySoftName--Response: "
					+ transportSE.responseDump.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return softMaxVersionResponse;
	}

	/**
	 * Fetches the latest info for one diagnostic soft by its id and reads the reply into the same
	 * response type as queryLatestDiagSofts. Any exception is printed and null is returned.
	 */
	public LatestDiagSoftsResponse getSpecifiedDiagSoftLatestInfo(
			String serialNum, String diagSoftId, String lanId,
			String defaultLanId) throws HttpException {
		String serviceUrl = getUrlByKey(KeyConstant.x431paddiagsoftservice_all);
		NLog.d("msp", "getSpecifiedDiagSoftLatestInfo, serviceUrl: "
				+ serviceUrl);
		SoapObjectParams soapParams = getSoapObjectParams("getSpecifiedDiagSoftLatestInfo");
		soapParams.addProperty("serialNo", serialNum);
		soapParams.addProperty("diagSoftId", diagSoftId);
		soapParams.addProperty("lanId", lanId);
		soapParams.addProperty("defaultLanId", defaultLanId);
		NLog.d("msp", "getSpecifiedDiagSoftLatestInfo, requestParams: "
				+ soapParams.toString());
		LatestDiagSoftsResponse latestDiagSoftsResponse = null;
		try {
			SyncHttpTransportSE transportSE = getHttpTransport(serviceUrl,
					TIMEOUT);
			NLog.d("msp", "getSpecifiedDiagSoftLatestInfo, serviceUrl: "
					+ serviceUrl);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(
					createHead(soapParams), soapParams);
			transportSE.call("", envelope);
			if (envelope != null) {
				NLog.d("msp", "getSpecifiedDiagSoftLatestInfo, envelope: "
						+ envelope.toString());
				String[] array = { "x431PadSoftList" };
				latestDiagSoftsResponse = soapToBean(
						LatestDiagSoftsResponse.class, envelope, array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return latestDiagSoftsResponse;
	}
}
