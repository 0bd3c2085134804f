/*
 * Collects the results of one diagnosis session into JSON arrays and turns them into an
 * UpLoadReportInfo for upload. Callers feed it through addFaultCodeList, addDataStreamList,
 * addMessageList, addOperationList and setDiagFunRecord, which also routes function records into
 * the fault and data-stream paths. The faultcodeList and dataStreamList lists remember every bean
 * already accepted, so an equal bean is left out of later groups. createReport or
 * createRemoteReport then reads the arrays and the vehicle fields. clearReportProduceTool drops
 * the shared instance, so the next getInstall starts from empty state.
 */
package com.renvenix.diagnose.module.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.model.CloudDataManager;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报告生成辅助类
 *
 */
public class ReportProduceTool {
	/**
	 * Shared instance: created by the first getInstall and set back to null by
	 * clearReportProduceTool.
	 */
	private static ReportProduceTool install;

	/**
	 * 实例化
	 *
	 * @return
	 */
	public static ReportProduceTool getInstall() {
		if (install == null) {
			install = new ReportProduceTool();
		}
		return install;
	}

	/**
	 * Every collection starts empty rather than null, so the add methods can append straight away.
	 */
	public ReportProduceTool() {
		faultcodeList = new ArrayList<BasicFaultCodeBean>();
		jsonFaultCodeList = new JSONArray();
		jsonDataStreamList = new JSONArray();
		dataStreamList = new ArrayList<BasicDataStreamBean>();
		jsonMessageList = new JSONArray();
		jsonOperationList = new JSONArray();
	}

	/**
	 * Holds each fault bean accepted so far, across all calls. isSameInfo checks against it to
	 * skip repeats, and getFaultCodeString reads it.
	 */
	private ArrayList<BasicFaultCodeBean> faultcodeList = null;
	private ArrayList<BasicDataStreamBean> dataStreamList = null;
	/**
	 * One object per added group, shaped {"sys", "path", "faults": [...]}. Data-stream groups use
	 * the key "dataflows" instead of "faults".
	 */
	private JSONArray jsonFaultCodeList = null;
	private JSONArray jsonDataStreamList = null;
	private JSONArray jsonMessageList = null;
	private JSONArray jsonOperationList = null;

	private String reportTheme = "";
	private String conclusion = "";
	private String cars = "";
	private String diagFunRecord = "";
	private String diagStartTime = "";
	private String vin = "";
	private String odo = "";
	private String licensePlate = "";
	private String version = "";
	private String model = "";
	private String year = "";

	/**
	 * 清理临时数据
	 */
	public void clearReportProduceTool() {
		// Only this object's collections are nulled. reportTheme, conclusion, cars, diagFunRecord
		// and tempMessage keep their values here, but a fresh instance from getInstall starts them
		// empty.
		faultcodeList = null;
		dataStreamList = null;
		jsonFaultCodeList = null;
		jsonDataStreamList = null;
		jsonMessageList = null;
		jsonOperationList = null;
		install = null;
		diagStartTime = "";
		vin = "";
		odo = "";
		licensePlate = "";
		version = "";
		model = "";
		year = "";
	}

	public static final boolean isNeedUpLoadSaveReport(Context context) {
		// Returns true whatever context is passed.
		return true;
	}

