/*
 * Queues diagnosis upload jobs on a background job queue shared through a lazily built singleton.
 * Each post method reads the device serial number from preferences. It wraps the serial, the
 * shared timestamp and its payload in a job, and hands that job to the JobManager built once in
 * configureJobManager. getTime sets the timestamp that every following post carries. Calling it at
 * the start of a session therefore gives that session's jobs one common time value, and postEnd
 * closes the session with a VinListEnd job.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.module.diagnose.model.SoftInfoJob;
import com.renvenix.diagnose.module.diagnose.model.SoftSystemJob;
import com.renvenix.diagnose.module.diagnose.model.SoftTotalLineJob;
import com.renvenix.diagnose.module.diagnose.model.VinListEnd;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSystemInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VinListUploadLogic {

	/**
	 * Static, and 0 until getTime runs. Every job stamps it as a decimal string, so jobs posted
	 * between two getTime calls share the same value.
	 */
	public static long currentTime=0;
	/**
	 * Runs once, when SingletonHolder is first loaded. The new instance's jobManager is still
	 * null, so the queue and Gson are always created here.
	 */
	private VinListUploadLogic(){
		if(jobManager==null) {
			configureJobManager();
			gson=new Gson();
		}
	}

	JobManager jobManager;
	Gson gson;

	/**
	 * The holder class is initialized only on the first getInstance call, and the JVM's
	 * class-initialization locking makes that creation happen once even across threads.
	 */
	private static class SingletonHolder{
		public static final VinListUploadLogic instance=new VinListUploadLogic();
	}

	public static VinListUploadLogic getInstance(){
		return SingletonHolder.instance;
	}

	/**
	 * 发送vin相关信息
	 */
	public void postVinInfo(BasicSoftEnterBean softVinInfo){
		// A null bean is dropped without queueing anything.
		if(softVinInfo==null) return;
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance(GDApplication.getContext());
		// The serial number is read from preferences on every call, so a change made between posts
		// shows up in later jobs.
		String serialNo = mPreferencesManager.get("serialNo");
		jobManager.addJobInBackground(new SoftInfoJob(serialNo, currentTime + "", softVinInfo));

	}

	/**
	 * 发送ecu信息
	 */
	public void postSystemInfo(BasicSystemInfo basicSystemInfo){
		if(basicSystemInfo==null)return;
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance(GDApplication.getContext());
		String serialNo = mPreferencesManager.get("serialNo");
		// One SoftSystemJob is queued for each of five type codes. All five share the same serial
		// number and timestamp and differ only in type.
		jobManager.addJobInBackground(new SoftSystemJob(serialNo, currentTime+"", TYPE_SYS,basicSystemInfo));
		jobManager.addJobInBackground(new SoftSystemJob(serialNo, currentTime+"", TYPE_VER,basicSystemInfo));
		jobManager.addJobInBackground(new SoftSystemJob(serialNo, currentTime+"", TYPE_FALUT,basicSystemInfo));
		jobManager.addJobInBackground(new SoftSystemJob(serialNo, currentTime+"", TYPE_SUB,basicSystemInfo));
		jobManager.addJobInBackground(new SoftSystemJob(serialNo, currentTime+"", TYPE_FLOW,basicSystemInfo));
	}

	public void postTotalLine(ArrayList<BasicBean> result2Json) {
		// A null or empty list queues nothing.
		if(result2Json==null || result2Json.size()<=0)return;
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance(GDApplication.getContext());
		String serialNo = mPreferencesManager.get("serialNo");
		jobManager.addJobInBackground(new SoftTotalLineJob(serialNo,currentTime+"",result2Json));
	}

	/**
	 * 诊断结束的msg
	 * @param msg
	 * @param type
	 */
	public void postEnd(String msg,String type){
		// There is no null check here, so an end job is queued even when msg or type is null.
		PreferencesManager mPreferencesManager = PreferencesManager.getInstance(GDApplication.getContext());
		String serialNo = mPreferencesManager.get("serialNo");
		jobManager.addJobInBackground(new VinListEnd(serialNo,currentTime+"",type,msg));
	}

	public void getTime(){
		currentTime=System.currentTimeMillis();

	}



	private void configureJobManager() {
		// The logger formats debug and error text with String.format and drops verbose messages.
		// Because isDebugEnabled returns true, debug output always goes to the log.
		Configuration configuration = new Configuration.Builder(ApplicationConfig.context)
				.customLogger(new CustomLogger() {
					private static final String TAG = "JOBS";
					@Override
					public boolean isDebugEnabled() {
						return true;
					}

					@Override
					public void d(String text, Object... args) {
						Log.d(TAG, String.format(text, args));
					}

					@Override
					public void e(Throwable t, String text, Object... args) {
						Log.e(TAG, String.format(text, args), t);
					}

					@Override
					public void e(String text, Object... args) {
						Log.e(TAG, String.format(text, args));
					}

					@Override
					public void v(String text, Object... args) {

					}
				})
				.minConsumerCount(1)//always keep at least one consumer alive
				.maxConsumerCount(3)//up to 3 consumers at a time
				.loadFactor(3)//3 jobs per consumer
				.consumerKeepAlive(120)//wait 2 minute
				.build();
		jobManager = new JobManager(configuration);

		jobManager.addCallback(new JobManagerCallback() {
			@Override
			public void onJobAdded(Job job) {

			}

			@Override
			public void onJobRun(Job job, int resultCode) {

			}

			@Override
			public void onJobCancelled(Job job, boolean byCancelledRequest, Throwable throwable) {

			}

			@Override
			public void onDone(Job job) {
				if(job instanceof VinListEnd){
					VinListEnd end= (VinListEnd) job;
				}
			}

			@Override
			public void onAfterJobRun(Job job, int resultCode) {

			}
		});
	}

	public void postDataFlowInfo() {
	}

	public void postDataSubInfo() {
	}

	public void postFaultCodeInfo() {
	}

	public void postVersionInfo() {
	}


	/**
	 * Only TYPE_SYS through TYPE_FLOW are passed to jobs in this class, all from postSystemInfo.
	 */
	public static final int TYPE_VIN=1;
	public static final int TYPE_SYS=2;
	public static final int TYPE_VER=3;
	public static final int TYPE_FALUT=4;
	public static final int TYPE_SUB=5;
	public static final int TYPE_FLOW=6;
	public static final int TYPE_LINE=7;
	public static final int TYPE_END=8;
}
