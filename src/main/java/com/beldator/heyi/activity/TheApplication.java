/*
 * Keeps a static reference to the application, set in onCreate before the superclass onCreate
 * runs.
 */
package com.beldator.heyi.activity;

import com.alvania.smsauto.common.App;

public class TheApplication extends App
{
	private static TheApplication instance = null;
	
	public static TheApplication getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate()
	{
		instance=this;
		super.onCreate();
	}
}
