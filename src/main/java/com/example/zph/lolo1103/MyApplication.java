/*
 * Sets up the Juhe SDK and JPush once, when the application process starts and before any activity
 * runs.
 */
package com.example.zph.lolo1103;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.thinkland.sdk.android.JuheSDKInitializer;

/**
 * 入口控制类
 */
public class MyApplication extends Application {
	@Override 
	public void onCreate() {
		super.onCreate();
		//初始化聚合 sdk
		JuheSDKInitializer.initialize(getApplicationContext());
		
		// Debug logging stays on until this line is changed.
		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
	}
}