	private String getJsonDataStream() {
		// Returns an empty string when no group was added; otherwise the text
		// {"syss":[{"sys":..,"path":..,"dataflows":[..]}, ...]}.
		String result = "";
		if (jsonDataStreamList != null && jsonDataStreamList.length() > 0) {
			try {
				JSONObject parent = new JSONObject();
				parent.put("syss", jsonDataStreamList);
				result = parent.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Last message body stored by addMessageList, used to drop an identical message that arrives
	 * right after it.
	 */
	private String tempMessage = "";

	private String getJsonFaultCode(Context context) {
		String result = "";
		if (jsonFaultCodeList != null && jsonFaultCodeList.length() > 0) {
			try {
				JSONObject parent = new JSONObject();
				parent.put("syss", jsonFaultCodeList);
				result = parent.toString();
				// The replacement runs on the serialized text, so the marker is swapped in any
				// field (id, code, status or description) for the localized resource string.
				if (result.contains("CONSULT HANDBOOK")) {
					String title = context
							.getString(R.string.diagnose_consult_handbook);
					result = result.replace("CONSULT HANDBOOK", title);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 判断列表中是否已添加数据
	 *
	 * @param basicFaultCodeBean
	 * @return true: 已添加 false: 未添加
	 */
	private boolean isSameInfo(BasicFaultCodeBean basicFaultCodeBean) {
		// Compares with the bean's equals. When nothing matches, the bean is added to the list, so
		// a later call with an equal bean returns true: this both checks and records.
		for (BasicFaultCodeBean faultCodeBean : faultcodeList) {
			if (basicFaultCodeBean.equals(faultCodeBean)) {
				return true;
			}
		}
		faultcodeList.add(basicFaultCodeBean);
		return false;
	}

	/**
	 * 判断列表中是否已添加数据
	 *
	 * @param basicDataStreamBean
	 * @return true: 已添加 false: 未添加
	 */
	private boolean isSameInfo(BasicDataStreamBean basicDataStreamBean) {
		for (BasicDataStreamBean streamBean : dataStreamList) {
			if (basicDataStreamBean.equals(streamBean)) {
				return true;
			}
		}
		dataStreamList.add(basicDataStreamBean);
		return false;
	}

	/**
	 * 将故障码列表转换为JSON数组 如果已经在一次诊断中已经存在于诊断项中，那么该项数据就不会存入本次诊断的报告
	 */
	public void addFaultCodeList(ArrayList<BasicFaultCodeBean> faultList,
			String poolSystemName, String path) {
		// Starts at the list size and drops by one for each skipped entry, so a group is only
		// stored when at least one entry survives.
		int faultCount = 0;
		if (faultList != null) {
			int count = faultList.size();
			if (count != 0) {
				faultCount = count;
				try {
					JSONArray jsonList = new JSONArray();
					for (int i = 0; i < faultList.size(); i++) {

						// Short-circuit order matters: for the two no-fault-code ids isSameInfo is
						// never called, so these entries are neither recorded nor filtered and go
						// in every time. Any other bean passes only the first time an equal bean
						// is seen, across all calls. Example: three beans with one already seen
						// gives faultCount 3→2, and a group with two faults is stored.
						if (faultList.get(i).getId()
								.equals("无故障码")
								|| (faultList.get(i).getId()
										.equals("No Fault Code") || !isSameInfo(faultList.get(i)))) {
							JSONObject object2 = new JSONObject();
							// An empty id falls back to the trimmed title.
							if (faultList.get(i).getId().length() == 0) {
								object2.put("id", faultList.get(i).getTitle()
										.trim());
							} else {
								object2.put("id", faultList.get(i).getId());
							}
							object2.put("code", faultList.get(i).getTitle()
									.trim());
							object2.put("status", faultList.get(i).getStatus()
									.trim());
							object2.put("fault_description", faultList.get(i)
									.getContext().trim());
							jsonList.put(object2);
						} else {
							faultCount--;
						}
					}
					if (faultCount > 0) {
						JSONObject jsonObject1 = new JSONObject();
						// Fault groups label sys as "pool>path". Data-stream groups use the pool
						// name alone.
						jsonObject1.put("sys", poolSystemName + ">" + path);
						jsonObject1.put("path", path);
						jsonObject1.put("faults", jsonList);
						jsonFaultCodeList.put(jsonObject1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将数据流列表转换为JSON数组
	 */
	public void addDataStreamList(ArrayList<BasicDataStreamBean> dataStreamList,
			String poolSystemName, String path) {
		// The parameter shadows the field of the same name; isSameInfo still checks and fills the
		// field, not this list.
		int dataStreamLe = 0;
		if (dataStreamList != null && dataStreamList.size() != 0) {
			dataStreamLe = dataStreamList.size();
			try {
				JSONArray jsonList = new JSONArray();
				for (int i = 0; i < dataStreamList.size(); i++) {
					// Same counting as addFaultCodeList: a repeated bean is skipped and lowers the
					// count, and an all-repeat list stores no group.
					if (isSameInfo(dataStreamList.get(i))) {
						dataStreamLe--;
					} else {
						JSONObject object2 = new JSONObject();
						object2.put("id", dataStreamList.get(i).getId());
						object2.put("name", dataStreamList.get(i).getTitle()
								.trim());
						object2.put("value", dataStreamList.get(i).getSrcValue()
								.trim());
						object2.put("unit", dataStreamList.get(i).getSrcUnit()
								.trim());
						jsonList.put(object2);
					}
				}
				if (dataStreamLe > 0) {
					JSONObject jsonObject1 = new JSONObject();
					jsonObject1.put("sys", poolSystemName);
					jsonObject1.put("path", path);
					jsonObject1.put("dataflows", jsonList);
					jsonDataStreamList.put(jsonObject1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 将报告消息添加到JSON数组
	 */
	public void addMessageList(String reportMessage, String path) {
		try {
			// Input is a JSON object whose "data" value is itself JSON text; a missing "data" or
			// "ui_type" throws JSONException, which is caught so the message is simply dropped.
			if (TextUtils.isEmpty(reportMessage)) {
				return;
			}
			JSONObject jsonMessage = new JSONObject(reportMessage);
			JSONObject jsonData = new JSONObject(
					jsonMessage.getString("data"));
			String uiType = jsonData.getString("ui_type");
			// Messages with these ui_type values are not recorded.
			if (uiType.equals("100")
					|| uiType.equals("90")
					|| uiType.equals("180")) {
				return;
			}
			// The path is prefixed to the content, so the body is empty only when both are empty.
			String messageBody = path
					+ (jsonData.has("content") ? jsonData.getString("content")
							: "");
			if (TextUtils.isEmpty(messageBody)) {
				return;
			}
			// Only the immediately previous body is compared, ignoring case; non-adjacent repeats
			// stay. Example: A, a, B, A is stored as A, B, A.
			if (messageBody.equalsIgnoreCase(tempMessage)) {
				return;
			}
			tempMessage = messageBody;
			JSONObject object = new JSONObject();
			object.put("item", messageBody);
			jsonMessageList.put(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getReportTheme() {
		return reportTheme;
	}

	public void setReportTheme(String reportTheme) {
		this.reportTheme = reportTheme;
	}

	public String getDiagFunRecord() {
		return diagFunRecord;
	}

	/**
	 * 记录诊断项目
	 *
	 * @param context
	 * @param funcItems
	 */
	public void setDiagFunRecord(Context context, ArrayList<DiagnoseInfo.FuncItem> funcItems) {

		// diagFunRecord grows across calls, since += never resets it, and at the end the whole
		// accumulated text is added as one operation item. Each item adds
		// "{name,typeText,statusText}".
		if (funcItems != null && funcItems.size() > 0) {
			HashMap<String, ArrayList<BasicDataStreamBean>> dataStreams = new HashMap<String, ArrayList<BasicDataStreamBean>>();
			for (int i = 0; i < funcItems.size(); i++) {
				diagFunRecord += "{" + funcItems.get(i).funcName + ","
						+ convertFuncType(context,
								funcItems.get(i).funcType) + ","
						+ convertFuncStatus(context,
								funcItems.get(i).funcStatus) + "}";

				// 读码功能且状态为4时，按无故障码记入报告
				if (funcItems.get(i).funcType == 5
						&& funcItems.get(i).funcStatus == 4) {
					Log.i("bcf", "reportProduceTool 无故障码 path ="
							+ funcItems.get(i).path);
					BasicFaultCodeBean item = new BasicFaultCodeBean();
					// Both placeholder spellings match the two ids that addFaultCodeList lets
					// through without deduplication.
					if (Tools.isRED(context)) {
						item.setId("No Fault Code");
						item.setTitle("No Fault Code");
						item.setStatus("No Fault Code");
						item.setContext("No Fault Code");
					} else {
						item.setId("无故障码");
						item.setTitle("无故障码");
						item.setStatus("无故障码");
						item.setContext("无故障码");
					}
					ArrayList<BasicFaultCodeBean> noFaultList = new ArrayList<BasicFaultCodeBean>();
					noFaultList.add(item);
					// Falls back to a resource string when no system id is set.
					String poolSystemName = DiagnoseInfo.getInstance()
							.getSysId();
					if (TextUtils.isEmpty(poolSystemName)) {
						poolSystemName = context
								.getString(R.string.report_null_diangnose_name);
					}
					// The path becomes "itemPath > typeText( 无故障码  )", and addFaultCodeList
					// prefixes it with the pool name and ">" to form sys.
					addFaultCodeList(noFaultList, poolSystemName,
							funcItems.get(i).path
									+ " > "
									+ convertFuncType(context,
											funcItems.get(i).funcType) + "( 无故障码  )");
				}

				// Types 9 and 10 become pseudo data-stream rows grouped by key "path > typeText",
				// or just typeText when the path is empty. The title is funcName or a single
				// space, and the value is the status text.
				if (funcItems.get(i).funcType == 9) {
					String key = StringUtils.isEmpty(funcItems.get(i).path) ? ""
							: funcItems.get(i).path + " > ";
					key = key
							+ convertFuncType(context, funcItems.get(i).funcType);
					BasicDataStreamBean basicDataStreamBean = new BasicDataStreamBean();
					basicDataStreamBean.setId("1");
					basicDataStreamBean.setTitle((funcItems.get(i).funcName == null) ? " "
							: funcItems.get(i).funcName);
					basicDataStreamBean.setValue((convertFuncStatus(context,
							funcItems.get(i).funcStatus) == null) ? ""
							: convertFuncStatus(context,
									funcItems.get(i).funcStatus));
					basicDataStreamBean.setUnit("1");
					basicDataStreamBean.setConversion(3);
					ArrayList<BasicDataStreamBean> list;
					// Rows sharing a key collect in one list, giving one group per key. Iteration
					// order over the HashMap below is not insertion order.
					if (dataStreams.containsKey(key)) {
						list = dataStreams.get(key);
					} else {
						list = new ArrayList<BasicDataStreamBean>();
					}
					list.add(basicDataStreamBean);
					dataStreams.put(key, list);
				}
				if (funcItems.get(i).funcType == 10) {
					String key = StringUtils.isEmpty(funcItems.get(i).path) ? ""
							: funcItems.get(i).path + " > ";
					key = key
							+ convertFuncType(context, funcItems.get(i).funcType);
					BasicDataStreamBean basicDataStreamBean = new BasicDataStreamBean();
					basicDataStreamBean.setId("1");
					basicDataStreamBean.setTitle((funcItems.get(i).funcName == null) ? " "
							: funcItems.get(i).funcName);
					basicDataStreamBean.setValue((convertFuncStatus(context,
							funcItems.get(i).funcStatus) == null) ? ""
							: convertFuncStatus(context,
									funcItems.get(i).funcStatus));
					basicDataStreamBean.setUnit("1");
					basicDataStreamBean.setConversion(3);

					ArrayList<BasicDataStreamBean> list;
					if (dataStreams.containsKey(key)) {
						list = dataStreams.get(key);
					} else {
						list = new ArrayList<BasicDataStreamBean>();
					}
					list.add(basicDataStreamBean);
					dataStreams.put(key, list);
				}
			}
			if (dataStreams.size() > 0) {
				for (Map.Entry<String, ArrayList<BasicDataStreamBean>> entry : dataStreams
						.entrySet()) {
					String status = entry.getKey();
					String poolSystemName = DiagnoseInfo.getInstance()
							.getSysId();
					ArrayList<BasicDataStreamBean> traypool = entry.getValue();
					if (TextUtils.isEmpty(poolSystemName)) {
						poolSystemName = context
								.getString(R.string.report_null_diangnose_name);
					}
					// The group key is passed as path. These rows go through the same isSameInfo
					// filtering as other data streams.
					addDataStreamList(traypool, poolSystemName, status);
				}
			}
			// Adds the whole accumulated record, including items from earlier calls, as a new
			// operation entry.
			addOperationList(diagFunRecord);
		}
	}

	private String convertFuncType(Context context, int funcType) {
		String[] types = context.getResources().getStringArray(
				R.array.func_type);
		// Types are 1-based into the array: funcType 5 reads types[4]. Out-of-range values come
		// back as the number's text, e.g. 0 → "0".
		if (funcType >= 1 && funcType <= types.length) {
			return types[funcType - 1];
		}
		return String.valueOf(funcType);
	}

	private String convertFuncStatus(Context context, int funcStatus) {
		String[] types = context.getResources().getStringArray(
				R.array.func_status);
		// Statuses are 0-based: funcStatus 4 reads types[4]; negative or too-large values return
		// the number's text.
		if (funcStatus >= 0 && funcStatus <= types.length - 1) {
			return types[funcStatus];
		}
		return String.valueOf(funcStatus);
	}

	/**
	 * 自动生成的诊断报告实体
	 *
	 * @param context
	 * @param proSerialNo
	 * @param currentTime
	 * @return
	 */
	public UpLoadReportInfo createReport(Context context, String proSerialNo,
			String currentTime) {

		// Returns null unless faults, data streams or messages were collected; operations alone do
		// not produce a report.
		if (jsonDataStreamList.length() > 0 || jsonFaultCodeList.length() > 0
				|| jsonMessageList.length() > 0) {

			UpLoadReportInfo upLoadReportInfo = new UpLoadReportInfo();
			upLoadReportInfo.setTheme(reportTheme
					+ context.getString(R.string.report_theme_tail));
			upLoadReportInfo.setCars(cars);
			upLoadReportInfo.setFault_codes(getJsonFaultCode(context));
			upLoadReportInfo.setData_flow(getJsonDataStream());
			String language = LangManager.getCountry();
			// Any-case "zh" or "cn" maps to "zh"; every other country value maps to "en".
			if (language.equalsIgnoreCase("zh")
					|| language.equalsIgnoreCase("cn")) {
				language = "zh";
			} else {
				language = "en";
			}
			upLoadReportInfo.setLanguage(language);
			upLoadReportInfo.setDiagnosis_time(currentTime);
			upLoadReportInfo.setDiagnosis_start_time(getDiagStartTime());
			// Local report type; createRemoteReport uses "1".
			upLoadReportInfo.setType("2");
			upLoadReportInfo.setMessagelist(getMessageListString());
			upLoadReportInfo.setPro_serial_no(proSerialNo);
			// Optional vehicle fields are set only when non-empty, otherwise UpLoadReportInfo
			// keeps its own defaults.
			if (!TextUtils.isEmpty(vin)) {
				upLoadReportInfo.setVin(vin);
			}
			if (!TextUtils.isEmpty(odo)) {
				upLoadReportInfo.setOdo(odo);
			}
			// Index 0 is used as latitude and index 1 as longitude; an empty entry is sent as "0".
			String[] lonArr = CloudDataManager.getInstance(context)
					.getGPSInfo();
			upLoadReportInfo
					.setTechnician_lat(TextUtils.isEmpty(lonArr[0]) ? "0"
							: lonArr[0]);
			upLoadReportInfo
					.setTechnician_lon(TextUtils.isEmpty(lonArr[1]) ? "0"
							: lonArr[1]);
			upLoadReportInfo.setConclusion(conclusion);
			upLoadReportInfo.setOperationlist(getOperationListString());
			if (!TextUtils.isEmpty(licensePlate)) {
				upLoadReportInfo.setPlate_num(licensePlate);
			}
			if (!TextUtils.isEmpty(version)) {
				upLoadReportInfo.setVersion(version);
			}
			if (!TextUtils.isEmpty(model)) {
				upLoadReportInfo.setModel(model);
			}
			if (!TextUtils.isEmpty(year)) {
				upLoadReportInfo.setYear(year);
			}
			return upLoadReportInfo;
		}
		return null;
	}

	/**
	 * 远程诊断报告实体
	 *
	 * @param context
	 * @param proSerialNo
	 * @param serviceSn
	 * @param curGPSLon
	 * @param curGPSLat
	 * @return
	 */
	public UpLoadReportInfo createRemoteReport(Context context,
			String proSerialNo, String serviceSn, String curGPSLon,
			String curGPSLat) {
		// Unlike createReport there is no emptiness check and no null result. Cars, messages,
		// operations and vehicle fields are not set here.
		UpLoadReportInfo upLoadReportInfo = new UpLoadReportInfo();
		upLoadReportInfo.setTheme(reportTheme
				+ context.getString(R.string.report_theme_tail));
		upLoadReportInfo.setFault_codes(getJsonFaultCode(context));
		upLoadReportInfo.setData_flow(getJsonDataStream());
		String language = LangManager.getCountry();
		if (language.equalsIgnoreCase("zh")
				|| language.equalsIgnoreCase("cn")) {
			language = "zh";
		} else {
			language = "en";
		}
		upLoadReportInfo.setLanguage(language);
		// Epoch seconds as text: 12345678 ms gives "12345".
		upLoadReportInfo.setDiagnosis_time(System.currentTimeMillis() / 1000
				+ "");
		// 远程诊断报告
		upLoadReportInfo.setType("1");
		upLoadReportInfo.setSerial_no(serviceSn);
		upLoadReportInfo.setPro_serial_no(proSerialNo);
		String[] lonArr = CloudDataManager.getInstance(context).getGPSInfo();
		upLoadReportInfo.setTechnician_lat(TextUtils.isEmpty(lonArr[0]) ? "0"
				: lonArr[0]);
		upLoadReportInfo.setTechnician_lon(TextUtils.isEmpty(lonArr[1]) ? "0"
				: lonArr[1]);
		upLoadReportInfo.setCar_lat(curGPSLat);
		upLoadReportInfo.setCar_lon(curGPSLon);
		upLoadReportInfo.setConclusion(conclusion);
		return upLoadReportInfo;
	}

	/**
	 * 获取已有故障码数据
	 *
	 * @param context
	 * @return
	 */
	public String getFaultCodeString(Context context) {
		// Returns null when no fault bean was recorded. Each line reads "title-context-status".
		// No-fault placeholders never reach faultcodeList, so they never appear here.
		if (faultcodeList != null && faultcodeList.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (BasicFaultCodeBean faultCodeBean : faultcodeList) {
				builder.append(faultCodeBean.getTitle());
				builder.append("-");
				// Matches the whole context ignoring case, whereas getJsonFaultCode replaces a
				// case-sensitive substring.
				if (faultCodeBean.getContext().equalsIgnoreCase(
						"CONSULT HANDBOOK")) {
					builder.append(context
							.getString(R.string.diagnose_consult_handbook));
				} else {
					builder.append(faultCodeBean.getContext());
				}
				builder.append("-");
				builder.append(faultCodeBean.getStatus());
				builder.append("\n");
			}
			return builder.toString();
		}
		return null;
	}

	/**
	 * 获取所有的故障码
	 *
	 * @return
	 */
	public String getAllSysFaultCodeString() {
		// Returns an empty string when nothing was collected. Each group gives a sys line, then
		// one "id-code-clean_status-status-description" line per fault.
		StringBuilder builder = new StringBuilder();

		if (jsonFaultCodeList != null && jsonFaultCodeList.length() > 0) {
			try {
				for (int i = 0; i < jsonFaultCodeList.length(); i++) {
					JSONObject object0 = (JSONObject) jsonFaultCodeList.get(i);
					builder.append((String) object0.get("sys") + "\n");
					JSONArray jsonArray = object0.getJSONArray("faults");
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject object = (JSONObject) jsonArray.get(j);
						builder.append(object.get("id"));
						builder.append("-");
						builder.append(object.get("code"));
						builder.append("-");
						// addFaultCodeList never writes clean_status, so optString yields "" and
						// the line shows two dashes in a row.
						builder.append(object.optString("clean_status"));
						builder.append("-");
						builder.append(object.get("status"));
						builder.append("-");
						builder.append(object.get("fault_description"));
						builder.append("\n");
					}

				}
			} catch (JSONException e) {
				// On a parse error the text built up to that point is still returned.
				e.printStackTrace();
			}
			return builder.toString();
		}
		return builder.toString();
	}

	/**
	 * 获取所有的数据流
	 *
	 * @return
	 */
	public String getAllSysDatadstreamString() {
		// Same layout as getAllSysFaultCodeString, with rows "id-name-value-unit" read from each
		// group's "dataflows".
		StringBuilder builder = new StringBuilder();

		if (jsonDataStreamList != null && jsonDataStreamList.length() > 0) {
			try {
				for (int i = 0; i < jsonDataStreamList.length(); i++) {
					JSONObject object0 = (JSONObject) jsonDataStreamList.get(i);
					builder.append((String) object0.get("sys") + "\n");
					JSONArray jsonArray = object0.getJSONArray("dataflows");
					for (int j = 0; j < jsonArray.length(); j++) {

						JSONObject object = (JSONObject) jsonArray.get(j);
						builder.append(object.get("id"));
						builder.append("-");
						builder.append(object.get("name"));
						builder.append("-");
						builder.append(object.get("value"));
						builder.append("-");
						builder.append(object.get("unit"));
						builder.append("\n");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return builder.toString();
		}
		return builder.toString();
	}
	public String getMessageListString() {
		// Null only after clearReportProduceTool; otherwise the array text, "[]" when no message
		// was added.
		if (jsonMessageList == null) {
			return null;
		}
		return jsonMessageList.toString();
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public String getCars() {
		return cars;
	}

	public void setCars(String cars) {
		this.cars = cars;
	}

	/**
	 * 报告生成操作提示列表数据，将字符格式化为json对象
	 *
	 * @param operationString
	 *            操作标题
	 */

	public void addOperationList(String operationString) {
		// Empty or null text adds nothing. Each accepted string becomes {"item": text}.
		if (TextUtils.isEmpty(operationString)) {
			return;
		}
		JSONObject obj = new JSONObject();
		try {
			obj.put("item", operationString);
			jsonOperationList.put(obj);
		} catch (JSONException e) {
			NLog.e("ReportDev", "JSONException error！！");
			e.printStackTrace();
		}
	}
	public String getOperationListString() {
		// Null only after clearReportProduceTool; otherwise the array text, "[]" when nothing was
		// added.
		if (jsonOperationList == null) {
			return null;
		}
		return jsonOperationList.toString();
	}

	public String getDiagStartTime() {
		return diagStartTime;
	}

	public void setDiagStartTime(String diagStartTime) {
		this.diagStartTime = diagStartTime;

	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getOdo() {
		return odo;
	}

	public void setOdo(String odo) {
		this.odo = odo;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
