/*
 * Application subclass that holds a broadcast action constant and a lazily built map from short
 * service numbers to display names, reachable app-wide through the Application instance.
 */
package com.alvania.smsauto.common;

import android.annotation.SuppressLint;
import android.app.Application;

import java.util.HashMap;

/**
 * 应用程序上下文，保存全局变量和静态数据
 * 
 */
public class App extends Application {
	public final static String BROCAST_RECEIVE_STATE = "com.alvania.smsauto.receivestate";

	
	/**
	 * Stays null until getPublicNumMap first runs.
	 */
	private HashMap<String, String> publicNumMap = null;

	

	/**
	 * 公众号码的库
	 * 
	 * @return
	 */
	@SuppressLint("UseSparseArrays")
	public HashMap<String, String> getPublicNumMap() {
		// Built on the first call. Later calls return the same mutable map, so any changes a
		// caller makes persist.
		if (publicNumMap == null) {
			publicNumMap = new HashMap<String, String>();
			publicNumMap.put("10086", "中国移动");
			publicNumMap.put("10000", "中国电信");
			publicNumMap.put("10010", "中国联通");
			publicNumMap.put("1065866909", "漳州移动服务平台");
			publicNumMap.put("95588", "中国工商银行");
			publicNumMap.put("95599", "中国农业银行");
			publicNumMap.put("95566", "中国银行");
			publicNumMap.put("95533", "中国建设银行");
			publicNumMap.put("95561", "兴业银行");
		}
		return publicNumMap;
	}

}
