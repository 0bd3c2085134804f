/*
 * Asks the server for remote-diagnosis connection details for a target user through a signed HTTP
 * GET.
 */
package com.renvenix.diagnose.module.diagnose;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoResponse;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

public class RemoteDiagAction extends BaseAction{

	public RemoteDiagAction(Context context) {
		super(context);
	}
	
	/** 远程诊断获取服务器信息
	 * @param target_user_id
	 * @return
	 * @throws HttpException
	 */
	public RemoteServiceInfoResponse getRemoteServiceAddress(String target_user_id)throws HttpException{
		RemoteServiceInfoResponse response=null;
		String url = getUrlByKey(KeyConstant.remote_service_address);
		// Assigns the inherited params field, so the parameters stay on the action after the call;
		// the signed URL is built from the same map that is sent.
		params = getRequestParams();
		params.put("target_user_id", target_user_id);
		String json =httpManager.get(getSignUrl(url, params), params);
		// A null body leaves the response null, which callers must handle; the raw JSON is logged
		// either way.
		if(json!=null)
			response = jsonToBean(json, RemoteServiceInfoResponse.class);
		NLog.d("RemoteDiag", "json="+json);
		return response;
	}
}
