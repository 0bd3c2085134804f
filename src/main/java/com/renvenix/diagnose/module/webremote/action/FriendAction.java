/*
 * Fetches a user's account record from a SOAP web service by device serial number. The endpoint
 * comes from a key-based URL lookup, with a fixed address used when the lookup comes back empty.
 * The serial number is sent as the single serialNo property, and the reply is mapped to a
 * UserInfoResultResponse.
 */
package com.renvenix.diagnose.module.webremote.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.SoapObjectParams;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SyncHttpTransportSE;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FriendAction extends BaseAction {

	public FriendAction(Context paramContext) {
		super(paramContext);
	}
	/**
	 * 根据序列号serialNo获取用户信息
	 *
	 * @param serialNo 序列号
	 * @return 用户信息，请求失败时为null
	 * @throws HttpException
	 */
	public UserInfoResultResponse getUserInfoBySerialNo(String serialNo) throws HttpException {
		String url = getUrlByKey(KeyConstant.getUserInfoBySerialNo);
		if (TextUtils.isEmpty(url)) {
			url = "https://api.example/services/sysUserService?wsdl";
		}
		String methodName = "getUserInfoBySerialNo";
		SoapObjectParams param = getSoapObjectParams(methodName);
		param.addProperty("serialNo", serialNo);
		UserInfoResultResponse userInfoResultResponse = null;
		// Any exception from building the transport, making the call or mapping the reply is
		// printed and swallowed, so the caller gets null rather than an exception.
		try {
			SyncHttpTransportSE mSyncHttpTransportSE = getHttpTransport(url);
			SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(createHead(param), param);
			mSyncHttpTransportSE.call("", envelope);
			if (envelope != null) {
				userInfoResultResponse = soapToBean(UserInfoResultResponse.class, envelope);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfoResultResponse;
	}
}
