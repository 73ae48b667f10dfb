/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package com.example.zph.lolo1103;

public final class Manifest {
	public static final class permission {
		/**允许应用程序接收JPush推送的消息通知.
		 */
		public static final String JPUSH_MESSAGE = "com.example.zph.lolo1103.permission.JPUSH_MESSAGE";
	}
}
