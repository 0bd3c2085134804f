/*
 * Keeps the process-wide context, a Handler bound to the main looper, and the AppConfigInfo in
 * static fields. init must run first, with a non-null context, since it fills all three. release
 * cancels pending handler tasks and nulls them again, after which init can be called anew.
 */
package com.renvenix.golo3.six.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * app初始化设置
 *
 */
public class ApplicationConfig {
	/**
	 * 全局上下文
	 */
	public static Context context;
	/**
	 * 全局handler 
	 */
	public static Handler handler;
	/**
	 * app配置信息
	 */
	public static AppConfigInfo appInfo;
	
	public static void init(Context context) throws NullPointerException{
		if(context == null){
			throw new NullPointerException("context is not null");
		}
		ApplicationConfig.context = context;
		handler = new Handler(Looper.getMainLooper());
		
		appInfo = new AppConfigInfo();
		appInfo.init(context);
	}
	/**
	 * remove the All pending tasks
	 */
	public static void removeCallbacksAndMessages(){
		if(handler != null){
			// A null token removes every callback and message posted to this handler.
			handler.removeCallbacksAndMessages(null);
		}
	}
	/**
	 * 释放资源
	 */
	public static void release(){
		removeCallbacksAndMessages();
		appInfo = null;
		handler = null;
		context = null;
	}
}
