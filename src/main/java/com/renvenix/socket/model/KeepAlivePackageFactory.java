package com.renvenix.socket.model;

import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.SocketTools;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * A factory which is used to create the keep-alive messages. The request and
 * response keep-alive messages can be different.
 *
 */
public class KeepAlivePackageFactory implements KeepAliveMessageFactory {
	private static final String TAG = "KeepAlivePackageFactory";
	/**
	 * The heartbeat is fetched once here, and the same data is returned by every getRequest.
	 */
	private RemoteBusinessPackage businessPackage = new RemoteBusinessPackage();
	private PackageData alivePackage = businessPackage.getHeatPackage();

	/**
	 * 判断是否是服务器发出的心跳回应包
	 * 
	 * @param session
	 *            客户端会话
	 * @param message
	 *            消息
	 * @return 如果message是心跳回应包，则返回true；否则返回false。
	 */
	@Override
	public boolean isResponse(IoSession session, Object message) {
		// message must be a byte[], or the cast below throws.
		MLog.d(TAG, "【isResponse】:" + message.toString());
		BaseRemoteBusinessPackage brb = BaseRemoteBusinessPackage
				.fromData((byte[]) message);
		if (brb == null) {
			return false;
		}
		// A frame counts as a response only when both its version and business id are 0x80, the
		// keep-alive response id. Frames that fail to parse give false.
		if (brb.getVersion() == 0x80) {
			MLog.d(TAG, "返回业务ID："+ brb.getBusinessId()+" - 0x80 = " +(brb.getBusinessId() - 0x80));
			if (brb.getBusinessId() - 0x80 == 0) {
				return true;
			}
		} else {
			MLog.d(TAG, "返回版本号异常："+ brb.getVersion());
		}
		return false;
	}

	/**
	 * 判断是否是客户端发出的心跳包
	 * 
	 * @param session
	 *            客户端会话
	 * @param message
	 *            消息
	 * @return 始终返回false：客户端收不到自己发出的心跳包。
	 */
	@Override
	public boolean isRequest(IoSession session, Object message) {
		return false;
	}

	/**
	 * 生成心跳请求
	 * 
	 * @param session
	 *            当前会话
	 * @return 返回心跳请求的消息
	 */
	@Override
	public Object getRequest(IoSession session) {
		try {
			MLog.d(TAG, "~~~~~~>发出心跳包" + new String(alivePackage.getData(), "utf-8")
					+ SocketTools.bytesToHexString(alivePackage.getData()));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return alivePackage.getData();
	}

	/**
	 * 不生成心跳回应
	 * 
	 * @param session
	 *            当前会话
	 * @param request
	 *            相应的心跳请求
	 * @return 始终返回null
	 */
	@Override
	public Object getResponse(IoSession session, Object request) {
		// With null here, nothing is sent back for a matched request.
		return null;
	}

}
