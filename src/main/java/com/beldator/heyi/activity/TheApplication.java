package com.beldator.heyi.activity;

import android.app.Application;

public class TheApplication extends Application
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
