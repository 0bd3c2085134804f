/*
 * Queues report packets in the inherited clientList and writes them through idleWrite, with one
 * shared instance from getInstance. Login packets jump to the head, heartbeats go out only when
 * nothing is pending, and other packets are appended.
 */
package com.renvenix.socket.model;

import com.renvenix.socket.listener.IdleSocketListener;
import com.renvenix.socket.utils.MLog;

import org.apache.mina.core.session.IoSession;

/**
 * 
 * Description: 提交业务数据发送验证列表
 * 
 */
public class ReportPackageSendChecker extends SendChecker{
	/**
	 * volatile so the double-checked locking in getInstance sees a fully built instance.
	 */
	private static volatile ReportPackageSendChecker instance = null;
	
	public static ReportPackageSendChecker getInstance(IdleSocketListener itdleListener){
		if(instance == null){
			synchronized (ReportPackageSendChecker.class) {
				if(instance == null){
					instance  =new ReportPackageSendChecker(itdleListener);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Public, so instances can also be built apart from the shared one.
	 */
	public ReportPackageSendChecker(IdleSocketListener itdleListener) {
		super(itdleListener);
		TAG = "XMM";
		m_PackageType = 0;
	}

	/**
	 * 发送数据包
	 * @param session
	 * @param pPackageData
	 */
	@Override
	public void sessionWrite(IoSession session ,PackageData pPackageData){
		synchronized (clientList) {
			MLog.d(TAG,"***发送之前，还剩余没发送的包的数量***:"+clientList.size());
			// A login is written from the head; if the head is already a login, that one is resent
			// instead of queuing a second.
			if(pPackageData.getBusinessID()==2){
				//如果当前需要发送的包是登陆包，则优先发送登陆包，如果登陆包未发送成功，则置于列表头发送，覆盖其他包
				if(clientList.size()>0&&clientList.get(0).getData().getBusinessID() == 2){
					//如果当前第一个包就是登陆包则不插队头插入
				}else{
					//否则就插入队头
					PackageWorker worker = new PackageWorker(pPackageData);
					clientList.add(0, worker);
				}
				idleWrite(session,clientList.get(0).getData());
			}else if(pPackageData.getBusinessID()==1){
				
				//如果当前包是心跳包，则当发送列表为空时发送，有包则忽略，等待发包完成即可
				if(clientList.size()==0){
					MLog.d(TAG, "发送列表为空 发送心跳包");
					PackageWorker worker = new PackageWorker(pPackageData);
					clientList.add(0, worker);
					idleWrite(session,clientList.get(0).getData());
				}
			}else{
				PackageWorker worker = new PackageWorker(pPackageData);
				clientList.add(worker);
				// Size 1 means this packet is the only one queued; with others ahead, it is only
				// appended here.
				if (clientList.size() == 1) {
					idleWrite(session,clientList.get(0).getData());
				}
			}
		}
	}
	
	/**
	 * 销毁实例
	 */
	@Override
	public void destory(){
		super.destory();
		// Clearing instance lets the next getInstance build a fresh checker.
		instance = null;
	}
}
