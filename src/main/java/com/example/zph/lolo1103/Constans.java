/*
 * Fixed file locations on external storage for browsing history, favourites and saved favourite
 * HTML pages, plus a runtime switch for HTML caching that the activities share.
 */
package com.example.zph.lolo1103;

import android.os.Environment;

/**
 * 常量类
 */
public class Constans {
	public static final String Root = Environment
			.getExternalStorageDirectory()
			.getAbsolutePath();
	
	public static final String File_History=Root+"/weixin_history.txt";
	public static final String File_Fav=Root+"/weixin_fav.txt";
	
	public static final String DIR_Fav_HTML=Root+"/weixin_html";
	
	
	public static String PS="20";
	
	/**
	 * Not final: MainActivity's toggle writes it and WebViewActivity.addFav reads it, and it
	 * returns to true whenever the process restarts.
	 */
	public static boolean HTML_CACHE_ON=true;
	
}
